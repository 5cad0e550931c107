/*
 * Fetches the Firebase Cloud Messaging token and sends it to the server in a PUT as a DeviceUpdate
 * body.
 */
package device

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/** The server's record of this device (path chosen here: the code names none). */
interface DeviceApi {
    @PUT("v1/users/me/device")
    suspend fun updateDevice(@Body device: DeviceUpdate): Response<Unit>
}

data class DeviceUpdate(val pushToken: String)

/** Sends this device's current push token to the server, so that the passenger's ride updates reach it. */
class UpdateDeviceUseCase(private val deviceApi: DeviceApi, private val messaging: FirebaseMessaging) {
    suspend operator fun invoke() {
        // Tasks.await blocks until the token task ends and throws on the main thread, so invoke
        // must run off it.
        deviceApi.updateDevice(DeviceUpdate(Tasks.await(messaging.token)))
    }
}
