/*
 * Converts between a LocationModel and a flat JSON object with fourteen keys. Every key is
 * required, and none may be JSON null. The constructor resolves one String adapter and one double
 * adapter from the Moshi instance, and each is shared by every field of its type. fromJson matches
 * each key against the options table and stores its value in a nullable local. Only after the
 * object closes does it check that every field arrived and build the model. toJson writes all
 * fourteen keys in the table's order, and the JSON key "as" maps to the property asX while every
 * other key equals its property name.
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

/**
 * Extends the raw JsonAdapter type, so fromJson returns Object and toJson takes Object; callers
 * get a LocationModel back and must pass one in.
 */
public final class LocationModelJsonAdapter extends JsonAdapter {
   /**
    * Key table read by selectName; each key's position is its case number in fromJson, so as is 0,
    * lat is 5 and zip is 13, and reordering or inserting keys here shifts every case in the
    * switch.
    */
   public final JsonReader.Options options = JsonReader.Options.of("as", "city", "country", "countryCode", "isp", "lat", "lon", "org", "query", "region", "regionName", "status", "timezone", "zip");
   /**
    * Shared by all twelve string-valued keys; the name passed for it at construction is only the
    * first such property.
    */
   public final JsonAdapter<String> stringAdapter;
   /**
    * Adapter for the primitive double type, used for both lat and lon.
    */
   public final JsonAdapter<Double> doubleAdapter;


