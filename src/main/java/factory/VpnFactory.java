package factory;

import android.content.Context;

import com.module.vpncore.base.VPN;

import model.VpnType;

/**
 * Creates VPN engines for one VpnType; unless overridden, init only attaches the context.
 */
public interface VpnFactory {
    VpnType getType();

    VPN createVpn();

    void attachContext(Context context);

    default void init(Context context) {
        attachContext(context);
    }
}
