/*
 * Adapts the e-mail screen's validator to StringValidator. Null and blank strings are rejected
 * before the validator is called, so it never sees them.
 */
package onboardingemail

import app.onboarding.email.OnboardingEmailViewModel
import name.validation.StringValidator

/** An e-mail address is valid when it is not blank and the screen's e-mail validator accepts it. */
class EmailValidator(private val viewModel: OnboardingEmailViewModel) : StringValidator {
    override fun isValid(s: String?): Boolean = !s.isNullOrBlank() && viewModel.emailValidator.isValid(s)
}
