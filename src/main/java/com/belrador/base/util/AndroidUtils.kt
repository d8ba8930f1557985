package com.belrador.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.net.NetworkInterface
import java.util.Locale

/** The device fields the API requests carry. */
object AndroidUtils {

    @SuppressLint("HardwareIds")
    fun getAid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The advertising id needs Google Play services, which the app does not ship: none is sent. */
    fun getAdid(context: Context): String = ""

    /** True while a VPN tunnel interface is up. */
    fun isVpn(): Boolean = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("ipsec")) }

    fun getCountry(): String = Locale.getDefault().country

    fun getLang(): String = Locale.getDefault().language

    fun getPkg(context: Context): String = context.packageName

    private fun telephony(context: Context) =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    fun getPlmn(context: Context): String = telephony(context)?.networkOperator ?: ""

    fun getSimCountryIso(context: Context): String = telephony(context)?.simCountryIso ?: ""

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    /** The install time, in milliseconds. */
    fun getFirstOpen(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
}
