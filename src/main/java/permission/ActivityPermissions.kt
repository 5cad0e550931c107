/*
 * Requests one runtime permission and suspends until the user answers. An answer already known is
 * returned at once.
 */
package permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import provider.ActivityProvider
import kotlin.coroutines.resume

/** Asks through the current activity's result registry, which shows the platform's permission request. */
class ActivityPermissions(private val activityProvider: ActivityProvider) : Permissions {
    /**
     * The whole request runs on the main dispatcher, whatever dispatcher the caller uses.
     */
    override suspend fun request(permission: String): PermissionResult = withContext(Dispatchers.Main) {
        // With no current ComponentActivity, the result is Denied(false) and nothing is asked.
        val activity = activityProvider.getCurrentActivity() as? ComponentActivity
            ?: return@withContext PermissionResult.Denied(false)
        // A permission already granted returns at once, with no dialog and no registry entry.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return@withContext PermissionResult.Granted
        }
        suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<String>
            // A keyed registration without a lifecycle owner must be unregistered by hand, which
            // happens here in the callback and on cancellation. The key includes the permission,
            // so requests for different permissions do not collide.
            launcher = activity.activityResultRegistry.register("permission:$permission", ActivityResultContracts.RequestPermission()) { granted ->
                launcher.unregister()
                // Denied carries the answer of shouldShowRequestPermissionRationale, read after
                // the user's choice.
                continuation.resume(if (granted) PermissionResult.Granted
                    else PermissionResult.Denied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)))
            }
            // Cancelling the coroutine also unregisters, so the registry entry does not outlive
            // the caller.
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permission)
        }
    }
}
