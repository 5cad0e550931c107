/*
 * Writes the token fields under fixed preference keys. Account ids are joined with commas, so [a,
 * b] becomes "a,b", and null fields reach put as null.
 */
package app.auth

import storage.PreferenceStore

/** Keeps the signed-in user's tokens and ids. */
class CredentialsRepository(private val preferences: PreferenceStore) {
    fun save(tokens: TokenResponse) {
        preferences.put("ACCESS_TOKEN", tokens.accessToken)
        preferences.put("REFRESH_TOKEN", tokens.refreshToken)
        preferences.put("LOGGED_IN_USER_ID", tokens.userId)
        preferences.put("LOGGED_IN_ACCOUNT_IDS", tokens.accountIds?.joinToString(","))
    }
}
