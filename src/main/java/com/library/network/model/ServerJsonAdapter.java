/*
 * Converts Server values to and from JSON objects with eleven required properties and three
 * optional nullable strings: userName, passWord and encryptPort. The required ones are nine
 * strings plus the integers load and osType. fromJson reads keys in any order into local variables
 * and records in a bit mask which optional keys appeared. After the object ends it checks every
 * required value, then uses the plain constructor if all three optional keys were present, or else
 * a reflectively found constructor that takes the mask and supplies defaults for the rest. That
 * constructor is cached in a shared field, and toJson writes all fourteen keys in one fixed order.
 */
package com.library.network.model;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;


import kotlin.collections.EmptySet;

public final class ServerJsonAdapter extends JsonAdapter {
    /**
     * Holds the result of the reflective constructor lookup, filled by the first fromJson call
     * that needs it. It is volatile so a reference stored by one thread is seen by others; two
     * threads racing here only repeat the lookup.
     */
    public volatile Constructor<Server> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    public ServerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each key's index here is its case label in fromJson's switch: icon is 6, load 7, osType
        // 9, and userName, passWord and encryptPort are 11, 12 and 13. Those three numbers are
        // also the mask bits cleared for them. JSON keys can differ from the property names used
        // in errors, e.g. alisa_name versus alisaName.
        this.options = JsonReader.Options.of("alisa_name", "city", "country", "country_name", "group_name", "host", "icon", "load", "oports", "osType", "tports", "userName", "passWord", "encryptPort");
        // Used for the nine required string properties; fromJson treats a null it returns as an
        // error.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "alisaName");
        // Shared by load and osType.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "load");
        // Used only for the three optional strings, where a JSON null is an accepted value.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "userName");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // The whole read is wrapped so checked exceptions from the reflective constructor path can
        // leave a method that declares only IOException.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String alisaName = null;
            String city = null;
            String country = null;
            String countryName = null;
            String groupName = null;
            String host = null;
            String icon = null;
            String oports = null;
            String tports = null;
            String userName = null;
            String passWord = null;
            String encryptPort = null;

            // A cleared bit marks an optional property that was read
            int mask = -1;

            // Boxed so that null means the key has not been seen yet; they are unboxed only after
            // the missing-property checks.
            Integer osType = null;
            Integer load = null;

