/*
 * Converts VpStatusModel to and from JSON for Moshi. The constructor resolves one delegate adapter
 * per value type and builds the table of the fourteen JSON keys. fromJson matches each incoming
 * name against that table by index, rejects explicit nulls as it reads, and after the object
 * closes rejects any property that never appeared. toJson always writes all fourteen keys in one
 * fixed order. The order of the key table decides the case numbers in fromJson, so the two must be
 * changed together.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;


public final class VpStatusModelJsonAdapter extends JsonAdapter {
    /**
     * A key's position in this table is the index that selectName returns. For example, "sdk" is
     * at index 8 and "firstOpen" is at index 13, which fills installTime.
     */
    public final JsonReader.Options options;

    /**
     * A single String adapter serves all eight string properties, both when reading and when
     * writing.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<CurrentServer> currentServerAdapter;

    /**
     * Requested for int.class but typed as Integer, so fromJson can use null to mean that the key
     * has not been seen yet.
     */
    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    public final JsonAdapter<Long> longAdapter;

    public VpStatusModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("adid", "aid", "country", "currentServer", "ip", "lang", "pkg", "plmn", "sdk", "simCountryIos", "ver", "bvpn", "timestamp", "firstOpen");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "adid");
        this.currentServerAdapter = moshi.adapter(CurrentServer.class, EmptySet.INSTANCE, "currentServer");
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "sdk");
        this.booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "bvpn");
        this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "timestamp");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read, and primitives are boxed so that the same
        // null test can detect a missing key afterwards.
        String adid = null;
        String aid = null;
        String country = null;
        CurrentServer currentServer = null;
        String ip = null;
        String lang = null;
        String pkg = null;
        String plmn = null;
        String simCountryIos = null;
        Integer sdk = null;
        Integer ver = null;
        Boolean bvpn = null;
        Long timestamp = null;
        Long installTime = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name outside the table.
            switch (reader.selectName(this.options)) {
                // An unknown key is consumed along with its whole value, including nested objects
                // or arrays, so extra fields are ignored instead of failing the parse.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key repeats, each occurrence overwrites the last, so the final value
                    // wins.
                    adid = this.stringAdapter.fromJson(reader);
                    // A key that is present with a JSON null fails here at once, before the
                    // missing-property checks run.
                    if (adid == null) {
                        throw Util.unexpectedNull("adid", "adid", reader);
                    }
                    break;
                case 1:
                    aid = this.stringAdapter.fromJson(reader);
                    if (aid == null) {
                        throw Util.unexpectedNull("aid", "aid", reader);
                    }
                    break;
                case 2:
                    country = this.stringAdapter.fromJson(reader);
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader);
                    }
                    break;
                case 3:
                    currentServer = this.currentServerAdapter.fromJson(reader);
                    if (currentServer == null) {
                        throw Util.unexpectedNull("currentServer", "currentServer", reader);
                    }
                    break;
                case 4:
                    ip = this.stringAdapter.fromJson(reader);
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "ip", reader);
                    }
                    break;
                case 5:
                    lang = this.stringAdapter.fromJson(reader);
                    if (lang == null) {
                        throw Util.unexpectedNull("lang", "lang", reader);
                    }
                    break;
                case 6:
                    pkg = this.stringAdapter.fromJson(reader);
                    if (pkg == null) {
                        throw Util.unexpectedNull("pkg", "pkg", reader);
                    }
                    break;
                case 7:
                    plmn = this.stringAdapter.fromJson(reader);
                    if (plmn == null) {
                        throw Util.unexpectedNull("plmn", "plmn", reader);
                    }
                    break;
                case 8:
                    sdk = this.intAdapter.fromJson(reader);
                    if (sdk == null) {
                        throw Util.unexpectedNull("sdk", "sdk", reader);
                    }
                    break;
                case 9:
                    simCountryIos = this.stringAdapter.fromJson(reader);
                    if (simCountryIos == null) {
                        throw Util.unexpectedNull("simCountryIos", "simCountryIos", reader);
                    }
                    break;
                case 10:
                    ver = this.intAdapter.fromJson(reader);
                    if (ver == null) {
                        throw Util.unexpectedNull("ver", "ver", reader);
                    }
                    break;
                case 11:
                    bvpn = this.booleanAdapter.fromJson(reader);
                    if (bvpn == null) {
                        throw Util.unexpectedNull("bvpn", "bvpn", reader);
                    }
                    break;
                case 12:
                    timestamp = this.longAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader);
                    }
                    break;
                case 13:
                    installTime = this.longAdapter.fromJson(reader);
                    if (installTime == null) {
                        // Passes both the property name and the JSON key, so the error names
                        // installTime and firstOpen and can be traced from either side.
                        throw Util.unexpectedNull("installTime", "firstOpen", reader);
                    }
                    break;
                // Not reachable, because selectName only returns -1 through 13.
                default:
                    break;
            }
        }
        reader.endObject();
        // A local that is still null means its key never appeared. The checks run in declaration
        // order, so only the first gap is reported; a payload lacking both "ip" and "plmn" fails
        // on ip.
        if (adid == null) {
            throw Util.missingProperty("adid", "adid", reader);
        } else if (aid == null) {
            throw Util.missingProperty("aid", "aid", reader);
        } else if (country == null) {
            throw Util.missingProperty("country", "country", reader);
        } else if (currentServer == null) {
            throw Util.missingProperty("currentServer", "currentServer", reader);
        } else if (ip == null) {
            throw Util.missingProperty("ip", "ip", reader);
        } else if (lang == null) {
            throw Util.missingProperty("lang", "lang", reader);
        } else if (pkg == null) {
            throw Util.missingProperty("pkg", "pkg", reader);
        } else if (plmn == null) {
            throw Util.missingProperty("plmn", "plmn", reader);
        } else if (sdk == null) {
            throw Util.missingProperty("sdk", "sdk", reader);
        } else if (simCountryIos == null) {
            throw Util.missingProperty("simCountryIos", "simCountryIos", reader);
        } else if (ver == null) {
            throw Util.missingProperty("ver", "ver", reader);
        } else if (bvpn == null) {
            throw Util.missingProperty("bvpn", "bvpn", reader);
        } else if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader);
        } else if (installTime != null) {
            return new VpStatusModel(adid, aid, country, currentServer, ip, lang, pkg, plmn, sdk.intValue(), simCountryIos, ver.intValue(), bvpn, timestamp, installTime);
        } else {
            throw Util.missingProperty("installTime", "firstOpen", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException, while a null passes the cast and is caught by requireNonNull on the
        // next lines.
        VpStatusModel model = (VpStatusModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(model, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are always written in this fixed order, and installTime goes out under "firstOpen",
        // matching what fromJson expects.
        writer.beginObject();
        writer.name("adid");
        this.stringAdapter.toJson(writer, model.adid);
        writer.name("aid");
        this.stringAdapter.toJson(writer, model.aid);
        writer.name("country");
        this.stringAdapter.toJson(writer, model.country);
        writer.name("currentServer");
        this.currentServerAdapter.toJson(writer, model.currentServer);
        writer.name("ip");
        this.stringAdapter.toJson(writer, model.ip);
        writer.name("lang");
        this.stringAdapter.toJson(writer, model.lang);
        writer.name("pkg");
        this.stringAdapter.toJson(writer, model.pkg);
        writer.name("plmn");
        this.stringAdapter.toJson(writer, model.plmn);
        writer.name("sdk");
        // Writes the value, then the name of the following property.
        writer.value(model.sdk).name("simCountryIos");
        this.stringAdapter.toJson(writer, model.simCountryIos);
        writer.name("ver");
        // Here ver and bvpn go straight to the writer instead of through intAdapter and
        // booleanAdapter, while timestamp and installTime do pass through longAdapter.
        writer.value(model.ver).name("bvpn");
        writer.value(model.bvpn).name("timestamp");
        this.longAdapter.toJson(writer, model.timestamp);
        writer.name("firstOpen");
        this.longAdapter.toJson(writer, model.installTime);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VpStatusModel)";
    }
}
