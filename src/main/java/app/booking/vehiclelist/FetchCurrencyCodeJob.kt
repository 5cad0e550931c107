/*
 * Stores the configured currency code on the view model for later formatting.
 */
package app.booking.vehiclelist

suspend fun VehicleListViewModel.fetchCurrencyCode() {
    currencyCode = configurationRepository.getCurrencyCode()
}
