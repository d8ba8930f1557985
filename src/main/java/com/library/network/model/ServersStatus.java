/*
 * Immutable record of a ping time, country, IP and alias, with value-based equality, hashing, copy
 * and a string form; all three strings are non-null, checked on construction.
 */
package com.library.network.model;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;


import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class ServersStatus {
    public final int pingTime;
    public final String serverAlias;
    public final String serverCountry;
    public final String serverIp;

    /**
     * Parameter order is pingTime, serverCountry, serverIp, serverAlias, which differs from the
     * field order above; a null string makes the Kotlin runtime check throw before any field is
     * set.
     */
    public ServersStatus(@Json(name = "pingTime") int pingTime, @Json(name = "serverCountry") String serverCountry, @Json(name = "serverIp") String serverIp, @Json(name = "serverAlias") String serverAlias) {
        Intrinsics.checkNotNullParameter(serverCountry, "serverCountry");
        Intrinsics.checkNotNullParameter(serverIp, "serverIp");
        Intrinsics.checkNotNullParameter(serverAlias, "serverAlias");
        this.pingTime = pingTime;
        this.serverCountry = serverCountry;
        this.serverIp = serverIp;
        this.serverAlias = serverAlias;
    }

    /**
     * Builds a new instance from four values that are all given explicitly, repeating the null
     * checks.
     */
    public final ServersStatus copy(@Json(name = "pingTime") int pingTime, @Json(name = "serverCountry") String serverCountry, @Json(name = "serverIp") String serverIp, @Json(name = "serverAlias") String serverAlias) {
        Intrinsics.checkNotNullParameter(serverCountry, "serverCountry");
        Intrinsics.checkNotNullParameter(serverIp, "serverIp");
        Intrinsics.checkNotNullParameter(serverAlias, "serverAlias");
        return new ServersStatus(pingTime, serverCountry, serverIp, serverAlias);
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared in the order pingTime, country, IP, alias, stopping at the first
        // difference; strings compare by content.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServersStatus)) {
            return false;
        }
        ServersStatus serversStatus = (ServersStatus) obj;
        if (this.pingTime != serversStatus.pingTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverCountry, serversStatus.serverCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverIp, serversStatus.serverIp)) {
            return false;
        }
        return Intrinsics.areEqual(this.serverAlias, serversStatus.serverAlias);
    }

    @Override
    public int hashCode() {
        // Computes ((pingTime * 31 + country hash) * 31 + IP hash) * 31 + alias hash with int
        // overflow wrapping; for pingTime 1 and three strings that hash to 0, the result is 29791.
        return this.serverAlias.hashCode() + ((this.pingTime * 31 + this.serverCountry.hashCode()) * 31 + this.serverIp.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // Gives text such as ServersStatus(pingTime=5, serverCountry=X, serverIp=Y,
        // serverAlias=Z).
        StringBuilder builder = new StringBuilder("ServersStatus(pingTime=");
        builder.append(this.pingTime);
        builder.append(", serverCountry=");
        builder.append(this.serverCountry);
        builder.append(", serverIp=");
        builder.append(this.serverIp);
        builder.append(", serverAlias=");
        builder.append(this.serverAlias);
        builder.append(')');
        return builder.toString();
    }
}
