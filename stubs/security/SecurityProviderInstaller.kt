// Stand-in for the security provider installer of Google Play services (ProviderInstaller loads its provider from
// Play services, which can't run here), called by the consumer SDK before it binds its service. Play services' check
// fails on this machine, so the provider is left as the platform has it (the calls go to the server stand-in on this
// machine) and the listener is told, on the main thread as Play services would, that it is installed.
package security

import android.content.Context
import android.os.Handler
import com.google.android.gms.security.ProviderInstaller

object SecurityProviderInstaller {
    @JvmStatic
    fun installIfNeededAsync(context: Context, listener: ProviderInstaller.ProviderInstallListener) {
        // No provider is installed, yet success is always reported, where Play services may call
        // onProviderInstallFailed instead.
        Handler(context.mainLooper).post { listener.onProviderInstalled() }
    }
}
