/*
 * Reads and writes CommonRequest as a JSON object through Moshi. The constructor fixes an
 * eleven-name key table and looks up shared delegates for the string, boolean, int and long
 * values. fromJson streams members into nullable holders by key index and fails at once on an
 * explicit null. After the object closes it checks the holders in table order and builds the model
 * only when all eleven are present. toJson writes every name in the same table order, so its
 * output reads back through fromJson.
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

public final class CommonRequestJsonAdapter extends JsonAdapter {

    /**
     * The position of each name must match the case labels in fromJson, from adid at 0 to
     * firstOpen at 10.
     */
    public final JsonReader.Options options;

    /**
     * One delegate serves all seven string fields, and the same holds for the two long fields
     * below.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Long> longAdapter;

    public CommonRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("adid", "aid", "bvpn", "country", "lang", "pkg", "plmn", "sdk", "simCountryIos", "ver", "firstOpen");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "adid");
        // The primitive TYPE lookups return primitive adapters whose results are still boxed, so
        // null can mean "not read yet".
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "bvpn");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "sdk");
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "ver");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each holder stays null until its key is read, so a null after the loop means the key was
        // absent.
        Long firstOpen = null;
        Long ver = null;
        Integer sdk = null;
        Boolean bvpn = null;
        String adid = null;
        String aid = null;
        String country = null;
        String lang = null;
        String pkg = null;
        String plmn = null;
        String simCountryIos = null;
        while (reader.hasNext() == true) {
            // selectName returns -1 for a name outside options, and otherwise the name's index.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Both the unknown name and its value are consumed, so unexpected members are
                    // ignored and the reader stays aligned for the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    adid = this.stringAdapter.fromJson(reader);
                    // A present key holding JSON null fails here, before the rest of the object is
                    // read. A repeated key keeps the last value.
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
                    bvpn = this.booleanAdapter.fromJson(reader);
                    if (bvpn == null) {
                        throw Util.unexpectedNull("bvpn", "bvpn", reader);
                    }
                    break;
                case 3:
                    country = this.stringAdapter.fromJson(reader);
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader);
                    }
                    break;
                case 4:
                    lang = this.stringAdapter.fromJson(reader);
                    if (lang == null) {
                        throw Util.unexpectedNull("lang", "lang", reader);
                    }
                    break;
                case 5:
                    pkg = this.stringAdapter.fromJson(reader);
                    if (pkg == null) {
                        throw Util.unexpectedNull("pkg", "pkg", reader);
                    }
                    break;
                case 6:
                    plmn = this.stringAdapter.fromJson(reader);
                    if (plmn == null) {
                        throw Util.unexpectedNull("plmn", "plmn", reader);
                    }
                    break;
                case 7:
                    sdk = this.intAdapter.fromJson(reader);
                    if (sdk == null) {
                        throw Util.unexpectedNull("sdk", "sdk", reader);
                    }
                    break;
                case 8:
                    simCountryIos = this.stringAdapter.fromJson(reader);
                    if (simCountryIos == null) {
                        throw Util.unexpectedNull("simCountryIos", "simCountryIos", reader);
                    }
                    break;
                case 9:
                    ver = this.longAdapter.fromJson(reader);
                    if (ver == null) {
                        throw Util.unexpectedNull("ver", "ver", reader);
                    }
                    break;
                case 10:
                    firstOpen = this.longAdapter.fromJson(reader);
                    if (firstOpen == null) {
                        // Errors for this key name the property installTime and the JSON member
                        // firstOpen.
                        throw Util.unexpectedNull("installTime", "firstOpen", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        // endObject consumes the closing brace before the presence checks. Those checks run in
        // table order, so the first missing key in that order is the one reported.
        reader.endObject();
        if (adid == null) {
            throw Util.missingProperty("adid", "adid", reader);
        }
        if (aid == null) {
            throw Util.missingProperty("aid", "aid", reader);
        }
        if (bvpn == null) {
            throw Util.missingProperty("bvpn", "bvpn", reader);
        }
        // Each unbox follows its own null check, so none of them can throw.
        boolean bvpnValue = bvpn.booleanValue();
        if (country == null) {
            throw Util.missingProperty("country", "country", reader);
        }
        if (lang == null) {
            throw Util.missingProperty("lang", "lang", reader);
        }
        if (pkg == null) {
            throw Util.missingProperty("pkg", "pkg", reader);
        }
        if (plmn == null) {
            throw Util.missingProperty("plmn", "plmn", reader);
        }
        if (sdk == null) {
            throw Util.missingProperty("sdk", "sdk", reader);
        }
        int sdkValue = sdk.intValue();
        if (simCountryIos == null) {
            throw Util.missingProperty("simCountryIos", "simCountryIos", reader);
        }
        if (ver == null) {
            throw Util.missingProperty("ver", "ver", reader);
        }
        long verValue = ver.longValue();
        // This is the last check. For example, an object that has every key except firstOpen
        // reaches this point and throws the installTime missing-property error below.
        if (firstOpen != null) {
            return new CommonRequest(adid, aid, bvpnValue, country, lang, pkg, plmn, sdkValue, simCountryIos, verValue, firstOpen.longValue());
        }
        throw Util.missingProperty("installTime", "firstOpen", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CommonRequest commonRequest = (CommonRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value passes the cast, so this check is what rejects it, with a message that
        // suggests nullSafe().
        Objects.requireNonNull(commonRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("adid");
        this.stringAdapter.toJson(writer, commonRequest.adid);
        writer.name("aid");
        this.stringAdapter.toJson(writer, commonRequest.aid);
        writer.name("bvpn");
        // writes the value, then the name of the following field
        writer.value(commonRequest.bvpn).name("country");
        this.stringAdapter.toJson(writer, commonRequest.country);
        writer.name("lang");
        this.stringAdapter.toJson(writer, commonRequest.lang);
        writer.name("pkg");
        this.stringAdapter.toJson(writer, commonRequest.pkg);
        writer.name("plmn");
        this.stringAdapter.toJson(writer, commonRequest.plmn);
        writer.name("sdk");
        // writes the value, then the name of the following field
        writer.value(commonRequest.sdk).name("simCountryIos");
        this.stringAdapter.toJson(writer, commonRequest.simCountryIos);
        writer.name("ver");
        // Long.valueOf boxes the primitive fields so they can be handed to the Long delegate,
        // which writes them as JSON numbers.
        this.longAdapter.toJson(writer, Long.valueOf(commonRequest.ver));
        writer.name("firstOpen");
        this.longAdapter.toJson(writer, Long.valueOf(commonRequest.firstOpen));
        // All eleven keys are always written, because the model's strings are non-null and the
        // rest are primitives.
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the model type, not any field values.
        return "GeneratedJsonAdapter(CommonRequest)";
    }
}
