package app.vpn;

import hd.h_2;

public final class PermissionResultAdapter implements VpnPermissionFragment.Listener {
    public final h_2<Boolean> continuation;
    public PermissionResultAdapter(h_2<? super Boolean> continuation) {
        // The unchecked cast holds because onResult only ever passes Boolean values.
        this.continuation = (h_2<Boolean>) continuation;
    }

    @Override
    public final void onResult(boolean granted) {
        continuation.k(granted);
    }
}
