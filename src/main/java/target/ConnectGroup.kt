package target

import model.VpnType

/** Targets tried in order with one kind of VPN. */
class ConnectGroup(val type: VpnType, val targets: List<ConnectTarget>)
