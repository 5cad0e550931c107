/*
 * A single suspending call yields the remote settings inside a Result.
 */
package wc

import com.belronex.core.data.model.configuration.AppRemoteSettings
import on.Result

/** Fetches the app's remote settings from the backend. */
interface RemoteSettingsApi {
    suspend fun fetchSettings(): Result<AppRemoteSettings>
}
