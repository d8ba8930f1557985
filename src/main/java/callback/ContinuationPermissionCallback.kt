package callback

import kotlinx.coroutines.CancellableContinuation
import permission.PermissionCallback
import kotlin.coroutines.resume

/** Resumes the waiting coroutine with whether every permission was granted. */
class ContinuationPermissionCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : PermissionCallback {
    override fun onResult(permissions: List<String>?, areAllGranted: Boolean) {
        continuation.resume(areAllGranted)
    }
}
