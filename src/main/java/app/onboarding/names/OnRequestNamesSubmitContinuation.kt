package app.onboarding.names

import rq.UnknownCouponResult
import errors.ErrorType
import event.Event
import outcome.Result

/**
 * On failure, posts an error event, resets submit state, then reports the registration-names
 * error.
 */
internal suspend fun OnboardingNameViewModel.onRequestNamesSubmit() {
    // 2 marks the submit as running, 0 resets it after a failure
    updateSubmitState(2)
    // No locale is passed; only the success (SignedOut) and Failure outcomes are handled.
    when (requestUseCase.update(requestRegistrationNamesUseCaseParams, null)) {
        is Result.SignedOut -> {
            onNamesSubmitted()
        }
        is Result.Failure -> {
            errorEvent.postValue(
                Event(UnknownCouponResult())
            )
            updateSubmitState(0)
            errorUseCase.invoke(ErrorType.REGISTRATION_NAMES)
        }
    }
}
