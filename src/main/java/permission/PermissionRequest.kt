package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for runtime permissions through the activity's result registry. Already granted
 * permissions are answered without a dialog.
 */
class PermissionRequest(private val activity: ComponentActivity) {
    private var permissions = emptyArray<String>()

    fun permissions(vararg permissions: String) {
        this.permissions = arrayOf(*permissions)
    }

    /** Sets the callback and starts the request; the callback gets the requested permissions. */
    fun callback(callback: PermissionCallback) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            toString(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // An empty result means the request was cancelled.
            callback.onResult(permissions.toList(), result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(permissions)
    }
}
