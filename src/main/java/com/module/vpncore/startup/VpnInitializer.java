/*
 * Registers the VPN core components once per process at startup. It fills in default notification
 * factories only where none were set beforehand, sets the notification icon, and registers and
 * initialises each VpnFactory found through ServiceLoader. It then creates the notification
 * channel on Android O and later and loads the package filter list. InitState.initialized guards
 * the whole sequence, so repeated create calls do nothing after a run that finished.
 */
package com.module.vpncore.startup;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.startup.Initializer;

import com.module.vpncore.impl.DefaultChannelFactory;
import com.module.vpncore.impl.DefaultNotificationFactory;
import com.vpnproxy.flyvpn.R;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import core.InitState;
import core.VpnRegistry;

import factory.NotificationChannelFactory;
import factory.VpnFactory;

import model.VpnType;

import util.PackageFilter;

public final class VpnInitializer implements Initializer {

  @Override
  public Object create(Context context) {
    // The flag is set only at the end, so if any step throws, it stays false and the next call
    // repeats the whole sequence.
    if(!InitState.initialized) {
      Context appContext = context.getApplicationContext();
      // A factory assigned before this point is kept; the default is only a fallback.
      if (VpnRegistry.notificationChannelFactory == null) {
        VpnRegistry.notificationChannelFactory = new DefaultChannelFactory();
      }
      if (VpnRegistry.notificationFactory == null) {
        VpnRegistry.notificationFactory = new DefaultNotificationFactory();
      }
      DefaultNotificationFactory.notificationIcon = R.drawable.ic_notification;

      // Factories are keyed by type, so a second factory with the same type replaces the first in
      // the map, although both have had init called.
      for (VpnFactory vpnFactory : ServiceLoader.load(VpnFactory.class)) {
        VpnType type = vpnFactory.getType();
        VpnRegistry.factories.put(type, vpnFactory);
        vpnFactory.init(appContext);
      }

      // Notification channels exist only on API 26 and later; earlier versions post without one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannelFactory channelFactory = VpnRegistry.notificationChannelFactory;
        NotificationChannel notificationChannel = channelFactory.createChannel(appContext);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(appContext);
        notificationManagerCompat.createNotificationChannel(notificationChannel);
      }

      // Double-checked locking makes only one thread load the list. The flag is set even when the
      // list is empty, so an empty result is not loaded again.
      if (!PackageFilter.initialized) {
        synchronized (PackageFilter.class) {
          if (!PackageFilter.initialized) {
            List<String> packages = PackageFilter.load(appContext);
            if (!packages.isEmpty()) {
              PackageFilter.packages.addAll(packages);
            }
            PackageFilter.initialized = true;
          }
        }
      }
      InitState.initialized = true;
    }

    return Unit.INSTANCE;
  }

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return CollectionsKt.emptyList();
  }
}
