package app.tunnel;

import xd.t_2;
import xd.w_2;

/**
 * Holds two values in final fields. Neither is checked for null.
 */
public final class TunnelPair {
    public final t_2 first;
    public final w_2 second;

    public TunnelPair(t_2 first, w_2 second) {
        this.first = first;
        this.second = second;
    }
}
