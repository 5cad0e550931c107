/*
 * Handles each change of the favourite name, but only for CUSTOM favourites: it validates the name
 * and sets isLoading and isSaving to opposite values, false and true for a valid name, true and
 * false for an invalid one; other results or types change neither.
 */
package app.favourite.confirm

import app.validation.ValidationResult
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouriteNameCallback(
    val viewModel: ConfirmFavouriteViewModel
) : (String) -> kotlin.Unit{
    override fun invoke(favouriteName: String) {
        viewModel.apply {
            if (favouriteType == DomainFavouriteType.CUSTOM) {
                when (nameValidator.validate(favouriteName)) {
                    is ValidationResult.Success<*> -> {
                        isLoading.postValue(false)
                        isSaving.postValue(true)
                    }
                    is ValidationResult.Failure -> {
                        isLoading.postValue(true)
                        isSaving.postValue(false)
                    }
                    else -> Unit
                }
            }
        }
    }
}
