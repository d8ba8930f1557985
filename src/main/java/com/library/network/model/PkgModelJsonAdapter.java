/*
 * Reads and writes a PkgModel as a JSON object whose one required key, pkg, holds a list of
 * strings. fromJson skips every other key, rejects a JSON null, and requires pkg to be present
 * once the object closes. toJson writes that single key back.
 */
package com.library.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class PkgModelJsonAdapter extends JsonAdapter {
   /**
    * One-entry table, so selectName returns 0 for pkg and -1 for any other key.
    */
   public final JsonReader.Options options = JsonReader.Options.of(new String[]{"pkg"});
   public final JsonAdapter<List<String>> stringListAdapter;

   public PkgModelJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The parameterized List<String> type lets Moshi apply its String adapter to each element.
      Type listType = Types.newParameterizedType(List.class, String.class);
      this.stringListAdapter = moshi.adapter(listType, EmptySet.INSTANCE, "pkg");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      List<String> pkg = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            // Index 0 is the only possible match, and a repeated pkg key replaces the earlier
            // list.
            if (index == 0) {
               Object value = this.stringListAdapter.fromJson(reader);
               if (value == null) {
                  throw Util.unexpectedNull("pkg", "pkg", reader);
               }

               pkg = (List<String>)value;
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // An object such as {}, or one with only unknown keys, ends here with a missing-property
      // error.
      if (pkg == null) {
         throw Util.missingProperty("pkg", "pkg", reader);
      } else {
         return new PkgModel(pkg);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      PkgModel pkgModel = (PkgModel) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(pkgModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("pkg");
      this.stringListAdapter.toJson(writer, pkgModel.pkg);
      writer.endObject();
   }

   @Override
   public String toString() {
      // 30 characters (21 + 8 + 1) fit within the initial capacity of 36.
      StringBuilder builder = new StringBuilder(36);
      builder.append("GeneratedJsonAdapter(");
      builder.append("PkgModel");
      builder.append(')');
      return builder.toString();
   }
}
