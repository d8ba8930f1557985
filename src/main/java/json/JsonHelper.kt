package json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The app's one Moshi. */
object JsonHelper {
    /**
     * Models with a checked-in *JsonAdapter use it; other Kotlin models (AdSource, ConnectMode, ...)
     * are read by reflection.
     */
    @JvmField
    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
}
