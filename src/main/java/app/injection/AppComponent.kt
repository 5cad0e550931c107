package app.injection

import android.content.Context
import app.di.DiModule

/**
 * Singleton component of the app's DI, written by hand in the style of the generated code: each
 * xProvider hands out one scoped instance, each create* member builds a new one on every call.
 * The members live beside it as extensions (AppComponent*.kt), grouped by the screens that use them.
 */
class AppComponent(val appContext: Context) {
    private val scopedInstances = HashMap<String, Any?>()

    /** A provider that builds its value on the first get and hands out that same value afterwards. */
    fun <T> scoped(key: String, create: () -> T): DiModule<T> = object : DiModule<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = synchronized(scopedInstances) {
            if (key in scopedInstances) scopedInstances[key] as T else create().also { scopedInstances[key] = it }
        }
    }

    companion object
}
