/*
 * Formats a byte count as one decimal plus a unit, in the first locale of the resources'
 * configuration.
 */
package util

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import kotlin.math.ln
import kotlin.math.pow

object ByteCountFormatter {
    /** Sizes in B/kB/MB/GB (base 1024); speeds in bit/s/kbit/s/Mbit/s/Gbit/s (base 1000). */
    @JvmStatic
    fun format(bytes: Long, speed: Boolean, resources: Resources): String {
        val value = if (speed) bytes * 8 else bytes
        val unit = if (speed) 1000.0 else 1024.0
        // The exponent is the power of unit that the value reaches, clamped to 0..3. For example,
        // 1536 bytes gives about 1.06, which formats as 1.5 kB. An input of 0 gives -infinity,
        // which coerceIn lifts to 0.
        val exp = (ln(value.toDouble()) / ln(unit)).toInt().coerceIn(0, 3)
        val units = if (speed) arrayOf("bit/s", "kbit/s", "Mbit/s", "Gbit/s") else arrayOf("B", "kB", "MB", "GB")
        return String.format(ConfigurationCompat.getLocales(resources.configuration)[0], "%.1f %s", value / unit.pow(exp), units[exp])
    }
}
