/*
 * Supplies the channel that VpnRegistry.prepare registers, and a channel id for a context.
 */
package factory;

import android.app.NotificationChannel;
import android.content.Context;

public interface NotificationChannelFactory {
    NotificationChannel createChannel(Context context);

    String getChannelId(Context context);
}
