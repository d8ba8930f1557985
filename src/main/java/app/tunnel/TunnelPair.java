/*
 * Bundles a receive channel and a send channel as one value; both fields are final and set only by
 * the constructor.
 */
package app.tunnel;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

public final class TunnelPair {
    public final ReceiveChannel<?> first;
    public final SendChannel<?> second;

    public TunnelPair(ReceiveChannel<?> first, SendChannel<?> second) {
        this.first = first;
        this.second = second;
    }
}
