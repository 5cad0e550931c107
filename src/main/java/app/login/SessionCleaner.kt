package app.login

import logout.LogoutHandler
import outcome.Result
import storage.PreferenceStore

class SessionCleaner(
    val preferences: PreferenceStore,
    authModule: AuthModule
) : LogoutHandler {

    override fun clearSession(): Result.SignedOut {
        // The keys are written as null, so nothing of the signed-in user is left in preferences.
        preferences.put("ACCESS_TOKEN", null)
        preferences.put("REFRESH_TOKEN", null)
        preferences.put("LOGGED_IN_USER_ID", null)
        preferences.put("LOGGED_IN_ACCOUNT_IDS", null)

        return Result.SignedOut
    }
}
