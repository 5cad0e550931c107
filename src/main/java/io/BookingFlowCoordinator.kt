/*
 * Moves between the Pair & Pay pages on the booking screen's NavController, opens payment methods
 * as a separate activity and hands favourite links to FavouriteScreensNavigator. Each step looks
 * up the controller through the current activity when it runs and is dropped when none is found.
 * Only onPairingAuthorized suspends: it waits for PairingFlow to finish before the pages change.
 */
package io

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.injection.FavouriteScreensNavigator
import app.model.Action
import app.pairing.PairingFlow
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

/**
 * The booking screen's side flow through Pair & Pay, on the booking screen's graph: the pickup page's chip opens the
 * driver search, a taxi chosen opens its code, the code accepted opens the offer (its destination search, the
 * account's payment methods, its payment authorisation), and the authorised payment finalises the pairing. The
 * destination search's favourite links open the favourite screens.
 */
class BookingFlowCoordinator(
    private val activityProvider: ActivityProvider,
    private val pairingFlow: PairingFlow,
    private val favourites: FavouriteScreensNavigator,
) {
    /** The booking screen's navigation, when the screen shows one. */
    fun findNavController(): NavController? = activityProvider.currentActivity()
        ?.let { runCatching { Navigation.findNavController(it, R.id.activity_booking_nav_host) }.getOrNull() }

    /**
     * Throws NullPointerException when no controller is found; findNavController returns null
     * instead.
     */
    val controller: NavController get() = findNavController()!!

    /** Runs [step] on the booking screen's navigation, on the UI thread (nothing without the booking screen). */
    private fun navigate(step: NavController.() -> Unit) {
        // The controller is looked up inside the UI-thread block, so it reflects the back stack
        // when the block runs, not when it was posted.
        activityProvider.currentActivity()?.runOnUiThread { findNavController()?.step() }
    }

    fun goToPairing() = navigate { navigate(R.id.pairing_info_selection_fragment) }

    /**
     * Pops whatever page is on top.
     */
    fun onPairingInfoSelectionDismissed() = navigate { popBackStack() }

    /** The taxi [info] is chosen and the pairing [pairingIntentId] started with it: its code is asked for. */
    fun goToCodeValidation(info: DomainPairingInfo, pairingIntentId: String) = navigate {
        // Arguments: info as a Parcelable under pairingInfo, and the id under pairingIntentId.
        navigate(R.id.pairing_code_validation_fragment, Bundle().apply { putParcelable("pairingInfo", info); putString("pairingIntentId", pairingIntentId) })
    }

    /** The code is accepted: the offer replaces the search and the code. */
    fun onCodeValidated() = navigate {
        // popUpTo the selection page, inclusive, removes it and the code page above it, so back
        // from the offer returns to whatever was below the search.
        navigate(R.id.pay_offer_fragment, null, NavOptions.Builder().setPopUpTo(R.id.pairing_info_selection_fragment, true).build())
    }

    fun goToPairingDestination() = navigate { navigate(R.id.pairing_destination_fragment) }

    /**
     * Inclusive pop: the destination page and anything above it are removed.
     */
    fun onDestinationDismissed() = navigate { popBackStack(R.id.pairing_destination_fragment, true) }

    /** Another payment method: the account's payment methods, where a card is added or chosen. */
    fun goToPairingPaymentMethods() {
        // The same payment list activity that AccountNavigatorImpl opens; with no current activity
        // nothing opens.
        activityProvider.currentActivity()?.let { it.startActivity(Intent(it, ManagePaymentMethodsFlowActivity::class.java)) }
    }

    fun goToPairingPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) = navigate {
        // Same argument keys as the delivery authorisation page; null values are stored as null.
        navigate(R.id.pairing_payment_authorization_fragment,
            Bundle().apply { putString("authorizationPaymentMethodId", paymentMethodId); putString("authorizationClientSecret", clientSecret) })
    }

    /** Leaving the payment authorisation (or its declined card) goes back to the offer, to pay again. */
    fun onPairingAuthorizationLeft() = navigate { popBackStack(R.id.pairing_payment_authorization_fragment, true) }

    /** The payment is authorised: the pairing is finalised, and the confirmation page follows the offer. */
    suspend fun onPairingAuthorized() {
        // If finalisation throws, the exception propagates and no navigation happens.
        pairingFlow.finalizePairing()
        navigate {
            // Inclusive pop of the offer also removes the authorisation page above it, so back
            // from the confirmation skips both.
            popBackStack(R.id.pay_offer_fragment, true)
            navigate(R.id.payment_authorization_confirmation_fragment)
        }
    }

    /** Leaving Pair & Pay goes back to the pickup page. */
    fun leavePairing() = navigate { popBackStack(R.id.pickup_address_fragment, false) }

    /**
     * Favourite screens are delegated unchanged to FavouriteScreensNavigator.
     */
    fun goToCreateFavourite(params: Action.CreateFavourite) = favourites.goToCreateFavourite(params)

    fun goToFavouriteActions(favourite: DomainFavourite) = favourites.goToFavouriteActions(favourite)
}
