/*
 * Callable that marks the partner fleet message as shown on the view model, then asks it to
 * refresh its info message.
 */
package app.offerscreen

class DismissNetworkingBannerRef(
    private val receiver: OfferViewModelImpl
) : () -> Unit {

    override fun invoke() {
        // Set before updateInfoMessage, so the refresh runs with the flag already true.
        receiver.isPartnerFleetMessageShown = true
        receiver.updateInfoMessage()
    }
}
