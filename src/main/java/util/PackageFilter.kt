package util

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/** The apps kept outside the VPN, saved so they survive a restart. */
object PackageFilter {
    @JvmField
    var initialized = false

    @JvmField
    val packages = CopyOnWriteArraySet<String>()

    internal fun prefs(context: Context) = context.getSharedPreferences("vpn_core", Context.MODE_PRIVATE)

    @JvmStatic
    fun load(context: Context): List<String> =
        prefs(context).getStringSet("no_vpn_packages", emptySet())!!.toList()
}
