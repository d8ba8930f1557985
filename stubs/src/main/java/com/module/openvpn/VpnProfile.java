// Stand-in for the OpenVPN engine's profile, which no registry serves: the fields the app sets.
package com.module.openvpn;

public class VpnProfile {
    public String mUsername;
    public String mPassword;
    public int mAuthenticationType;
    public boolean mCheckRemoteCN = true;
}
