package core

/** The traffic counters the notification shows, in the order NotificationFactory.build takes them. */
object TrafficStats {
    @JvmField
    var totalIn = 0L

    @JvmField
    var diffIn = 0L

    @JvmField
    var totalOut = 0L

    @JvmField
    var diffOut = 0L
}
