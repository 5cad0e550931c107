/*
 * Handles name-field text: it checks the typed text with nameValidator and updates the field and
 * the Save action to match.
 */
package app.favourites.editfavourite

import strings.getString
import app.validation.ValidationResult
import com.belronex.unitedtaxis.R

class ValidateNameReference(
    private val receiver: EditFavouriteViewModel,
) : (String, Any?) -> Unit {
    /**
     * The second argument is ignored.
     */
    override fun invoke(
        p1: String,
        p2: Any?,
    ): Unit {
        when (val validationResult: ValidationResult<String> = receiver.nameValidator.validate(name = p1)) {
            is ValidationResult.Success -> {
                // On success the name is written to the favourite, the field error is cleared and
                // Save is re-enabled.
                receiver.updateName(p1)
                receiver.uiState.postValue(
                    receiver.uiState.value?.copy(
                        action = receiver.createSaveMenuItem(true),
                    ),
                )
            }
            is ValidationResult.Failure -> {
                // The literal "30" is passed as the format argument of the error string.
                val errorMessage: String =
                    receiver.getString(
                        R.string.favourite_detail_screen_name_error,
                        "30",
                    )
                // On failure the typed text is shown with the error, but the favourite keeps its
                // last valid name and Save is disabled.
                receiver.favouriteState.value = receiver.favouriteState.value.copy(value = p1, error = errorMessage)
                receiver.uiState.postValue(
                    receiver.uiState.value?.copy(
                        action = receiver.createSaveMenuItem(false),
                    ),
                )
            }
        }
    }
}
