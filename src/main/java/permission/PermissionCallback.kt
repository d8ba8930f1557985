package permission

/** Receives the outcome of a [PermissionRequest] once. */
interface PermissionCallback {
    fun onResult(permissions: List<String>?, areAllGranted: Boolean)
}
