/*
 * Loading a booking here only calls refreshOffers on the view model.
 */
package prebooking

fun EditPrebookingViewModel.loadBooking() {
        refreshOffers()
    }
