/*
 * Deletes the account through preferencesRepository and reports the result: each outcome is
 * tracked as an analytics event, and both failure outcomes also post a one-shot Event to
 * finishEvents.
 */
package ss

import analytics.DeleteAccountFailed
import analytics.DeleteAccountSucceeded

import event.Event

import navigation.NavigationEvent
import rq.UnknownCouponResult

import preferences.PreferencesResult

public suspend
    fun UserProfileViewModel.deleteAccountCoroutine() {
    when (preferencesRepository.deleteAccount()) {
        is PreferencesResult.Success -> {
          eventTracker.track(event = DeleteAccountSucceeded)
        }
        is PreferencesResult.Failure -> {
            eventTracker.track(event = DeleteAccountFailed)
            finishEvents.postValue(Event(NavigationEvent.AccountDeletionFailed))
        }
        is PreferencesResult.Error -> {
          // Error is handled like Failure, except the posted Event wraps an UnknownCouponResult
          // instead of NavigationEvent.AccountDeletionFailed.
          eventTracker.track(event = DeleteAccountFailed)
          finishEvents.postValue(Event(UnknownCouponResult()))
        }
      }
  }
