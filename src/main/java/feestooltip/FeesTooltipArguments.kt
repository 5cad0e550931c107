/*
 * Carries the pricing between screens under the bundle key "pricing", which toBundle and
 * fromBundle must both use.
 */
package feestooltip

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing

/** The fees tooltip's navigation arguments: the pricing whose fees it explains. */
data class FeesTooltipArguments(val pricing: DomainBookingPricing) : NavArgs {
    fun toBundle(): Bundle = bundleOf("pricing" to pricing)

    companion object {
        // Reads back only a Serializable entry and throws IllegalArgumentException if it is
        // missing or of another type; the suppression covers the one-argument getSerializable.
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = FeesTooltipArguments(
            bundle.getSerializable("pricing") as? DomainBookingPricing
                ?: throw IllegalArgumentException("Required argument \"pricing\" is missing"))
    }
}
