package speed

import android.os.Parcel
import android.os.Parcelable
import com.belrador.vpn.ui.speedtest.SpeedTestActivity

/** One speed-test sample: bytes received, milliseconds taken and the ping shown with it. */
class SpeedInfo(val bytes: Long, val elapsed: Long, val ping: Int) : Parcelable {

    /** The bytes per second as a (value, unit) pair; no time elapsed yet reads as zero. */
    fun formatSpeed(): Pair<String, String> =
        SpeedTestActivity.formatSpeed(if (elapsed > 0) bytes * 1000 / elapsed else 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(bytes)
        dest.writeLong(elapsed)
        dest.writeInt(ping)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeedInfo> {
            override fun createFromParcel(source: Parcel) =
                SpeedInfo(source.readLong(), source.readLong(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<SpeedInfo>(size)
        }
    }
}