            while (true) {
                if (!reader.hasNext()) {
                    break;
                }

                // The cases appear out of index order, but each label matches its key's position
                // in options, so the order of cases has no effect.
                switch (reader.selectName(this.options)) {
                    case 6:
                        // icon
                        String strIcon = this.stringAdapter.fromJson(reader);
                        // A JSON null for a required string is rejected here, while an absent key
                        // is reported only after the object ends. A repeated key overwrites the
                        // earlier value.
                        if (strIcon == null) {
                            throw Util.unexpectedNull("icon", "icon", reader);
                        } else {
                            icon = strIcon;
                            break;
                        }
                    case 0:
                        // alisa_name
                        String strAlisaName = this.stringAdapter.fromJson(reader);
                        if (strAlisaName == null) {
                            throw Util.unexpectedNull("alisaName", "alisa_name", reader);
                        } else {
                            alisaName = strAlisaName;
                            break;
                        }
                    case 1:
                        String strCity = this.stringAdapter.fromJson(reader);
                        if (strCity == null) {
                            throw Util.unexpectedNull("city", "city", reader);
                        } else {
                            city = strCity;
                            break;
                        }
                    case 8:
                        String strOports = this.stringAdapter.fromJson(reader);
                        if (strOports == null) {
                            throw Util.unexpectedNull("oports", "oports", reader);
                        } else {
                            oports = strOports;
                            break;
                        }
                    case 7:
                        Integer intLoad = this.intAdapter.fromJson(reader);
                        if (intLoad == null) {
                            throw Util.unexpectedNull("load", "load", reader);
                        } else {
                            load = intLoad;
                            break;
                        }
                    case 2:
                        String strCountry = this.stringAdapter.fromJson(reader);
                        if (strCountry == null) {
                            throw Util.unexpectedNull("country", "country", reader);
                        } else {
                            country = strCountry;
                            break;
                        }
                    case 9:
                        Integer intOsType = this.intAdapter.fromJson(reader);
                        if (intOsType == null) {
                            throw Util.unexpectedNull("osType", "osType", reader);
                        } else {
                            osType = intOsType;
                            break;
                        }
                    case 3:
                        String strCountryName = this.stringAdapter.fromJson(reader);
                        if (strCountryName == null) {
                            throw Util.unexpectedNull("countryName", "country_name", reader);
                        } else {
                            countryName = strCountryName;
                            break;
                        }
                    case 10:
                        String strTports = this.stringAdapter.fromJson(reader);
                        if (strTports == null) {
                            throw Util.unexpectedNull("tports", "tports", reader);
                        } else {
                            tports = strTports;
                            break;
                        }
                    case 4:
                        String strGroupName = this.stringAdapter.fromJson(reader);
                        if (strGroupName == null) {
                            throw Util.unexpectedNull("groupName", "group_name", reader);
                        } else {
                            groupName = strGroupName;
                            break;
                        }
                    case 5:
                        String strHost = this.stringAdapter.fromJson(reader);
                        if (strHost == null) {
                            throw Util.unexpectedNull("host", "host", reader);
                        } else {
                            host = strHost;
                            break;
                        }
                    case 11:
                        // A JSON null here is stored as null and still clears the bit, so the
                        // explicit null is passed to the constructor rather than replaced by a
                        // default.
                        userName = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x800;
                        break;
                    case 12:
                        passWord = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x1000;
                        break;
                    case 13:
                        encryptPort = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x2000;
                        break;
                    // Unknown keys are skipped name and value together, so the next selectName
                    // starts at a key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // selectName returns only -1 or an index from 0 to 13 for this fourteen-name
                    // table, so this branch does nothing in practice.
                    default:
                        break;
                }
            }

