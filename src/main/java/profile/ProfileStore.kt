package profile

import com.module.openvpn.VpnProfile

/** The OpenVPN profile the next connect uses. */
object ProfileStore {
    var profile: VpnProfile? = VpnProfile()
}
