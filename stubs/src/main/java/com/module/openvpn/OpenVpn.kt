// Stand-in for the OpenVPN engine, which no registry serves (see SocketVpn).
package com.module.openvpn

import android.content.Context
import com.module.engine.SocketVpn
import factory.VpnFactory
import model.VpnType

class OpenVpn : SocketVpn() {
    override fun getType(): VpnType = TYPE

    companion object : VpnType("OpenVPN") {
        @JvmField
        val TYPE: VpnType = this
    }
}

/** Found through ServiceLoader, as the OpenVPN module's factory is. */
class OpenVpnPlugin : VpnFactory {
    override fun getType(): VpnType = OpenVpn.TYPE

    override fun createVpn() = OpenVpn()

    override fun attachContext(context: Context) {}
}