            reader.endObject();
            Server result = null;
            // Clearing bits 0x800, 0x1000 and 0x2000 from -1 leaves -1 - 0x3800 = -14337, so this
            // equality holds only when all three optional keys were read. With only userName read,
            // the mask is -2049 and the else branch runs.
            if (mask == -14337) {
                // All optional properties were read, so the full constructor is used
                if (alisaName == null) {
                    throw Util.missingProperty("alisaName", "alisa_name", reader);
                }
                if (city == null) {
                    throw Util.missingProperty("city", "city", reader);
                }
                if (country == null) {
                    throw Util.missingProperty("country", "country", reader);
                }
                if (countryName == null) {
                    throw Util.missingProperty("countryName", "country_name", reader);
                }
                if (groupName == null) {
                    throw Util.missingProperty("groupName", "group_name", reader);
                }
                if (host == null) {
                    throw Util.missingProperty("host", "host", reader);
                }
                if (icon == null) {
                    throw Util.missingProperty("icon", "icon", reader);
                }
                if (load == null) {
                    throw Util.missingProperty("load", "load", reader);
                }
                int loadValue = load;
                if (oports == null) {
                    throw Util.missingProperty("oports", "oports", reader);
                }
                if (osType == null) {
                    throw Util.missingProperty("osType", "osType", reader);
                }
                int osTypeValue = osType;
                if (tports == null) {
                    throw Util.missingProperty("tports", "tports", reader);
                }
                // Even in this branch, userName, passWord or encryptPort can be null if the JSON
                // gave null for them.
                result = new Server(alisaName, city, country, countryName, groupName, host, icon, loadValue, oports, osTypeValue, tports, userName, passWord, encryptPort);
            } else {
                // The defaults constructor fills in properties whose mask bit is still set
                Constructor<Server> constructor = this.constructorRef;
                if (constructor == null) {
                    // The types must match the constructor exactly: the fourteen property types in
                    // order, then an int for the mask, then the marker type. Any mismatch makes
                    // getDeclaredConstructor throw NoSuchMethodException, which the catch below
                    // rethrows unchanged.
                    Class[] parameterTypes = new Class[16];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = String.class;
                    parameterTypes[3] = String.class;
                    parameterTypes[4] = String.class;
                    parameterTypes[5] = String.class;
                    parameterTypes[6] = String.class;
                    parameterTypes[7] = Integer.TYPE;
                    parameterTypes[8] = String.class;
                    parameterTypes[9] = Integer.TYPE;
                    parameterTypes[10] = String.class;
                    parameterTypes[11] = String.class;
                    parameterTypes[12] = String.class;
                    parameterTypes[13] = String.class;
                    parameterTypes[14] = Integer.TYPE;
                    parameterTypes[15] = Util.DEFAULT_CONSTRUCTOR_MARKER;

                    constructor = Server.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = constructor;
                }

                // Repeats the required checks of the other branch; the lookup above runs first, so
                // even a read that fails here leaves the constructor cached.
                if (alisaName == null) {
                    throw Util.missingProperty("alisaName", "alisa_name", reader);
                }
                if (city == null) {
                    throw Util.missingProperty("city", "city", reader);
                }
                if (country == null) {
                    throw Util.missingProperty("country", "country", reader);
                }
                if (countryName == null) {
                    throw Util.missingProperty("countryName", "country_name", reader);
                }
                if (groupName == null) {
                    throw Util.missingProperty("groupName", "group_name", reader);
                }
                if (host == null) {
                    throw Util.missingProperty("host", "host", reader);
                }
                if (icon == null) {
                    throw Util.missingProperty("icon", "icon", reader);
                }
                if (load == null) {
                    throw Util.missingProperty("load", "load", reader);
                }
                if (oports == null) {
                    throw Util.missingProperty("oports", "oports", reader);
                }
                if (osType == null) {
                    throw Util.missingProperty("osType", "osType", reader);
                }
                if (tports == null) {
                    throw Util.missingProperty("tports", "tports", reader);
                }

                // load and osType are boxed again for the varargs call. The mask tells the
                // constructor which optional parameters to default, and the final null fills the
                // marker parameter. An exception thrown inside the Server constructor arrives
                // wrapped in InvocationTargetException.
                result = constructor.newInstance(
                        alisaName,
                        city,
                        country,
                        countryName,
                        groupName,
                        host,
                        icon,
                        load.intValue(),
                        oports,
                        osType.intValue(),
                        tports,
                        userName,
                        passWord,
                        encryptPort,
                        mask,
                        null
                );
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, whether JsonDataException, IOException or a reflection
            // exception, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes every key in the order of options, with required strings going through stringAdapter
     * and the two integers going directly to the writer.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Server server = (Server) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(server, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("alisa_name");
        this.stringAdapter.toJson(writer, server.alisaName);
        writer.name("city");
        this.stringAdapter.toJson(writer, server.city);
        writer.name("country");
        this.stringAdapter.toJson(writer, server.country);
        writer.name("country_name");
        this.stringAdapter.toJson(writer, server.countryName);
        writer.name("group_name");
        this.stringAdapter.toJson(writer, server.groupName);
        writer.name("host");
        this.stringAdapter.toJson(writer, server.host);
        writer.name("icon");
        this.stringAdapter.toJson(writer, server.icon);
        writer.name("load");
        // Writes the value and then the name of the next property
        writer.value(server.load).name("oports");
        this.stringAdapter.toJson(writer, server.oports);
        writer.name("osType");
        writer.value(server.osType).name("tports");
        this.stringAdapter.toJson(writer, server.tports);
        writer.name("userName");
        // The three optional properties go through nullableStringAdapter, the same adapter fromJson
        // reads them with.
        this.nullableStringAdapter.toJson(writer, server.userName);
        writer.name("passWord");
        this.nullableStringAdapter.toJson(writer, server.passWord);
        writer.name("encryptPort");
        this.nullableStringAdapter.toJson(writer, server.encryptPort);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(Server)".
        StringBuilder builder = new StringBuilder(29);
        builder.append("GeneratedJsonAdapter(");
        builder.append("Server");
        builder.append(')');
        return builder.toString();
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown unchanged. The return
        // type only lets callers write throw rethrow(...), since the method never returns.
        throw (T) thrown;
    }
}
