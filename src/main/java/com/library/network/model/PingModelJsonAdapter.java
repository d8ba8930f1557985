/*
 * Reads and writes a PingModel as a JSON object with thirteen required keys, none of which may be
 * JSON null. The constructor resolves adapters for String, int, boolean, long and a List of
 * ServersStatus once. fromJson routes each key through the options table into a nullable local.
 * Once the object has closed, it checks presence in constructor order, unboxes the primitives and
 * builds the model. toJson writes the keys in that same order, using the JSON names ver and
 * firstOpen for the version and installTime properties and writing int and boolean values straight
 * to the writer.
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

/**
 * Raw JsonAdapter subclass, so fromJson returns Object and toJson casts its Object argument to
 * PingModel.
 */
public final class PingModelJsonAdapter extends JsonAdapter {
   /**
    * Positions here are the case numbers in fromJson (country 0, ver 1, firstOpen 11,
    * serversStatus 12), and the order matches the PingModel constructor.
    */
   public final JsonReader.Options options = JsonReader.Options.of("country", "ver", "bvpn", "adid", "timestamp", "plmn", "sdk", "simCountryIos", "lang", "aid", "pkg", "firstOpen", "serversStatus");
   public final JsonAdapter<String> stringAdapter;
   /**
    * Used only when reading; toJson writes version and sdk with writer.value instead.
    */
   public final JsonAdapter<Integer> intAdapter;
   /**
    * Likewise used only when reading; toJson writes bvpn with writer.value.
    */
   public final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Shared by timestamp and installTime in both directions.
    */
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<List<ServersStatus>> serversStatusListAdapter;

