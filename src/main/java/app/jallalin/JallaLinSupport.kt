/*
 * Supports the communication language screen. Extension aliases map the screen's names onto the
 * view model's state. Two classes read and save the profile's language through the user
 * repository. Reading calls fetchProfile(false), while saving calls fetchProfile(true) before
 * updating.
 */
package app.jallalin

import a1.o_2
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import app.core.Profile
import app.renvonix.UpdateUserUseCase
import app.renvonix.UserRepository
import errors.AppError
import localization.StringFormatter
import on.Result as Result2
import outcome.Result
import java.util.Locale

/** The screen reads the view model's models under these names. */
typealias JallaLinViewModel = UserJallaLinViewModel

internal val UserJallaLinViewModel.headerTextConfiguration get() = headerState
internal val UserJallaLinViewModel.headerButtonConfiguration get() = saveButtonState
internal val UserJallaLinViewModel.progressVisible get() = getTabTwoVisible()

/**
 * The string is resolved through the application's context, not through an activity.
 */
internal fun AndroidViewModel.getString(@StringRes id: Int): String = getApplication<Application>().getString(id)

internal fun headerTitle(text: String): String = o_2.W0(text)

internal fun Locale.toDisplayName(): String = StringFormatter.formatLocale(this)

/** Runs block with both values when both are known; null otherwise. */
internal inline fun <A, B, R> ifDifferent(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/** The signed-in user's communication language. */
class UserLanguageProvider(private val userRepository: UserRepository) {
    /**
     * A profile without a locale gives a Failure rather than a default. A tag such as "fr-CA"
     * becomes Locale.forLanguageTag's result.
     */
    suspend fun getUserLanguage(): Result2<Locale> = when (val result = userRepository.fetchProfile(false)) {
        is Result2.Success -> result.data.locale?.let { Result2.Success(Locale.forLanguageTag(it)) }
            ?: Result2.Failure(AppError("no communication language"))
        is Result2.Failure -> Result2.Failure(result.error)
    }
}

/** Saves the signed-in user's communication language. */
class LanguageUpdater(private val userRepository: UserRepository, private val updateUserUseCase: UpdateUserUseCase) {
    /**
     * The profile load uses on.Result, while the update returns outcome.Result. A failed load is
     * converted to Result.Error with the same error, so no update is attempted.
     */
    suspend fun update(locale: Locale): Result = when (val result = userRepository.fetchProfile(true)) {
        is Result2.Success<Profile> -> updateUserUseCase.update(result.data, locale)
        is Result2.Failure -> Result.Error(result.error)
    }
}
