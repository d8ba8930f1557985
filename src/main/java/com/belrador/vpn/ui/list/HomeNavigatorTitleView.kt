package com.belrador.vpn.ui.list

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.vpnproxy.flyvpn.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A page title of the server list's tab strip: white while its page is selected, grey otherwise.
 */
class HomeNavigatorTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    init {
        gravity = Gravity.CENTER
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(Color.WHITE)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
}
