// Stand-in for the ad library's Ad and its show options.
package com.library.ad.bean

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.library.ad.common.AdSize

abstract class Ad {

    abstract fun show(activity: Activity, builder: AdShowOptions.() -> Unit): Boolean
}

class AdShowOptions {
    var lifecycle: Lifecycle? = null
    var container: ViewGroup? = null
    var size: AdSize? = null
    var onClose: (String) -> Unit = {}
}
