// Stand-in for Firebase Cloud Messaging's token registration (FCM's servers and Google Play services can't be
// reached here): it issues this device's push tokens on the device and hands them to Firebase Messaging through
// the instance-id interface that Firebase Messaging takes its token from. The manifest registers it as a Firebase component.
package messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class FcmTokenService : FirebaseInstanceIdInternal {
    private val id = UUID.randomUUID().toString()
    private var token: String? = null
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = id

    @Synchronized
    override fun getToken(): String = token ?: UUID.randomUUID().toString().also { token = it }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    /**
     * Both arguments are ignored and the token is dropped on the device alone, where Firebase
     * Instance ID deletes it at FCM's servers for that sender and scope.
     */
    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    /** FCM replaces this device's token: a new one is issued and its listeners (Firebase Messaging) are told. */
    fun rotateToken(): String {
        val issued = synchronized(this) { UUID.randomUUID().toString().also { token = it } }
        synchronized(this) { listeners.toList() }.forEach { it.onNewToken(issued) }
        return issued
    }

    class Registrar : ComponentRegistrar {
        override fun getComponents(): List<Component<*>> =
            listOf(Component.builder(FirebaseInstanceIdInternal::class.java).factory { FcmTokenService() }.build())
    }
}
