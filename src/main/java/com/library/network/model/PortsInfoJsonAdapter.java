/*
 * Converts PortsInfo values to and from JSON objects with four integer properties named port,
 * status, times and type, using Moshi. The constructor builds a name table and one shared int
 * adapter. toJson always writes the four properties in that fixed order. fromJson accepts them in
 * any order, skips unknown keys, and builds a PortsInfo only after all four were seen with
 * non-null values.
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

public final class PortsInfoJsonAdapter extends JsonAdapter {
    /**
     * A name's position in this table is the index selectName returns: port is 0, status 1, times
     * 2 and type 3. Reordering the names in the constructor changes which branch of fromJson
     * stores each value.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public PortsInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("port", "status", "times", "type");
        // One int adapter serves all four properties; the "port" argument only names the property
        // for Moshi's messages.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "port");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        PortsInfo portsInfo = (PortsInfo) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here with this message instead of being written as JSON null.
        Objects.requireNonNull(portsInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("port");
        // Each call writes the value and then the name of the next property
        writer.value(portsInfo.port).name("status");
        writer.value(portsInfo.status).name("times");
        writer.value(portsInfo.times).name("type");
        this.intAdapter.toJson(writer, portsInfo.type);
        writer.endObject();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer port = null;
        Integer status = null;
        Integer times = null;
        Integer type = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // An unknown key gives -1; skipping both its name and its value keeps the reader
            // positioned at the next key.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                port = this.intAdapter.fromJson(jsonReader);
                // A key present with a JSON null is rejected at once instead of being treated as
                // absent. If a key repeats, the later value overwrites the earlier one.
                if (port == null) {
                    throw Util.unexpectedNull("port", "port", jsonReader);
                }
            } else if (index == 1) {
                status = this.intAdapter.fromJson(jsonReader);
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", jsonReader);
                }
            } else if (index == 2) {
                times = this.intAdapter.fromJson(jsonReader);
                if (times == null) {
                    throw Util.unexpectedNull("times", "times", jsonReader);
                }
            } else if (index == 3) {
                type = this.intAdapter.fromJson(jsonReader);
                if (type == null) {
                    throw Util.unexpectedNull("type", "type", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Presence is checked in the order port, status, times, type, and the first absent one is
        // reported; for {"status":1} the error names port.
        if (port == null) {
            throw Util.missingProperty("port", "port", jsonReader);
        } else {
            int portValue = port;
            if (status == null) {
                throw Util.missingProperty("status", "status", jsonReader);
            }
            int statusValue = status;
            if (times == null) {
                throw Util.missingProperty("times", "times", jsonReader);
            }
            int timesValue = times;
            if (type != null) {
                return new PortsInfo(portValue, statusValue, timesValue, type.intValue());
            }
            throw Util.missingProperty("type", "type", jsonReader);
        }
    }

    @Override
    public String toString() {
        // 31 is the exact length of the result, "GeneratedJsonAdapter(PortsInfo)".
        StringBuilder builder = new StringBuilder(31);
        builder.append("GeneratedJsonAdapter(");
        builder.append("PortsInfo");
        builder.append(')');
        return builder.toString();
    }
}
