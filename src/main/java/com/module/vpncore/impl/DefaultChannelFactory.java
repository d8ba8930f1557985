/*
 * Builds the Android notification channel that VPN status notifications are posted to, and reports
 * that channel's id. The id is the package name followed by ".vpn".
 */
package com.module.vpncore.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import com.vpnproxy.flyvpn.R;

import factory.NotificationChannelFactory;

public class DefaultChannelFactory implements NotificationChannelFactory {

  @Override
  public NotificationChannel createChannel(Context context) {
    String id = context.getPackageName() + ".vpn";
    // Low importance posts the notification without sound, and lights and vibration are turned off
    // below.
    NotificationChannel notificationChannel = new NotificationChannel(id, "VPN State", NotificationManager.IMPORTANCE_LOW);
    notificationChannel.enableLights(false);
    notificationChannel.enableVibration(false);
    notificationChannel.setLightColor(Color.BLUE);
    notificationChannel.setDescription(context.getString(R.string.permanent_notification_description));
    // VISIBILITY_SECRET keeps the notification off the lock screen.
    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    return notificationChannel;
  }

  @Override
  public String getChannelId(Context context) {
    // This must return the same id that createChannel uses, or notifications would target a
    // channel that does not exist.
    return context.getPackageName() + ".vpn";
  }
}
