/*
 * Immutable value holding eleven request fields: seven non-null strings, a boolean flag, an int
 * and two longs. The Json annotations name the members that the generated adapter reads and
 * writes. copy builds a fresh instance with the same null checks, and equals, hashCode and
 * toString each cover all eleven fields. These are the same eleven values the AdValueModel adapter
 * passes first to its own constructor.
 */
package com.library.network.model;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;


import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CommonRequest {

    public final String adid;

    public final String aid;

    public final boolean bvpn;

    public final String country;

    public final String lang;

    public final String pkg;

    public final String plmn;

    public final int sdk;

    public final String simCountryIos;

    public final long ver;

    public final long firstOpen;

    /**
     * Only the seven string parameters are null-checked, because the boolean, int and longs are
     * primitives.
     */
    public CommonRequest(@Json(name = "adid") String adid, @Json(name = "aid") String aid, @Json(name = "bvpn") boolean bvpn, @Json(name = "country") String country, @Json(name = "lang") String lang, @Json(name = "pkg") String pkg, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "ver") long ver, @Json(name = "firstOpen") long firstOpen) {
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        this.adid = adid;
        this.aid = aid;
        this.bvpn = bvpn;
        this.country = country;
        this.lang = lang;
        this.pkg = pkg;
        this.plmn = plmn;
        this.sdk = sdk;
        this.simCountryIos = simCountryIos;
        this.ver = ver;
        this.firstOpen = firstOpen;
    }

    /**
     * All eleven values are required. It returns a new instance and leaves the receiver unchanged.
     */
    public final CommonRequest copy(@Json(name = "adid") String adid, @Json(name = "aid") String aid, @Json(name = "bvpn") boolean bvpn, @Json(name = "country") String country, @Json(name = "lang") String lang, @Json(name = "pkg") String pkg, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "ver") long ver, @Json(name = "firstOpen") long firstOpen) {
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        return new CommonRequest(adid, aid, bvpn, country, lang, pkg, plmn, sdk, simCountryIos, ver, firstOpen);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonRequest)) {
            return false;
        }
        CommonRequest commonRequest = (CommonRequest) other;
        // Strings are compared with the null-safe Intrinsics.areEqual, and primitives with ==.
        return Intrinsics.areEqual(this.adid, commonRequest.adid) && Intrinsics.areEqual(this.aid, commonRequest.aid) && this.bvpn == commonRequest.bvpn && Intrinsics.areEqual(this.country, commonRequest.country) && Intrinsics.areEqual(this.lang, commonRequest.lang) && Intrinsics.areEqual(this.pkg, commonRequest.pkg) && Intrinsics.areEqual(this.plmn, commonRequest.plmn) && this.sdk == commonRequest.sdk && Intrinsics.areEqual(this.simCountryIos, commonRequest.simCountryIos) && this.ver == commonRequest.ver && this.firstOpen == commonRequest.firstOpen;
    }

    @Override
    public int hashCode() {
        // Starts the usual h*31 + next chain with adid and then aid.
        int hash = (this.adid.hashCode() * 31 + this.aid.hashCode()) * 31;
        // true counts as 1 and false as 0, which differs from Boolean.hashCode's 1231 and 1237.
        int bvpnHash = this.bvpn ? 1 : 0;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)), the same way Long.hashCode does
        // it. For example, ver 0x100000002 XORed with its high word 1 gives 0x100000003, whose low
        // 32 bits are 3.
        int combined = (((((((bvpnHash + hash) * 31 + this.country.hashCode()) * 31 + this.lang.hashCode()) * 31 + this.pkg.hashCode()) * 31 + this.plmn.hashCode()) * 31 + this.sdk) * 31 + this.simCountryIos.hashCode()) * 31 + (int) (this.ver ^ (this.ver >>> 32));
        return (combined * 31) + (int) (this.firstOpen ^ (this.firstOpen >>> 32));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CommonRequest(adid=");
        builder.append(this.adid);
        builder.append(", aid=");
        builder.append(this.aid);
        builder.append(", bvpn=");
        builder.append(this.bvpn);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", lang=");
        builder.append(this.lang);
        builder.append(", pkg=");
        builder.append(this.pkg);
        builder.append(", plmn=");
        builder.append(this.plmn);
        builder.append(", sdk=");
        builder.append(this.sdk);
        builder.append(", simCountryIos=");
        builder.append(this.simCountryIos);
        builder.append(", ver=");
        builder.append(this.ver);
        // firstOpen is labelled installTime in this text, the same name the adapter uses for it in
        // error messages.
        builder.append(", installTime=");
        builder.append(this.firstOpen);
        builder.append(')');
        return builder.toString();
    }
}
