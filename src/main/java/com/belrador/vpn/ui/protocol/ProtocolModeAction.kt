/*
 * Switches the VPN protocol mode: in the activity's lifecycle scope it disconnects, waits until
 * the state is NOT_CONNECTED, then saves the chosen mode.
 */
package com.belrador.vpn.ui.protocol

import androidx.lifecycle.lifecycleScope
import com.module.vpncore.base.VPN
import kotlinx.coroutines.launch

class ProtocolModeAction(private val activity: SwitchProtocolActivity, private val mode: Int) {
    operator fun invoke() {
        activity.lifecycleScope.launch {
            activity.vpnPresenter.disconnect(true)
            activity.vpnPresenter.waitState(VPN.VPNState.NOT_CONNECTED)
            activity.saveProtocol(mode)
        }
    }
}
