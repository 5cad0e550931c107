/*
 * Declares a marker interface and an implementation that only holds a UserRepository.
 */
package profile

import app.renvonix.UserRepository

/** The signed-in user's profile. */
interface UserProfileRepository

class UserProfileRepositoryImpl(private val userRepository: UserRepository) : UserProfileRepository
