package util

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable

object WifiUtils {

    /** The connection info and its scan entry (null when the network is not in the scan list). */
    class WifiData(val wifiInfo: WifiInfo?, val scanResult: ScanResult?) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(wifiInfo, flags)
            dest.writeParcelable(scanResult, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WifiData> {
                override fun createFromParcel(source: Parcel) = WifiData(
                    source.readParcelable(WifiInfo::class.java.classLoader),
                    source.readParcelable(ScanResult::class.java.classLoader),
                )

                override fun newArray(size: Int) = arrayOfNulls<WifiData>(size)
            }
        }
    }

    /** The SSID without the quotes WifiInfo adds; null when it is unknown. */
    fun ssidOf(info: WifiInfo?): String? =
        info?.ssid?.takeIf { it != WifiManager.UNKNOWN_SSID }?.removeSurrounding("\"")
}
