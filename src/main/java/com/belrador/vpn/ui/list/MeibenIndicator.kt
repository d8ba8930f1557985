/*
 * Pager indicator view that paints a filled rounded rectangle in the primary colour behind the
 * title at the selected index. The tab strip supplies title bounds through onPositionDataProvide
 * and the current page through onPageSelected. Each call redraws, and onDraw combines the two.
 */
package com.belrador.vpn.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.vpnproxy.flyvpn.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Draws a rounded block behind the selected page title.
 */
class MeibenIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private var positions: List<PositionData> = emptyList()
    private var selectedIndex = 0

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        invalidate()
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before position data arrives, or when the selected index has no entry.
        val position = positions.getOrNull(selectedIndex) ?: return
        // Half the height as the radius gives pill-shaped ends; a title 40 px high gets 20 px
        // corners.
        val radius = (position.mBottom - position.mTop) / 2f
        canvas.drawRoundRect(
            position.mLeft.toFloat(),
            position.mTop.toFloat(),
            position.mRight.toFloat(),
            position.mBottom.toFloat(),
            radius,
            radius,
            paint,
        )
    }
}
