/*
 * Lets the user pick one of four protocol cards, where a card's position in the list is the mode
 * number it saves. A tap runs ProtocolModeAction, so a mode chosen from a card is saved only after
 * the VPN has reached the not-connected state.
 */
package com.belrador.vpn.ui.protocol

import android.app.Activity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.SwitchProtocolBinding
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.connectMode
import com.belrador.vpn.ui.base.AppActivity
import com.belrador.vpn.vpn.VpnPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("TooManyFunctions")
@AndroidEntryPoint(AppActivity::class)
class SwitchProtocolActivity : Hilt_SwitchProtocolActivity<SwitchProtocolBinding>() {

    private val viewModelLazy = viewModels<SwitchProtocolViewModel>()
    @Inject
    lateinit var vpnPresenter: VpnPresenter

    override fun SwitchProtocolBinding.initView() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The order here matters: index n is both the protocol entry that styles the card and the
        // mode it saves, so protocolCard2 saves mode 2.
        val cards = listOf(
            protocolCard0,
            protocolCard1,
            protocolCard2,
            protocolCard3
        )

        // Entry n of each emitted list styles card n, and a disabled entry leaves its card at 0.4
        // alpha and ignoring taps.
        viewModelLazy.value.protocolState.observe(this@SwitchProtocolActivity, Observer { protocols ->
            protocols.forEachIndexed { index, protocolConfig ->
                cards[index].alpha = if (protocolConfig.enabled) 1f else 0.4f
                cards[index].isEnabled = protocolConfig.enabled
            }
        })
        cards.forEachIndexed { index, card ->
            card.setOnClickListener {
                // The VPN is disconnected before the new mode is saved
                ProtocolModeAction(this@SwitchProtocolActivity, index)()
            }
        }
    }

    /**
     * Writes the mode to the preferences and to the VPS manager's protocolMode, then returns
     * RESULT_OK to the caller and closes.
     */
    fun saveProtocol(mode: Int) {
        val vpsManager = viewModelLazy.value.vpsManager
        Preferences.connectMode = mode
        vpsManager.protocolMode.value = mode
        setResult(Activity.RESULT_OK)
        finish()
    }
}
