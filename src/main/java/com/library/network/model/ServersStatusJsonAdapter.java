/*
 * Converts ServersStatus to and from a JSON object with integer pingTime and string serverCountry,
 * serverIp and serverAlias. toJson writes the four keys in that order. fromJson reads them in any
 * order, skips unknown keys and rejects explicit nulls. After the object ends, it requires all
 * four before calling the constructor.
 */
package com.library.network.model;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;


import kotlin.collections.EmptySet;

public final class ServersStatusJsonAdapter extends JsonAdapter {
    /**
     * Index order here drives the nested if-else in fromJson: 0 is pingTime, 1 serverCountry, 2
     * serverIp and 3 serverAlias.
     */
    public final JsonReader.Options options = JsonReader.Options.of("pingTime", "serverCountry", "serverIp", "serverAlias");
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public ServersStatusJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "pingTime");
        // One string adapter reads and writes all three string properties.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "serverCountry");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ServersStatus serversStatus = (ServersStatus) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model fails here; writing null needs the nullSafe wrapper.
        Objects.requireNonNull(serversStatus, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("pingTime");
        // Writes the value and then the name of the next property
        writer.value(serversStatus.pingTime).name("serverCountry");
        this.stringAdapter.toJson(writer, serversStatus.serverCountry);
        writer.name("serverIp");
        this.stringAdapter.toJson(writer, serversStatus.serverIp);
        writer.name("serverAlias");
        this.stringAdapter.toJson(writer, serversStatus.serverAlias);
        writer.endObject();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer pingTime = null;

        String serverCountry = null;
        String serverIp = null;
        String serverAlias = null;

        // The loop never exits normally: each pass reads one key, and once the object is exhausted
        // the method either returns or throws.
        while (true) {
            if (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // Skipping name and value together keeps the reader aligned on the next key.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                serverAlias = this.stringAdapter.fromJson(jsonReader);
                                // An explicit JSON null is rejected as soon as it is read,
                                // separately from the missing-key errors below.
                                if (serverAlias == null) {
                                    throw Util.unexpectedNull("serverAlias", "serverAlias", jsonReader);
                                }
                            }
                        } else {
                            serverIp = this.stringAdapter.fromJson(jsonReader);
                            if (serverIp == null) {
                                throw Util.unexpectedNull("serverIp", "serverIp", jsonReader);
                            }
                        }
                    } else {
                        serverCountry = this.stringAdapter.fromJson(jsonReader);
                        if (serverCountry == null) {
                            throw Util.unexpectedNull("serverCountry", "serverCountry", jsonReader);
                        }
                    }
                } else {
                    pingTime = this.intAdapter.fromJson(jsonReader);
                    if (pingTime == null) {
                        throw Util.unexpectedNull("pingTime", "pingTime", jsonReader);
                    }
                }
            } else {
                // The object is closed before the checks, which run in the order pingTime,
                // serverCountry, serverIp, serverAlias; {"serverIp":"a"} therefore reports
                // pingTime.
                jsonReader.endObject();
                if (pingTime != null) {
                    int pingTimeValue = pingTime.intValue();
                    if (serverCountry == null) {
                        throw Util.missingProperty("serverCountry", "serverCountry", jsonReader);
                    } else if (serverIp == null) {
                        throw Util.missingProperty("serverIp", "serverIp", jsonReader);
                    } else if (serverAlias != null) {
                        return new ServersStatus(pingTimeValue, serverCountry, serverIp, serverAlias);
                    } else {
                        throw Util.missingProperty("serverAlias", "serverAlias", jsonReader);
                    }
                } else {
                    throw Util.missingProperty("pingTime", "pingTime", jsonReader);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(ServersStatus)", which is longer than the initial
        // capacity, so the builder grows as needed.
        StringBuilder builder = new StringBuilder(33);
        builder.append("GeneratedJsonAdapter(");
        builder.append("ServersStatus");
        builder.append(')');
        return builder.toString();
    }
}
