// Stand-in for MagicIndicator's MagicIndicator (the library is not served by any registry): holds the navigator view.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let {
                addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                it.onAttachToMagicIndicator()
            }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
