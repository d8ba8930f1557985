/*
 * Reads and writes CertModel as a JSON object through Moshi. The constructor fixes a six-name key
 * table and looks up a String delegate and an Integer delegate, which both directions share.
 * fromJson fills nullable locals by key index and rejects explicit nulls. It then requires all six
 * keys before building the model. toJson emits the six names in table order, so its output reads
 * back through fromJson.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;


import kotlin.jvm.internal.Intrinsics;

public final class CertModelJsonAdapter extends JsonAdapter {

    /**
     * Index order runs from ovpn at 0 to username at 5, and it must match the branches in
     * fromJson.
     */
    public final JsonReader.Options options;

    /**
     * One delegate serves all five string fields.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public CertModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("ovpn", "password", "remoteId", "status", "strongswan", "username");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "ovpn");
        // Integer.TYPE asks for the primitive int adapter. Its boxed result lets a null status
        // mean "not read yet".
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "status");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String ovpn = null;
        String password = null;
        String remoteId = null;
        Integer status = null;
        String strongswan = null;
        String username = null;
        while (reader.hasNext() == true) {
            // An index of -1 means the name is outside the table, and both that name and its value
            // are skipped.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                ovpn = this.stringAdapter.fromJson(reader);
                // A present key holding JSON null fails here, before the loop ends. A repeated key
                // keeps its last value.
                if (ovpn == null) {
                    throw Util.unexpectedNull("ovpn", "ovpn", reader);
                }
            } else if (index == 1) {
                password = this.stringAdapter.fromJson(reader);
                if (password == null) {
                    throw Util.unexpectedNull("password", "password", reader);
                }
            } else if (index == 2) {
                remoteId = this.stringAdapter.fromJson(reader);
                if (remoteId == null) {
                    throw Util.unexpectedNull("remoteId", "remoteId", reader);
                }
            } else if (index == 3) {
                status = this.intAdapter.fromJson(reader);
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", reader);
                }
            } else if (index == 4) {
                strongswan = this.stringAdapter.fromJson(reader);
                if (strongswan == null) {
                    throw Util.unexpectedNull("strongswan", "strongswan", reader);
                }
            } else if (index == 5) {
                username = this.stringAdapter.fromJson(reader);
                if (username == null) {
                    throw Util.unexpectedNull("username", "username", reader);
                }
            } else {
                // Any other index is ignored; for this table selectName yields only -1 through 5.
                continue;
            }
        }
        reader.endObject();
        if (ovpn == null) {
            throw Util.missingProperty("ovpn", "ovpn", reader);
        }
        if (password == null) {
            throw Util.missingProperty("password", "password", reader);
        }
        if (remoteId == null) {
            throw Util.missingProperty("remoteId", "remoteId", reader);
        }
        // status is unboxed only after this check, so intValue cannot throw.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        int statusValue = status.intValue();
        if (strongswan == null) {
            throw Util.missingProperty("strongswan", "strongswan", reader);
        }
        // Presence is checked in table order. For example, an object that lacks both strongswan
        // and username reports strongswan.
        if (username != null) {
            return new CertModel(ovpn, password, remoteId, statusValue, strongswan, username);
        }
        throw Util.missingProperty("username", "username", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CertModel certModel = (CertModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast above lets null through, so this line is what rejects a null value.
        Objects.requireNonNull(certModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ovpn");
        this.stringAdapter.toJson(writer, certModel.ovpn);
        writer.name("password");
        this.stringAdapter.toJson(writer, certModel.password);
        writer.name("remoteId");
        this.stringAdapter.toJson(writer, certModel.remoteId);
        writer.name("status");
        // writes the value, then the name of the following field
        writer.value(certModel.status).name("strongswan");
        this.stringAdapter.toJson(writer, certModel.strongswan);
        writer.name("username");
        this.stringAdapter.toJson(writer, certModel.username);
        // The output always carries all six keys, because the model's strings are non-null.
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CertModel)";
    }
}
