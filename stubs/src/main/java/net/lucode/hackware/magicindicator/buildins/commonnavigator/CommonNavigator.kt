// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views over the adapter's indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context) : FrameLayout(context) {
    private var adapter: CommonNavigatorAdapter? = null
    private var indicator: IPagerIndicator? = null
    private val titleContainer = LinearLayout(context)
    private var selectedIndex = 0

    /**
     * Only stored; titles are built on attach, so a later adapter shows nothing until reattached,
     * while the library rebuilds at once.
     */
    fun setAdapter(adapter: CommonNavigatorAdapter) {
        this.adapter = adapter
    }

    /** Builds the title views and the indicator from the adapter. */
    fun onAttachToMagicIndicator() {
        removeAllViews()
        titleContainer.removeAllViews()
        val adapter = adapter ?: return
        indicator = adapter.getIndicator(context).also {
            addView(it as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        for (index in 0 until adapter.getCount()) {
            val titleView = adapter.getTitleView(context, index) as View
            // Titles share the width equally, as in the library's adjust mode, not its default
            // content-sized scrolling row.
            titleContainer.addView(titleView, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        addView(titleContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        onPageSelected(selectedIndex)
    }

    fun onPageSelected(position: Int) {
        selectedIndex = position
        val count = titleContainer.childCount
        for (index in 0 until count) {
            val titleView = titleContainer.getChildAt(index) as IPagerTitleView
            if (index == position) titleView.onSelected(index, count) else titleView.onDeselected(index, count)
        }
        indicator?.onPageSelected(position)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        indicator?.onPositionDataProvide(
            (0 until titleContainer.childCount).map {
                val titleView = titleContainer.getChildAt(it)
                PositionData(titleView.left, titleView.top, titleView.right, titleView.bottom)
            }
        )
    }
}
