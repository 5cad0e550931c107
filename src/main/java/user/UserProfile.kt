/*
 * Maps the backend Profile into UserAccount, parsing its locale tag with Locale.forLanguageTag. A
 * null tag stays null.
 */
package user

import app.core.Profile
import java.util.Locale

data class UserAccount(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val locale: Locale?,
)

/** The profile screen's view of the account. */
data class UserProfile(val account: UserAccount) {
    /**
     * forLanguageTag never throws: ill-formed subtags are dropped, and "en-US" gives en_US.
     */
    constructor(profile: Profile) : this(
        UserAccount(profile.firstName, profile.lastName, profile.phoneNumber, profile.email,
            profile.locale?.let { Locale.forLanguageTag(it) })
    )
}
