/*
 * Same rule as the first name: null or blank fails, and "  Lee" is trimmed to "Lee" before the
 * screen's name validator decides.
 */
package onboardingname

import app.onboarding.names.OnboardingNameViewModel
import app.validation.ValidationResult
import name.validation.StringValidator

/** A last name is valid when it is not blank and the screen's name validator accepts it. */
class LastNameValidator(private val viewModel: OnboardingNameViewModel) : StringValidator {
    override fun isValid(s: String?): Boolean =
        !s.isNullOrBlank() && viewModel.nameValidator.validate(s.trim()) is ValidationResult.Success
}
