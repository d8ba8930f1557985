/*
 * Converts between JSON objects and AdValueModel instances through Moshi. The constructor builds a
 * twelve-name key table and looks up one delegate adapter per value type, and fromJson and toJson
 * then share those delegates. fromJson streams the object's members into local nullable holders by
 * matching each name to its index in the table. After the object closes it checks that all twelve
 * properties arrived, and only then calls the constructor. toJson writes the same twelve names in
 * the table's order, so anything it writes reads back through fromJson.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;


import kotlin.jvm.internal.Intrinsics;

public final class AdValueModelJsonAdapter extends JsonAdapter {

    /**
     * Key table for selectName. Its position order (adid is 0 through adValuesDataList is 11) must
     * stay in step with the case labels in fromJson, or values land in the wrong holders.
     */
    public final JsonReader.Options options;

    /**
     * One delegate serves all seven string fields. The field name passed at lookup is only the
     * first of them.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Long> longAdapter;

    /**
     * The element type is given to Moshi as a parameterized List<AdValue>, so the returned adapter
     * reads and writes the whole array with AdValue elements.
     */
    public final JsonAdapter<List<AdValue>> adValueListAdapter;

    public AdValueModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("adid", "aid", "bvpn", "country", "lang", "pkg", "plmn", "sdk", "simCountryIos", "ver", "firstOpen", "adValuesDataList");
        // An empty annotation set means each lookup below asks for Moshi's unqualified adapter for
        // that type.
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "adid");
        // Boolean.TYPE, Integer.TYPE and Long.TYPE request the primitive adapters. Their results
        // still come back boxed, which lets fromJson use null to mean "not read yet".
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "bvpn");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "sdk");
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "ver");
        this.adValueListAdapter = moshi.adapter(Types.newParameterizedType(List.class, AdValue.class), emptySet, "adValuesDataList");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each holder stays null until its key is read, so a null after the loop means the key
        // never appeared.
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
        List<AdValue> adValuesDataList = null;
        while (reader.hasNext() == true) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Both the unknown name and its value are consumed, so extra members do not
                    // fail the read and the reader stays aligned for the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    adid = this.stringAdapter.fromJson(reader);
                    // A key that is present but holds JSON null fails here at once with an
                    // unexpected-null error. A repeated key simply overwrites the earlier value.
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
                        // Errors for this key report the property as installTime while keeping
                        // firstOpen as the JSON name. The missing-property check below does the
                        // same.
                        throw Util.unexpectedNull("installTime", "firstOpen", reader);
                    }
                    break;
                case 11:
                    adValuesDataList = this.adValueListAdapter.fromJson(reader);
                    if (adValuesDataList == null) {
                        throw Util.unexpectedNull("adValuesDataList", "adValuesDataList", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        // endObject consumes the closing brace before the presence checks. Those checks run in
        // table order, so when several keys are absent, the first absent one in that order is the
        // one reported.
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
        // Unboxing happens only after the null check above, so booleanValue cannot throw here.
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
        if (firstOpen == null) {
            throw Util.missingProperty("installTime", "firstOpen", reader);
        }
        long firstOpenValue = firstOpen.longValue();
        // Every other value has been checked by this point. For example, an object that lacks only
        // adValuesDataList passes every earlier check and fails on the throw below.
        if (adValuesDataList != null) {
            return new AdValueModel(adid, aid, bvpnValue, country, lang, pkg, plmn, sdkValue, simCountryIos, verValue, firstOpenValue, adValuesDataList);
        }
        throw Util.missingProperty("adValuesDataList", "adValuesDataList", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        AdValueModel adValueModel = (AdValueModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Casting null to AdValueModel succeeds, so this check is what rejects a null value, with
        // a message pointing to nullSafe().
        Objects.requireNonNull(adValueModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("adid");
        // Strings go through the shared delegate, while the boolean and int further down are
        // written directly with writer.value.
        this.stringAdapter.toJson(writer, adValueModel.adid);
        writer.name("aid");
        this.stringAdapter.toJson(writer, adValueModel.aid);
        writer.name("bvpn");
        // writes the value, then the name of the following field
        writer.value(adValueModel.bvpn).name("country");
        this.stringAdapter.toJson(writer, adValueModel.country);
        writer.name("lang");
        this.stringAdapter.toJson(writer, adValueModel.lang);
        writer.name("pkg");
        this.stringAdapter.toJson(writer, adValueModel.pkg);
        writer.name("plmn");
        this.stringAdapter.toJson(writer, adValueModel.plmn);
        writer.name("sdk");
        // writes the value, then the name of the following field
        writer.value(adValueModel.sdk).name("simCountryIos");
        this.stringAdapter.toJson(writer, adValueModel.simCountryIos);
        writer.name("ver");
        this.longAdapter.toJson(writer, adValueModel.ver);
        writer.name("firstOpen");
        this.longAdapter.toJson(writer, adValueModel.firstOpen);
        writer.name("adValuesDataList");
        this.adValueListAdapter.toJson(writer, adValueModel.adValuesDataList);
        // Keys are written in a fixed order that matches options, while fromJson accepts them in
        // any order.
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the model type, not any field values.
        return "GeneratedJsonAdapter(AdValueModel)";
    }
}
