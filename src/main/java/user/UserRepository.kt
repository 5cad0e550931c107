package user

/** The signed-in user's account data. */
interface UserRepository {
    /** The e-mail address on the account, or null when none is set. */
    suspend fun getEmail(): String?
}
