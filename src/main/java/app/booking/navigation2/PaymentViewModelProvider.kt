/*
 * Fetches the booking view model from the owner's store, with the injected factory building it
 * only when the store has none yet.
 */
package app.booking.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.booking.BookingViewModel
import app.injection.InjectedProvider

class PaymentViewModelProvider(private val owner: ViewModelStoreOwner, private val factory: InjectedProvider<BookingViewModel>) {
    operator fun invoke(): BookingViewModel = ViewModelProvider(owner, factory).get(BookingViewModel::class.java)
}
