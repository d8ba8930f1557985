/*
 * Resumes a suspended coroutine with the VPN permission outcome, so a caller can await the
 * fragment's callback: consent gives true and refusal gives false.
 */
package app.vpn;

import kotlinx.coroutines.CancellableContinuation;

public final class PermissionResultAdapter implements VpnPermissionFragment.Listener {
    public final CancellableContinuation<Boolean> continuation;
    public PermissionResultAdapter(CancellableContinuation<? super Boolean> continuation) {
        // The cast narrows the wildcard type so the stored continuation can be resumed with a
        // Boolean.
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final void onResult(boolean granted) {
        continuation.resumeWith(granted);
    }
}
