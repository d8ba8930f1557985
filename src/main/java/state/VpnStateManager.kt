package state

import com.module.vpncore.base.VPN
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The one holder of the VPN state: the running VPN reports here, screens and listeners read it. */
object VpnStateManager {
    val listeners = CopyOnWriteArrayList<VPN.VPNStateListener>()

    private val mutableStates = MutableStateFlow(VPN.VPNState.NOT_CONNECTED)
    val states: StateFlow<VPN.VPNState> = mutableStates

    val state: VPN.VPNState get() = mutableStates.value

    fun update(state: VPN.VPNState) {
        mutableStates.value = state
        listeners.forEach { it.onStateChanged(state) }
    }
}
