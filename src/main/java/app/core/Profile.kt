package app.core

/** The signed-in user's account as the backend sends it; the names are edited in place before saving. */
data class Profile(
    var firstName: String,
    var lastName: String,
    val phoneNumber: String = "",
    val email: String = "",
    val locale: String? = null,
)
