/*
 * Reads and writes ConfigModel as a JSON object with Moshi. fromJson walks the object once,
 * matches each key against options by index and decodes it with one of the delegate adapters built
 * in the constructor. For each property with a declared default that it reads, it clears a bit in
 * mask. After the object ends, a mask showing every defaulted property present leads to the plain
 * constructor. Otherwise the Kotlin default-argument constructor is found by reflection, cached in
 * constructorCache and given the mask, so absent properties take their defaults. toJson writes the
 * properties back in declaration order.
 */
package com.library.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigModel>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order. Adding a property means appending both a name here and
     * a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adCfgs",
        "configForceUpdate", "ipAdSwitch", "listAdSwitch", "status", "vgfCkLimit", "vgfConnOpAd",
        "vgfInterval", "vgfOpTime", "vgfCountryConn", "vpConTimeMax", "reportBackAd", "connectModes",
        "noVpnPackage", "fbCloseSize", "wifiAd", "phoneBoostAd", "speedTestAd", "ipBackAd", "extraFeatureBackAd")

    /**
     * The third argument to each moshi.adapter call is only the property name Moshi reports in
     * error messages.
     */
    private val adCfgsAdapter: JsonAdapter<List<AdCfg>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdCfg::class.java), emptySet(),
            "adCfgs")

    private val configForceUpdateAdapter: JsonAdapter<ConfigForceUpdate?>
            = moshi.adapter(ConfigForceUpdate::class.java, emptySet(), "configForceUpdate")

    /**
     * This one adapter decodes and encodes every Boolean property, just as intAdapter serves every
     * Int and stringAdapter both String properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "ipAdSwitch")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "vgfCountryConn")

    private val connectModesAdapter: JsonAdapter<List<ConnectMode>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConnectMode::class.java),
            emptySet(), "connectModes")

    /**
     * Holds the default-argument constructor once it is found, so later decodes skip the
     * reflective lookup. It is volatile so other threads see the stored value; concurrent first
     * calls at worst each look it up and store the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<ConfigModel>? = null

    override fun fromJson(reader: JsonReader): ConfigModel? {
        var adCfgs: List<AdCfg>? = null
        var configForceUpdate: ConfigForceUpdate? = null
        // Placeholders such as false and 0 never become the result for an absent key. The
        // still-set mask bit makes the default constructor substitute the declared default
        // instead, for example true for ipAdSwitch.
        var ipAdSwitch = false
        var listAdSwitch = false
        // Required properties start as null so that a missing key can be told apart and reported
        // through missingProperty once the whole object has been read.
        var status: Int? = null
        var vgfCkLimit = 0
        var vgfConnOpAd: Boolean? = null
        var vgfInterval: Int? = null
        var vgfOpTime: Int? = null
        var vgfCountryConn: String?=null
        var vpConTimeMax = 0
        var reportBackAd = false
        var connectModes: List<ConnectMode>? = null
        var noVpnPackage: String? = null
        var fbCloseSize = 0
        var wifiAd
        = false
        var phoneBoostAd = false
        var speedTestAd = false
        var ipBackAd = false
        var extraFeatureBackAd = false
        // Starts with all 32 bits set, and bit n stands for constructor parameter n. Reading a
        // defaulted property clears its bit, so a bit still set later means the default should be
        // used.
        var mask = -1
        reader.beginObject()
        // A key repeated in the object simply overwrites the earlier value, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are discarded together with their whole value,
                    // nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a non-null property fails with unexpectedNull
                    // rather than falling back to the default. The same holds for every branch
                    // below that throws it.
                    adCfgs = adCfgsAdapter.fromJson(reader) ?: throw unexpectedNull("adCfgs",
                        "adCfgs", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    // configForceUpdate is nullable, so an explicit null is kept and still clears
                    // bit 1; its default is null as well.
                    configForceUpdate=configForceUpdateAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    ipAdSwitch = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("ipAdSwitch",
                        "ipAdSwitch", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    listAdSwitch = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("listAdSwitch",
                        "listAdSwitch", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    // status has no default, so no bit is cleared. Its presence is checked after
                    // endObject instead, as it is for vgfConnOpAd, vgfInterval and vgfOpTime.
                    status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
                        reader)
                }

                5 -> {
                    vgfCkLimit = intAdapter.fromJson(reader) ?: throw unexpectedNull("vgfCkLimit",
                        "vgfCkLimit", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    vgfConnOpAd = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("vgfConnOpAd",
                        "vgfConnOpAd", reader)
                }

                7 -> {
                    vgfInterval = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("vgfInterval", "vgfInterval", reader)
                }
                8 -> {
                    vgfOpTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("vgfOpTime",
                        "vgfOpTime", reader)
                }
                9 -> {
                    // vgfCountryConn and noVpnPackage accept null and have no default. An absent
                    // key therefore leaves them null and clears no bit.
                    vgfCountryConn = stringAdapter.fromJson(reader)
                }
                10 -> {
                    vpConTimeMax = intAdapter.fromJson(reader) ?: throw unexpectedNull("vpConTimeMax",
                        "vpConTimeMax", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    reportBackAd = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("reportBackAd",
                        "reportBackAd", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    connectModes = connectModesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("connectModes", "connectModes", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> noVpnPackage = stringAdapter.fromJson(reader)
                14 -> {
                    fbCloseSize = intAdapter.fromJson(reader) ?: throw unexpectedNull("fbCloseSize",
                        "fbCloseSize", reader)
                    mask = mask and 0x4000.inv()
                }
                15-> {
                    wifiAd=booleanAdapter.fromJson(reader) ?: throw unexpectedNull("wifiAd",
                        "wifiAd", reader)
                    mask = mask and 0x8000.inv()
                }
                16-> {
                    phoneBoostAd=booleanAdapter.fromJson(reader) ?: throw unexpectedNull("phoneBoostAd",
                        "phoneBoostAd", reader)
                    mask = mask and 0x10000.inv()
                }
                17-> {
                    speedTestAd=booleanAdapter.fromJson(reader) ?: throw unexpectedNull("speedTestAd",
                        "speedTestAd", reader)
                    mask = mask and 0x20000.inv()
                }
                18-> {
                    ipBackAd=booleanAdapter.fromJson(reader) ?: throw unexpectedNull("ipBackAd",
                        "ipBackAd", reader)
                    mask = mask and 0x40000.inv()
                }
                19-> {
                    extraFeatureBackAd=booleanAdapter.fromJson(reader) ?: throw unexpectedNull("extraFeatureBackAd",
                        "extraFeatureBackAd", reader)
                    mask = mask and 0x80000.inv()
                }
            }
        }
        // The object is closed before the result is built, so the reader sits past this object for
        // any enclosing adapter even when a missingProperty error follows.
        reader.endObject()
        // Every property with a default value was present in the JSON.
        if (mask == -1039408) {
            // The casts on adCfgs and connectModes hold here because their bits are cleared only
            // after a non-null value was assigned. Required properties are checked in parameter
            // order, so when several are absent, status is the one reported.
            return ConfigModel(
                adCfgs = adCfgs as List<AdCfg>,
                configForceUpdate = configForceUpdate,
                ipAdSwitch = ipAdSwitch,
                listAdSwitch = listAdSwitch,
                status = status ?: throw missingProperty("status", "status", reader),
                vgfCkLimit = vgfCkLimit,
                vgfConnOpAd = vgfConnOpAd ?: throw missingProperty("vgfConnOpAd", "vgfConnOpAd", reader),
                vgfInterval = vgfInterval ?: throw missingProperty("vgfInterval", "vgfInterval", reader),
                vgfOpTime = vgfOpTime ?: throw missingProperty("vgfOpTime", "vgfOpTime", reader),
                vgfCountryConn = vgfCountryConn,
                vpConTimeMax = vpConTimeMax,
                reportBackAd = reportBackAd,
                connectModes = connectModes as List<ConnectMode>,
                noVpnPackage = noVpnPackage,
                fbCloseSize = fbCloseSize,
                wifiAd = wifiAd,
                phoneBoostAd = phoneBoostAd,
                speedTestAd = speedTestAd,
                ipBackAd = ipBackAd,
                extraFeatureBackAd = extraFeatureBackAd,
            )
        } else {
            // The type list mirrors ConfigModel's 20 parameters in order, followed by the int mask
            // and the marker parameter of Kotlin's default-argument constructor. Any change to the
            // data class's parameters must be copied here, or the lookup throws
            // NoSuchMethodException.
            val localConstructor = this.constructorCache ?:
            ConfigModel::class.java.getDeclaredConstructor(List::class.java,
                ConfigForceUpdate::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,Boolean::class.javaPrimitiveType,Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // Placeholder values for absent properties are passed but ignored wherever their mask
            // bit is set, and the trailing null fills the marker parameter. Missing required
            // properties still throw missingProperty before the constructor runs.
            return localConstructor.newInstance(
                adCfgs, configForceUpdate, ipAdSwitch, listAdSwitch, status ?: throw missingProperty("status", "status", reader),
                vgfCkLimit, vgfConnOpAd ?: throw missingProperty("vgfConnOpAd", "vgfConnOpAd", reader),
                vgfInterval ?: throw missingProperty("vgfInterval", "vgfInterval", reader), vgfOpTime ?: throw missingProperty("vgfOpTime", "vgfOpTime", reader),
                vgfCountryConn, vpConTimeMax, reportBackAd,
                connectModes, noVpnPackage, fbCloseSize,wifiAd,phoneBoostAd,speedTestAd,ipBackAd,extraFeatureBackAd,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfigModel?) {
        // A null model is rejected with IllegalArgumentException, so callers needing null output
        // must wrap this adapter with nullSafe().
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        // Every property is written in declaration order, including values that equal their
        // defaults.
        writer.beginObject()
        writer.name("adCfgs")
        adCfgsAdapter.toJson(writer, value.adCfgs)
        writer.name("configForceUpdate")
        configForceUpdateAdapter.toJson(writer, value.configForceUpdate)
        writer.name("ipAdSwitch")
        booleanAdapter.toJson(writer, value.ipAdSwitch)
        writer.name("listAdSwitch")
        booleanAdapter.toJson(writer, value.listAdSwitch)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("vgfCkLimit")
        intAdapter.toJson(writer, value.vgfCkLimit)
        writer.name("vgfConnOpAd")
        booleanAdapter.toJson(writer, value.vgfConnOpAd)
        writer.name("vgfInterval")
        intAdapter.toJson(writer, value.vgfInterval)
        writer.name("vgfOpTime")
        intAdapter.toJson(writer, value.vgfOpTime)
        writer.name("vgfCountryConn")
        stringAdapter.toJson(writer, value.vgfCountryConn)
        writer.name("vpConTimeMax")
        intAdapter.toJson(writer, value.vpConTimeMax)
        writer.name("reportBackAd")
        booleanAdapter.toJson(writer, value.reportBackAd)
        writer.name("connectModes")
        connectModesAdapter.toJson(writer, value.connectModes)
        writer.name("noVpnPackage")
        stringAdapter.toJson(writer, value.noVpnPackage)
        writer.name("fbCloseSize")
        intAdapter.toJson(writer, value.fbCloseSize)
        writer.name("wifiAd")
        booleanAdapter.toJson(writer, value.wifiAd)
        writer.name("phoneBoostAd")
        booleanAdapter.toJson(writer, value.phoneBoostAd)
        writer.name("speedTestAd")
        booleanAdapter.toJson(writer, value.speedTestAd)
        writer.name("ipBackAd")
        booleanAdapter.toJson(writer, value.ipBackAd)
        writer.name("extraFeatureBackAd")
        booleanAdapter.toJson(writer, value.extraFeatureBackAd)
        writer.endObject()
    }

    /**
     * The returned text only labels this adapter, for example when the adapter is printed while
     * debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigModel)"
    }
}
