/*
 * Holds the thirteen values of one ping payload as final fields, with equality, hashing and text
 * form computed over all of them. The constructor and copy both reject a null for any of the eight
 * reference fields. Because of that, hashCode can call hashCode on those fields directly. The
 * Moshi annotation asks for a generated adapter, and the @Json names on the parameters match the
 * keys PingModelJsonAdapter reads and writes.
 */
package com.library.network.model;


import com.squareup.moshi.JsonClass;


import java.util.List;

import com.squareup.moshi.Json;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable ping payload. Two JSON names differ from the field names: ver is version and firstOpen
 * is installTime.
 */
@JsonClass(
   generateAdapter = true
)
public final class PingModel {
   public final String country;
   public final int version;
   public final boolean bvpn;
   public final String adid;
   public final long timestamp;
   public final String plmn;
   public final int sdk;
   public final String simCountryIos;
   public final String lang;
   public final String aid;
   public final String pkg;
   public final long installTime;
   /**
    * Stored as the given reference; equals and hashCode delegate to the list's own methods, so
    * under the List contract two lists with the same elements in a different order count as
    * different.
    */
   public final List<ServersStatus> serversStatus;

   /**
    * Primitive parameters need no checks, and each reference parameter is checked before any field
    * is set, so a null throws before the object is built.
    */
   public PingModel(@Json(name = "country") String country, @Json(name = "ver") int version, @Json(name = "bvpn") boolean bvpn, @Json(name = "adid") String adid, @Json(name = "timestamp") long timestamp, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "lang") String lang, @Json(name = "aid") String aid, @Json(name = "pkg") String pkg, @Json(name = "firstOpen") long installTime, @Json(name = "serversStatus") List<ServersStatus> serversStatus) {
      Intrinsics.checkNotNullParameter(country, "country");
      Intrinsics.checkNotNullParameter(adid, "adid");
      Intrinsics.checkNotNullParameter(plmn, "plmn");
      Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
      Intrinsics.checkNotNullParameter(lang, "lang");
      Intrinsics.checkNotNullParameter(aid, "aid");
      Intrinsics.checkNotNullParameter(pkg, "pkg");
      Intrinsics.checkNotNullParameter(serversStatus, "serversStatus");
      this.country = country;
      this.version = version;
      this.bvpn = bvpn;
      this.adid = adid;
      this.timestamp = timestamp;
      this.plmn = plmn;
      this.sdk = sdk;
      this.simCountryIos = simCountryIos;
      this.lang = lang;
      this.aid = aid;
      this.pkg = pkg;
      this.installTime = installTime;
      this.serversStatus = serversStatus;
   }

   /**
    * Takes every field explicitly and returns a new instance, so changing one value means passing
    * the other twelve unchanged; the null checks mirror the constructor's.
    */
   public final PingModel copy(@Json(name = "country") String country, @Json(name = "ver") int version, @Json(name = "bvpn") boolean bvpn, @Json(name = "adid") String adid, @Json(name = "timestamp") long timestamp, @Json(name = "plmn") String plmn, @Json(name = "sdk") int sdk, @Json(name = "simCountryIos") String simCountryIos, @Json(name = "lang") String lang, @Json(name = "aid") String aid, @Json(name = "pkg") String pkg, @Json(name = "firstOpen") long installTime, @Json(name = "serversStatus") List<ServersStatus> serversStatus) {
      Intrinsics.checkNotNullParameter(country, "country");
      Intrinsics.checkNotNullParameter(adid, "adid");
      Intrinsics.checkNotNullParameter(plmn, "plmn");
      Intrinsics.checkNotNullParameter(simCountryIos, "simCountryIos");
      Intrinsics.checkNotNullParameter(lang, "lang");
      Intrinsics.checkNotNullParameter(aid, "aid");
      Intrinsics.checkNotNullParameter(pkg, "pkg");
      Intrinsics.checkNotNullParameter(serversStatus, "serversStatus");
      return new PingModel(country, version, bvpn, adid, timestamp, plmn, sdk, simCountryIos, lang, aid, pkg, installTime, serversStatus);
   }

   /**
    * Compares fields in declaration order and returns false at the first difference; because the
    * class is final, passing instanceof means the other object is exactly a PingModel, which keeps
    * the relation symmetric.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PingModel)) {
         return false;
      } else {
         PingModel model = (PingModel)o;
         if (!Intrinsics.areEqual(this.country, model.country)) {
            return false;
         } else if (this.version != model.version) {
            return false;
         } else if (this.bvpn != model.bvpn) {
            return false;
         } else if (!Intrinsics.areEqual(this.adid, model.adid)) {
            return false;
         } else if (this.timestamp != model.timestamp) {
            return false;
         } else if (!Intrinsics.areEqual(this.plmn, model.plmn)) {
            return false;
         } else if (this.sdk != model.sdk) {
            return false;
         } else if (!Intrinsics.areEqual(this.simCountryIos, model.simCountryIos)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lang, model.lang)) {
            return false;
         } else if (!Intrinsics.areEqual(this.aid, model.aid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pkg, model.pkg)) {
            return false;
         } else if (this.installTime != model.installTime) {
            return false;
         } else {
            return Intrinsics.areEqual(this.serversStatus, model.serversStatus);
         }
      }
   }

   /**
    * Folds every field that equals compares into a running int with multiplier 31, so equal
    * objects always hash equally; int overflow just wraps around.
    */
   @Override
   public int hashCode() {
      int hash = (this.country.hashCode() * 31 + this.version) * 31;
      // A boolean contributes 1 for true and 0 for false.
      int bvpnBit = this.bvpn ? 1 : 0;
      hash = (hash + bvpnBit) * 31;
      hash = (hash + this.adid.hashCode()) * 31;
      long longValue = this.timestamp;
      // Mixes the high 32 bits into the low 32 before truncating, so both halves affect the hash;
      // for 0x100000001 the xor gives 0x100000000, and the int cast then yields 0.
      hash = (hash + (int)(longValue ^ longValue >>> 32)) * 31;
      hash = ((hash + this.plmn.hashCode()) * 31 + this.sdk) * 31;
      hash = (hash + this.simCountryIos.hashCode()) * 31;
      hash = (hash + this.lang.hashCode()) * 31;
      hash = (hash + this.aid.hashCode()) * 31;
      hash = (hash + this.pkg.hashCode()) * 31;
      longValue = this.installTime;
      // serversStatus is added last with no further multiply, which ends the chain.
      return this.serversStatus.hashCode() + (hash + (int)(longValue ^ longValue >>> 32)) * 31;
   }

   /**
    * The version label uses the JSON name ver, but installTime keeps its field name rather than
    * firstOpen.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PingModel(country=");
      builder.append(this.country);
      builder.append(", ver=");
      builder.append(this.version);
      builder.append(", bvpn=");
      builder.append(this.bvpn);
      builder.append(", adid=");
      builder.append(this.adid);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append(", plmn=");
      builder.append(this.plmn);
      builder.append(", sdk=");
      builder.append(this.sdk);
      builder.append(", simCountryIos=");
      builder.append(this.simCountryIos);
      builder.append(", lang=");
      builder.append(this.lang);
      builder.append(", aid=");
      builder.append(this.aid);
      builder.append(", pkg=");
      builder.append(this.pkg);
      builder.append(", installTime=");
      builder.append(this.installTime);
      builder.append(", serversStatus=");
      builder.append(this.serversStatus);
      builder.append(')');
      return builder.toString();
   }
}