   public PingModelJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "country");
      this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "ver");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "bvpn");
      this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "timestamp");
      // Builds the runtime type List<ServersStatus> so Moshi can supply a list adapter that
      // handles each element as a ServersStatus; a raw List.class would lose the element type.
      Type listType = Types.newParameterizedType(List.class, ServersStatus.class);
      this.serversStatusListAdapter = moshi.adapter(listType, noAnnotations, "serversStatus");
   }

   /**
    * Each primitive field sits in a boxed local so that null means its key never appeared, and a
    * repeated key keeps its last value.
    */
   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Long installTime = null;
      Integer sdk = null;
      Long timestamp = null;
      Boolean bvpn = null;
      Integer version = null;
      String country = null;
      String adid = null;
      String plmn = null;
      String simCountryIos = null;
      String lang = null;
      String aid = null;
      String pkg = null;
      List<ServersStatus> serversStatus = null;

      while(reader.hasNext()) {
         Object value;
         switch(reader.selectName(this.options)) {
         // Unknown keys are skipped along with their values; the continue here and the break in
         // later cases both lead to the next loop pass, since break only leaves the switch.
         case -1:
            reader.skipName();
            reader.skipValue();
            continue;
         case 0:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("country", "country", reader);
            }

            country = (String)value;
            continue;
         case 1:
            // The ver key fills the version local.
            value = this.intAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("ver", "ver", reader);
            }

            version = (Integer)value;
            break;
         case 2:
            value = this.booleanAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("bvpn", "bvpn", reader);
            }

            bvpn = (Boolean)value;
            break;
         case 3:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("adid", "adid", reader);
            }

            adid = (String)value;
            break;
         case 4:
            value = this.longAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("timestamp", "timestamp", reader);
            }

            timestamp = (Long)value;
            break;
         case 5:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("plmn", "plmn", reader);
            }

            plmn = (String)value;
            break;
         case 6:
            value = this.intAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("sdk", "sdk", reader);
            }

            sdk = (Integer)value;
            break;
         case 7:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("simCountryIos", "simCountryIos", reader);
            }

            simCountryIos = (String)value;
            break;
         case 8:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("lang", "lang", reader);
            }

            lang = (String)value;
            break;
         case 9:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("aid", "aid", reader);
            }

            aid = (String)value;
            break;
         case 10:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("pkg", "pkg", reader);
            }

            pkg = (String)value;
            break;
         case 11:
            value = this.longAdapter.fromJson(reader);
            // The error names the property installTime and the JSON key firstOpen, so messages
            // show both spellings.
            if (value == null) {
               throw Util.unexpectedNull("installTime", "firstOpen", reader);
            }

            installTime = (Long)value;
            break;
         case 12:
            value = this.serversStatusListAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("serversStatus", "serversStatus", reader);
            }

            // The adapter was requested for List<ServersStatus>, which is why the cast names that
            // type.
            serversStatus = (List<ServersStatus>)value;
         }
      }

      // The object is closed before validation, then presence is checked in constructor order and
      // only the first missing key is reported; a payload lacking both ver and pkg fails on ver.
      reader.endObject();
      if (country == null) {
         throw Util.missingProperty("country", "country", reader);
      } else if (version == null) {
         throw Util.missingProperty("ver", "ver", reader);
      } else {
         // Each primitive is unboxed right after its own null check, so no unboxing can throw.
         int versionValue = version;
         if (bvpn == null) {
            throw Util.missingProperty("bvpn", "bvpn", reader);
         } else {
            boolean bvpnValue = bvpn;
            if (adid == null) {
               throw Util.missingProperty("adid", "adid", reader);
            } else if (timestamp == null) {
               throw Util.missingProperty("timestamp", "timestamp", reader);
            } else {
               long timestampValue = timestamp;
               if (plmn == null) {
                  throw Util.missingProperty("plmn", "plmn", reader);
               } else if (sdk == null) {
                  throw Util.missingProperty("sdk", "sdk", reader);
               } else {
                  int sdkValue = sdk;
                  if (simCountryIos == null) {
                     throw Util.missingProperty("simCountryIos", "simCountryIos", reader);
                  } else if (lang == null) {
                     throw Util.missingProperty("lang", "lang", reader);
                  } else if (aid == null) {
                     throw Util.missingProperty("aid", "aid", reader);
                  } else if (pkg == null) {
                     throw Util.missingProperty("pkg", "pkg", reader);
                  } else if (installTime == null) {
                     throw Util.missingProperty("installTime", "firstOpen", reader);
                  } else {
                     long installTimeValue = installTime;
                     if (serversStatus == null) {
                        throw Util.missingProperty("serversStatus", "serversStatus", reader);
                     } else {
                        // Arguments follow the constructor's declaration order, with the unboxed
                        // primitives in place of their boxed locals.
                        return new PingModel(country, versionValue, bvpnValue, adid, timestampValue, plmn, sdkValue, simCountryIos, lang, aid, pkg, installTimeValue, serversStatus);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * A null value passes the cast and is then rejected by requireNonNull, while a value of any
    * other class fails at the cast.
    */
   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      PingModel pingModel = (PingModel) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(pingModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("country");
      this.stringAdapter.toJson(writer, pingModel.country);
      writer.name("ver");
      // writes the value, then the name of the following field
      writer.value(pingModel.version).name("bvpn");
      // bvpn uses the boolean overload of value, bypassing booleanAdapter.
      writer.value(pingModel.bvpn).name("adid");
      this.stringAdapter.toJson(writer, pingModel.adid);
      writer.name("timestamp");
      this.longAdapter.toJson(writer, Long.valueOf(pingModel.timestamp));
      writer.name("plmn");
      this.stringAdapter.toJson(writer, pingModel.plmn);
      writer.name("sdk");
      // sdk is written as a number straight to the writer, without going through intAdapter.
      writer.value(pingModel.sdk).name("simCountryIos");
      this.stringAdapter.toJson(writer, pingModel.simCountryIos);
      writer.name("lang");
      this.stringAdapter.toJson(writer, pingModel.lang);
      writer.name("aid");
      this.stringAdapter.toJson(writer, pingModel.aid);
      writer.name("pkg");
      this.stringAdapter.toJson(writer, pingModel.pkg);
      writer.name("firstOpen");
      // installTime goes out under the key firstOpen, which is the key fromJson reads it back
      // from.
      this.longAdapter.toJson(writer, Long.valueOf(pingModel.installTime));
      writer.name("serversStatus");
      this.serversStatusListAdapter.toJson(writer, pingModel.serversStatus);
      writer.endObject();
   }

   @Override
   public String toString() {
      // 31 characters are appended (21 + 9 + 1), below the initial capacity of 38.
      StringBuilder builder = new StringBuilder(38);
      builder.append("GeneratedJsonAdapter(");
      builder.append("PingModel");
      builder.append(')');
      return builder.toString();
   }
}
