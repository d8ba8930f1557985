package factory;

import android.app.Notification;
import android.content.Context;

import com.module.vpncore.base.VPN;

/**
 * buildDefault takes only the state; build also takes the four traffic counters kept in
 * TrafficStats.
 */
public interface NotificationFactory {
    Notification build(Context context, VPN.VPNState state, long totalIn, long diffIn, long totalOut, long diffOut);

    Notification buildDefault(Context context, VPN.VPNState state);
}