   /**
    * Resolves the adapters once so every fromJson and toJson call reuses them; the empty
    * annotation set asks Moshi for the plain adapter of each type.
    */
   public LocationModelJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "asX");
      this.doubleAdapter = moshi.adapter(Double.TYPE, noAnnotations, "lat");
   }

   /**
    * Each field lives in a boxed local that stays null until its key is seen, which is how a
    * missing key is told apart from a real value such as an empty string or 0.0.
    */
   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String asX = null;
      String city = null;
      String zip = null;
      String country = null;
      String countryCode = null;
      // Boxed Double rather than double so a missing lat or lon can be detected; a primitive would
      // default to 0.0, which is a valid coordinate.
      Double lat = null;
      Double lon = null;
      String isp = null;
      String org = null;
      String query = null;
      String region = null;
      String regionName = null;
      String status = null;
      String timezone = null;

      // Keys may arrive in any order, and if a key repeats, the later value overwrites the earlier
      // one.
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // -1 means the key is not in the table, so both its name and its value, even a nested
         // object or array, are skipped and unknown keys are tolerated.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.stringAdapter.fromJson(reader);
            // A JSON null for a known key fails here at once, and the error names both the
            // property asX and the JSON key as.
            if (value == null) {
               throw Util.unexpectedNull("asX", "as", reader);
            }

            asX = (String)value;
            break;
         case 1:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("city", "city", reader);
            }

            city = (String)value;
            break;
         case 2:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("country", "country", reader);
            }

            country = (String)value;
            break;
         case 3:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("countryCode", "countryCode", reader);
            }

            countryCode = (String)value;
            break;
         case 4:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("isp", "isp", reader);
            }

            isp = (String)value;
            break;
         case 5:
            value = this.doubleAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("lat", "lat", reader);
            }

            lat = (Double)value;
            break;
         case 6:
            value = this.doubleAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("lon", "lon", reader);
            }

            lon = (Double)value;
            break;
         case 7:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("org", "org", reader);
            }

            org = (String)value;
            break;
         case 8:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("query", "query", reader);
            }

            query = (String)value;
            break;
         case 9:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("region", "region", reader);
            }

            region = (String)value;
            break;
         case 10:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("regionName", "regionName", reader);
            }

            regionName = (String)value;
            break;
         case 11:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("status", "status", reader);
            }

            status = (String)value;
            break;
         case 12:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("timezone", "timezone", reader);
            }

            timezone = (String)value;
            break;
         case 13:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               throw Util.unexpectedNull("zip", "zip", reader);
            }

            zip = (String)value;
         }
      }

      // The closing brace is consumed before validation, so the reader is already past this object
      // when a missing-property error is thrown.
      reader.endObject();
      // Required fields are checked in a fixed order and only the first absent one is reported;
      // input lacking both city and zip fails on city.
      if (asX == null) {
         throw Util.missingProperty("asX", "as", reader);
      } else if (city == null) {
         throw Util.missingProperty("city", "city", reader);
      } else if (country == null) {
         throw Util.missingProperty("country", "country", reader);
      } else if (countryCode == null) {
         throw Util.missingProperty("countryCode", "countryCode", reader);
      } else if (isp == null) {
         throw Util.missingProperty("isp", "isp", reader);
      } else if (lat == null) {
         throw Util.missingProperty("lat", "lat", reader);
      } else {
         // Unboxed only after its null check, so the conversion cannot throw.
         double latValue = lat;
         if (lon == null) {
            throw Util.missingProperty("lon", "lon", reader);
         } else {
            double lonValue = lon;
            if (org == null) {
               throw Util.missingProperty("org", "org", reader);
            } else if (query == null) {
               throw Util.missingProperty("query", "query", reader);
            } else if (region == null) {
               throw Util.missingProperty("region", "region", reader);
            } else if (regionName == null) {
               throw Util.missingProperty("regionName", "regionName", reader);
            } else if (status == null) {
               throw Util.missingProperty("status", "status", reader);
            } else if (timezone == null) {
               throw Util.missingProperty("timezone", "timezone", reader);
            } else if (zip == null) {
               throw Util.missingProperty("zip", "zip", reader);
            } else {
               // Argument order follows the LocationModel constructor, with the value read from
               // the as key passed first as asX.
               return new LocationModel(asX, city, country, countryCode, isp, latValue, lonValue, org, query, region, regionName, status, timezone, zip);
            }
         }
      }
   }

   /**
    * The cast runs before the null check: a null passes the cast and is rejected by
    * requireNonNull, while an object of another class fails at the cast with ClassCastException.
    */
   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      LocationModel locationModel = (LocationModel) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(locationModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("as");
      this.stringAdapter.toJson(writer, locationModel.asX);
      writer.name("city");
      this.stringAdapter.toJson(writer, locationModel.city);
      writer.name("country");
      this.stringAdapter.toJson(writer, locationModel.country);
      writer.name("countryCode");
      this.stringAdapter.toJson(writer, locationModel.countryCode);
      writer.name("isp");
      this.stringAdapter.toJson(writer, locationModel.isp);
      writer.name("lat");
      // lat and lon are primitives on the model and are boxed here because the shared adapter
      // takes a Double.
      this.doubleAdapter.toJson(writer, Double.valueOf(locationModel.lat));
      writer.name("lon");
      this.doubleAdapter.toJson(writer, Double.valueOf(locationModel.lon));
      writer.name("org");
      this.stringAdapter.toJson(writer, locationModel.org);
      writer.name("query");
      this.stringAdapter.toJson(writer, locationModel.query);
      writer.name("region");
      this.stringAdapter.toJson(writer, locationModel.region);
      writer.name("regionName");
      this.stringAdapter.toJson(writer, locationModel.regionName);
      writer.name("status");
      this.stringAdapter.toJson(writer, locationModel.status);
      writer.name("timezone");
      this.stringAdapter.toJson(writer, locationModel.timezone);
      writer.name("zip");
      this.stringAdapter.toJson(writer, locationModel.zip);
      writer.endObject();
   }

   @Override
   public String toString() {
      // 35 characters are appended (21 for the prefix, 13 for the class name, 1 for the
      // parenthesis), which fits the initial capacity of 39, so the builder never grows.
      StringBuilder builder = new StringBuilder(39);
      builder.append("GeneratedJsonAdapter(");
      builder.append("LocationModel");
      builder.append(')');
      return builder.toString();
   }
}
