/*
 * Polls the payment status on a timer and starts the view-model work that matches the booking
 * status it finds. Each run fetches the status inside viewModelScope and launches a handler on the
 * IO dispatcher only when that handler's job slot is still empty. It then stores the returned ride
 * as the view model's booking. The pending and booking job slots belong to the view model and
 * decide whether a run polls at all. The retry slot belongs to this task.
 */
package app.paymentauth.coroutines

import androidx.lifecycle.viewModelScope
import fe.BookingStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paymentstatus.PaymentStatusResult
import java.util.TimerTask

class PaymentStatusPollTask(
  private val viewModel: PaymentAuthorizationViewModel
) : TimerTask() {
  /**
   * Because this slot belongs to the task instance, the retry handler launches at most once per
   * task.
   */
  private var retryStatusJob: Job? = null

  override fun run() {
    with(viewModel) {
      // A run polls while either slot is empty or while both jobs are still active; for example, a
      // running pending job with a finished booking job gives false, so that run fetches nothing.
      val hasActiveJobs = when {
        pendingStatusJob == null || bookingStatusJob == null -> true
        else -> pendingStatusJob?.isActive == true && bookingStatusJob?.isActive == true
      }
      if (hasActiveJobs) {
        viewModelScope.launch {
          // The fetch runs inside the launched coroutine, so the timer thread does not wait for
          // it.
          when (val statusResult = authorizationStore.fetchStatus()) {
            is PaymentStatusResult.Success -> {
              when (statusResult.ride.status) {
                BookingStatus.PENDING -> {
                  if (  pendingStatusJob == null ) {
                    pendingStatusJob = viewModelScope.launch(Dispatchers.IO) {
                      handleBookingStatus()
                    }
                  }
                }
                BookingStatus.ASSIGNED -> {
                  if ( bookingStatusJob  == null) {
                    val job = viewModelScope.launch(Dispatchers.IO) {
                      handleBookingStatusFollowUp()
                    }
                    bookingStatusJob = job
                    // clearBookingStatus runs whenever the job ends, whether it completes, fails
                    // or is cancelled.
                    job.invokeOnCompletion {
                      clearBookingStatus()
                    }
                  }
                }
                // Only the first poll that sees the booking accepted (its payment authorised; a booking
                // for later is then upcoming) launches the notification.
                BookingStatus.ACCEPTED, BookingStatus.ASSIGNING_DRIVER, BookingStatus.UPCOMING_BOOKING -> {
                  if (retryStatusJob == null) {
                    retryStatusJob = viewModelScope.launch(Dispatchers.IO) {
                      handleBookingStatusRetry()
                    }
                  }
                }
                BookingStatus.AUTHORIZATION_REQUIRED -> {
                  // refreshPaused is set on every poll that sees this status, even when a
                  // continuation job already exists.
                  refreshPaused = true
                  if ( pendingStatusJob == null) {
                    pendingStatusJob = viewModelScope.launch(Dispatchers.IO) {
                      handleBookingStatusContinuation()
                    }
                  }
                }
                else -> showGenericError()
              }
              // The ride is stored after the status switch, so it is recorded even when the else
              // branch showed an error.
              booking = statusResult.ride
            }
            is PaymentStatusResult.Failure -> {
              showGenericError()
              // A failed fetch clears booking, so the delivery variant's awaitBookingReady tracks
              // nothing until a later success.
              booking = null
            }
            // An unknown result leaves booking and every job slot unchanged.
            PaymentStatusResult.Unknown -> Unit
          }
        }
      }
    }
  }
}
