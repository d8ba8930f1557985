/*
 * Immutable value holding five non-null strings and an int status. The Json annotations give the
 * member names that the generated adapter uses. The constructor and copy both reject null strings
 * through Intrinsics, and equals, hashCode and toString each cover all six fields.
 */
package com.library.network.model;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;


import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CertModel {

    public final String ovpn;

    public final String password;

    public final String remoteId;

    public final int status;

    public final String strongswan;

    public final String username;

    /**
     * Every string is checked before any field is assigned, so a failed check leaves no partly
     * built object. status is a primitive and needs no check.
     */
    public CertModel(@Json(name = "ovpn") String ovpn, @Json(name = "password") String password, @Json(name = "remoteId") String remoteId, @Json(name = "status") int status, @Json(name = "strongswan") String strongswan, @Json(name = "username") String username) {
        Intrinsics.checkNotNullParameter(ovpn, "ovpn");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(remoteId, "remoteId");
        Intrinsics.checkNotNullParameter(strongswan, "strongswan");
        Intrinsics.checkNotNullParameter(username, "username");
        this.ovpn = ovpn;
        this.password = password;
        this.remoteId = remoteId;
        this.status = status;
        this.strongswan = strongswan;
        this.username = username;
    }

    /**
     * Every value must be passed here, since there are no defaults. It returns a new instance and
     * leaves this one unchanged.
     */
    public final CertModel copy(@Json(name = "ovpn") String ovpn, @Json(name = "password") String password, @Json(name = "remoteId") String remoteId, @Json(name = "status") int status, @Json(name = "strongswan") String strongswan, @Json(name = "username") String username) {
        Intrinsics.checkNotNullParameter(ovpn, "ovpn");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(remoteId, "remoteId");
        Intrinsics.checkNotNullParameter(strongswan, "strongswan");
        Intrinsics.checkNotNullParameter(username, "username");
        return new CertModel(ovpn, password, remoteId, status, strongswan, username);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertModel)) {
            return false;
        }
        CertModel certModel = (CertModel) other;
        // Intrinsics.areEqual is a null-safe equals, and status is compared by value.
        return Intrinsics.areEqual(this.ovpn, certModel.ovpn) && Intrinsics.areEqual(this.password, certModel.password) && Intrinsics.areEqual(this.remoteId, certModel.remoteId) && this.status == certModel.status && Intrinsics.areEqual(this.strongswan, certModel.strongswan) && Intrinsics.areEqual(this.username, certModel.username);
    }

    @Override
    public int hashCode() {
        // This expands to the usual h*31 + next chain over ovpn, password, remoteId, status,
        // strongswan and username. status is multiplied by 31 twice, so it adds status*961; for
        // example, status 1 adds 961.
        return this.username.hashCode() + ((this.status + ((this.ovpn.hashCode() * 31 + this.password.hashCode()) * 31 + this.remoteId.hashCode()) * 31) * 31 + this.strongswan.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // Prints every field, password included, in declaration order, in the form
        // CertModel(ovpn=…, …, username=…).
        StringBuilder builder = new StringBuilder("CertModel(ovpn=");
        builder.append(this.ovpn);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", remoteId=");
        builder.append(this.remoteId);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", strongswan=");
        builder.append(this.strongswan);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(')');
        return builder.toString();
    }
}
