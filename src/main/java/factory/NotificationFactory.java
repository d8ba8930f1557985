package factory;

import android.app.Notification;
import android.content.Context;

import com.module.vpncore.base.VPN;

public interface NotificationFactory {
    Notification build(Context context, VPN.VPNState state, long speedIn, long diffIn, long speedOut, long diffOut);

    Notification buildDefault(Context context, VPN.VPNState state);
}
