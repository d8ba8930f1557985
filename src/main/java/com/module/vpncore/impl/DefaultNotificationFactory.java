/*
 * Builds the ongoing VPN status notification from a connection state and traffic counters. The
 * title string is chosen from the state. When connected, the text shows formatted totals and
 * speeds. In any other state, the app label becomes the title and the state text becomes the
 * message. The notification is posted to the channel whose id comes from the channel factory held
 * in VpnRegistry. buildDefault takes its counters from TrafficStats.
 */
package com.module.vpncore.impl;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;

import androidx.core.app.NotificationCompat;

import com.module.vpncore.base.VPN;
import com.vpnproxy.flyvpn.R;

import kotlin.NoWhenBranchMatchedException;

import core.TrafficStats;
import core.VpnRegistry;

import factory.NotificationChannelFactory;
import factory.NotificationFactory;

import util.ByteCountFormatter;

public final class DefaultNotificationFactory implements NotificationFactory {
  /**
   * 0 means no icon is set, and build refuses to run until a drawable id is assigned, which
   * VpnInitializer does.
   */
  public static int notificationIcon = 0;

  public static final class NotificationFactoryException extends RuntimeException {
    public NotificationFactoryException(String message) {
      super(message);
    }
  }

  @Override
  public Notification build(Context context, VPN.VPNState state, long totalIn, long diffIn, long totalOut, long diffOut) {
    if (notificationIcon == 0) {
      throw new NotificationFactoryException("The notification icon is not set");
    }

    int titleStringId;
    switch (state) {
      case CONNECTED:
        titleStringId = R.string.vpn_connected;
        break;
      case CONNECTING:
        titleStringId = R.string.vpn_connecting;
        break;
      case CONNECT_FAIL:
        titleStringId = R.string.vpn_connect_fail;
        break;
      // DISCONNECTING reuses the connecting title, so both transitional states read the same.
      case DISCONNECTING:
        titleStringId = R.string.vpn_connecting;
        break;
      case NOT_CONNECTED:
        titleStringId = R.string.vpn_not_connected;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    CharSequence title = context.getString(titleStringId);
    CharSequence message;
    if (state == VPN.VPNState.CONNECTED) {
      Resources resources = context.getResources();
      // totalIn and totalOut are formatted unchanged. diffIn and diffOut are counts of two
      // seconds, halved first, e.g. 4096 is formatted as 2048 a second. The four strings fill
      // statusline_bytecount in this order.
      String download = ByteCountFormatter.format(totalIn, false, resources);
      String downloadSpeed = ByteCountFormatter.format(diffIn / 2, true, resources);
      String upload = ByteCountFormatter.format(totalOut, false, resources);
      String uploadSpeed = ByteCountFormatter.format(diffOut / 2, true, resources);
      message = context.getString(R.string.statusline_bytecount, download, downloadSpeed, upload, uploadSpeed);
    } else {
      // Outside the connected state there are no byte counts to show, so the state text moves into
      // the message line and the app label becomes the title.
      message = title;
      title = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }

    // The channel id is taken from the registered factory so it matches the channel created at
    // startup.
    NotificationChannelFactory channelFactory = VpnRegistry.notificationChannelFactory;
    String id = channelFactory.getChannelId(context);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
    builder.setSmallIcon(notificationIcon);
    builder.setContentTitle(title);
    builder.setContentText(message);
    VpnRegistry.prepare(context);
    return builder.build();
  }

  @Override
  public Notification buildDefault(Context context, VPN.VPNState state) {
    // The snapshot of counters is passed as-is, so the speed figures are halved in build just as
    // for direct callers.
    return build(context, state, TrafficStats.totalIn, TrafficStats.diffIn, TrafficStats.totalOut, TrafficStats.diffOut);
  }
}
