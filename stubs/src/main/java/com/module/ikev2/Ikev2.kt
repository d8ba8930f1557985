// Stand-in for the IKEv2 engine, which no registry serves (see SocketVpn).
package com.module.ikev2

import com.module.engine.SocketVpn
import model.VpnType

class Ikev2 : SocketVpn() {
    override fun getType(): VpnType = TYPE

    companion object : VpnType("IKEv2") {
        @JvmField
        val TYPE: VpnType = this
    }
}
