package state

import com.belrador.vpn.vpn.VpnPresenter
import com.module.vpncore.base.VPN

/** Runs the presenter's auto-disconnect timer while the VPN is connected. */
class VpnStateListener(private val presenter: VpnPresenter) : VPN.VPNStateListener {
    override fun onStateChanged(state: VPN.VPNState) {
        if (state == VPN.VPNState.CONNECTED) presenter.startDisconnectJob() else presenter.cancelDisconnectJob()
    }
}
