/*
 * Holds the fourteen values that Moshi reads from and writes to one JSON object, with each
 * constructor parameter's @Json annotation naming its key. The installTime property uses the key
 * "firstOpen" rather than its own name. The constructor rejects null for all nine reference
 * fields, so equals, hashCode and toString can use them without null checks. copy builds a new
 * instance from a full argument list, and equals and hashCode cover the same fourteen fields, so
 * equal objects always hash alike.
 */
package com.library.network.model;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

/**
 * With generateAdapter set, Moshi serializes this class through VpStatusModelJsonAdapter, which
 * reads and writes the same keys that the constructor annotations name.
 */
@JsonClass(generateAdapter = true)
public final class VpStatusModel {
    public final String adid;

    public final String aid;

    public final String country;

    /**
     * Compared and hashed through CurrentServer's own equals and hashCode, so any change to those
     * also changes equality and hashing for this class.
     */
    public final CurrentServer currentServer;

    public final String ip;

    public final String lang;

    public final String pkg;

    public final String plmn;

    public final int sdk;

    public final String simCountryIos;

    public final int ver;

    public final boolean bvpn;

    public final long timestamp;

    /**
     * Stored under the JSON key "firstOpen", so a payload that carries only an "installTime" key
     * will not fill it.
     */
    public final long installTime;

    /**
     * Every reference parameter is checked before any field is assigned, so a null argument fails
     * the call and no half-built object is produced. The five primitive parameters cannot be null
     * and need no check.
     */
    public VpStatusModel(@Json(name = "adid") String adid, @Json(name = "aid") String aid, @Json(name = "country") String country, @Json(name = "currentServer") CurrentServer currentServer, @Json(name = "ip") String ip, @Json(name = "lang") String lang, @Json(name = "pkg") String pkg, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "ver") int ver, @Json(name = "bvpn") boolean bvpn, @Json(name = "timestamp") long timestamp, @Json(name = "firstOpen") long installTime) {
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(currentServer, "currentServer");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        this.adid = adid;
        this.aid = aid;
        this.country = country;
        this.currentServer = currentServer;
        this.ip = ip;
        this.lang = lang;
        this.pkg = pkg;
        this.plmn = plmn;
        this.sdk = sdk;
        this.simCountryIos = simCountryIos;
        this.ver = ver;
        this.bvpn = bvpn;
        this.timestamp = timestamp;
        this.installTime = installTime;
    }

    /**
     * Has no default arguments, so changing one property means passing every other value from the
     * current instance. Its null checks mirror the constructor's, which would reject the same
     * nulls anyway.
     */
    public final VpStatusModel copy(@Json(name = "adid") String adid, @Json(name = "aid") String aid, @Json(name = "country") String country, @Json(name = "currentServer") CurrentServer currentServer, @Json(name = "ip") String ip, @Json(name = "lang") String lang, @Json(name = "pkg") String pkg, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "ver") int ver, @Json(name = "bvpn") boolean bvpn, @Json(name = "timestamp") long timestamp, @Json(name = "firstOpen") long installTime) {
        Intrinsics.checkNotNullParameter(adid, "adid");
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(currentServer, "currentServer");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(plmn, "plmn");
        Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
        return new VpStatusModel(adid, aid, country, currentServer, ip, lang, pkg, plmn, sdk, simCountryIos, ver, bvpn, timestamp, installTime);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpStatusModel)) {
            return false;
        }
        VpStatusModel vpStatusModel = (VpStatusModel) o;
        if (!Intrinsics.areEqual(this.adid, vpStatusModel.adid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aid, vpStatusModel.aid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, vpStatusModel.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentServer, vpStatusModel.currentServer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, vpStatusModel.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, vpStatusModel.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkg, vpStatusModel.pkg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plmn, vpStatusModel.plmn)) {
            return false;
        }
        if (this.sdk != vpStatusModel.sdk) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simCountryIos, vpStatusModel.simCountryIos)) {
            return false;
        }
        if (this.ver != vpStatusModel.ver) {
            return false;
        }
        if (this.bvpn != vpStatusModel.bvpn) {
            return false;
        }
        if (this.timestamp != vpStatusModel.timestamp) {
            return false;
        }
        return this.installTime == vpStatusModel.installTime;
    }

    @Override
    public int hashCode() {
        int result = this.adid.hashCode();
        result = (result * 31) + this.aid.hashCode();
        result = (result * 31) + this.country.hashCode();
        result = (result * 31) + this.currentServer.hashCode();
        result = (result * 31) + this.ip.hashCode();
        result = (result * 31) + this.lang.hashCode();
        result = (result * 31) + this.pkg.hashCode();
        result = (result * 31) + this.plmn.hashCode();
        result = (result * 31) + this.sdk;
        result = (result * 31) + this.simCountryIos.hashCode();
        result = (result * 31) + this.ver;
        result = (result * 31) + (this.bvpn ? 1 : 0);
        result = (result * 31) + (int) (this.timestamp ^ (this.timestamp >>> 32));
        return (result * 31) + (int) (this.installTime ^ (this.installTime >>> 32));
    }

    @Override
    public String toString() {
        return "VpStatusModel(adid=" + this.adid + ", aid=" + this.aid + ", country=" + this.country + ", currentServer=" + this.currentServer + ", ip=" + this.ip + ", lang=" + this.lang + ", pkg=" + this.pkg + ", plmn=" + this.plmn + ", sdk=" + this.sdk + ", simCountryIos=" + this.simCountryIos + ", ver=" + this.ver + ", bvpn=" + this.bvpn + ", timestamp=" + this.timestamp + ", installTime=" + this.installTime + ')';
    }
}
