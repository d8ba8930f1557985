/*
 * Reads and writes AdCfg JSON for Moshi. fromJson matches keys through the options table, decodes
 * each value with the matching delegate adapter, and records in a bit mask which defaulted
 * properties were present. If all of them were present it calls the primary constructor; otherwise
 * it calls Kotlin's synthetic defaults constructor through cached reflection. toJson writes the
 * three properties in a fixed order.
 */
package com.library.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AdCfgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdCfg>() {

    /**
     * Indexes 0 to 2 returned by selectName follow this order, and the when branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adPlace", "adSource", "adSwitch")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adPlace")

    private val listAdSourceAdapter: JsonAdapter<List<AdSource>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdSource::class.java), emptySet(), "adSource")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "adSwitch")

    /**
     * Holds the reflected defaults constructor after the first lookup, so later fallbacks skip
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<AdCfg>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdCfg)"
    }

    override fun fromJson(reader: JsonReader): AdCfg? {
        reader.beginObject()
        var adPlace: String? = null
        var adSource: List<AdSource>? = null
        var adSwitch: Boolean = false
        // Starts with every bit set. Reading adSource clears the bit of value 2 and reading
        // adSwitch clears the bit of value 4.
        var _mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for adPlace throws here; a missing adPlace throws only at
                    // construction.
                    adPlace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPlace", "adPlace", reader)
                }
                1 -> {
                    adSource = listAdSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSource", "adSource", reader)
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    adSwitch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSwitch", "adSwitch", reader)
                    _mask = _mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 means both bits were cleared, so no default is needed. Example: with adSwitch
        // missing, the mask is -1 and not 2, which is -3, so the reflective path runs.
        return if (_mask == -7) {
            AdCfg(
                adPlace = adPlace ?: throw Util.missingProperty("adPlace", "adPlace", reader),
                adSource = Objects.requireNonNull(adSource, "null cannot be cast to non-null type kotlin.collections.List<com.library.network.model.AdSource>")!!,
                adSwitch = adSwitch
            )
        } else {
            // Kotlin's synthetic constructor takes the normal parameters, then an int mask and the
            // marker. Each set bit makes the matching parameter use its declared default.
            val localConstructor = constructorRef ?: AdCfg::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // adSource may still be null and adSwitch false here. The set mask bits make the
            // constructor use their defaults instead.
            localConstructor.newInstance(adPlace ?: throw Util.missingProperty("adPlace", "adPlace", reader), adSource, adSwitch, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdCfg?) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        var nonNullValue: AdCfg = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("adPlace")
        stringAdapter.toJson(writer, nonNullValue.adPlace)

        writer.name("adSource")
        listAdSourceAdapter.toJson(writer, nonNullValue.adSource)

        writer.name("adSwitch")
        booleanAdapter.toJson(writer, nonNullValue.adSwitch)

        writer.endObject()
    }
}
