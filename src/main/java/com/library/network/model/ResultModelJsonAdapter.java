/*
 * Converts ResultModel to and from a JSON object whose only recognised key is status, an integer.
 * fromJson skips every other key and requires status to be present and non-null before it builds
 * the result.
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

public final class ResultModelJsonAdapter extends JsonAdapter {
    /**
     * The only name, so selectName returns 0 for status and -1 for any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("status");
    public final JsonAdapter<Integer> intAdapter;

    public ResultModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "status");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ResultModel resultModel = (ResultModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model fails with this message; writing null needs the nullSafe wrapper.
        Objects.requireNonNull(resultModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("status");
        this.intAdapter.toJson(writer, resultModel.status);
        writer.endObject();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer status = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // Skipping name and value together leaves the reader at the next key, so
            // {"x":[1,2],"status":3} yields status 3.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                status = this.intAdapter.fromJson(jsonReader);
                // An explicit "status":null is an error here, separate from the missing-key error
                // thrown after the loop.
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        if (status != null) {
            return new ResultModel(status.intValue());
        }
        throw Util.missingProperty("status", "status", jsonReader);
    }

    @Override
    public String toString() {
        // The result is "GeneratedJsonAdapter(ResultModel)"; the builder grows past its initial
        // capacity of 31 as needed.
        StringBuilder builder = new StringBuilder(31);
        builder.append("GeneratedJsonAdapter(");
        builder.append("ResultModel");
        builder.append(')');
        return builder.toString();
    }
}
