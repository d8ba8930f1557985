package com.belrador.vpn.ui.faq

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Toggles the tapped FAQ entry. The payload makes the adapter rebind it partially, so the arrow
 * animates.
 */
class ClickHandler(private val adapter: FaqAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        item.expanded = !item.expanded
        this.adapter.notifyItemChanged(position, item)
    }
}
