/*
 * Process-wide registry. A VpnType without an entry in factories is skipped when connecting. Both
 * notification factories must be set before use, because prepare and the service dereference them
 * with !!.
 */
package core

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import factory.NotificationChannelFactory
import factory.NotificationFactory
import factory.VpnFactory
import model.VpnType

object VpnRegistry {
    @JvmField
    val factories = HashMap<VpnType, VpnFactory>()

    @JvmField
    var notificationFactory: NotificationFactory? = null

    @JvmField
    var notificationChannelFactory: NotificationChannelFactory? = null

    /** Makes sure the channel the VPN notification is posted to exists. */
    @JvmStatic
    fun prepare(context: Context) {
        NotificationManagerCompat.from(context).createNotificationChannel(notificationChannelFactory!!.createChannel(context))
    }
}
