/*
 * Recovers the Application from any Context through Hilt's helper.
 */
package app.contexts

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** Hilt's application-context module: the Application behind the component's context. */
object ApplicationModule {
    /**
     * JvmStatic lets Java and generated code call this as a static method.
     */
    @JvmStatic
    fun provideApplication(context: Context): Application = Contexts.getApplication(context)
}
