/*
 * Connects the prebooking's cancellation sheets to the shared cancellation reason sheets. Type
 * aliases map the names, two base fragments inject their concrete prebooking sheet on attach, and
 * two NavArgs classes carry the sheets' arguments through a Bundle. Injection uses the fragment
 * component from FragmentComponentManager, cast to PrebookingCancellationInjector.
 */
package cancellation

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavArgs
import cancellationreason.CancellationReasonBaseFragment
import cancellationreason.ComposeViewModelFragment
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReason
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReasonType
import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

// The cancellation reason sheets (package cancellationreason) under the names the prebooking's sheets give them.

typealias CancellationReasonListViewModel = cancellationreason.CancellationReasonListViewModel

typealias CustomCancellationReasonViewModel = cancellationreason.CustomCancellationReasonViewModel

/** Injection entry points for the prebooking's cancellation reason sheets. */
interface PrebookingCancellationInjector {
    fun injectPrebookingCancellationReasonList(fragment: PrebookingConfirmationCancellationReasonListBottomSheetFragment)
    fun injectPrebookingCustomCancellationReason(fragment: PrebookingConfirmationCustomCancellationReasonBottomSheetFragment)
}

/** The reason list sheet as the prebooking's list sheet extends it: injected (Hilt's generated base, written by hand). */
abstract class BaseCancellationReasonListFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    ComposeViewModelFragment<T>(viewModelClass) {
    /**
     * Injection runs after super.onAttach. The component must implement
     * PrebookingCancellationInjector and this must be a
     * PrebookingConfirmationCancellationReasonListBottomSheetFragment, or the casts throw
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as PrebookingCancellationInjector)
            .injectPrebookingCancellationReasonList(this as PrebookingConfirmationCancellationReasonListBottomSheetFragment)
    }
}

/** The typed reason sheet as the prebooking's custom sheet extends it: injected (Hilt's generated base, written by hand). */
abstract class BaseCustomCancellationReasonFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    CancellationReasonBaseFragment<T>(viewModelClass) {
    /**
     * The same order and casts as the list sheet apply, with this required to be a
     * PrebookingConfirmationCustomCancellationReasonBottomSheetFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as PrebookingCancellationInjector)
            .injectPrebookingCustomCancellationReason(this as PrebookingConfirmationCustomCancellationReasonBottomSheetFragment)
    }
}

/** The reason list sheet's arguments: the reasons offered (by type name). */
class CancellationReasonListArgs(val cancellationReasons: List<DomainCancellationReason>?) : NavArgs {
    /**
     * Only each reason's type name is stored, in list order; a null list is stored as null under
     * cancellationReasons.
     */
    fun toBundle() = Bundle().apply { putStringArrayList("cancellationReasons", cancellationReasons?.mapTo(ArrayList()) { it.type.name }) }

    /**
     * ofAllReasons lists every DomainCancellationReasonType in the enum's declaration order.
     */
    companion object {
        /**
         * fromBundle rebuilds each reason from its type name alone. A name with no matching type
         * makes valueOf throw IllegalArgumentException, and a missing key gives null reasons.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CancellationReasonListArgs(
            bundle.getStringArrayList("cancellationReasons")?.map { DomainCancellationReason(DomainCancellationReasonType.valueOf(it)) })

        /** The arguments offering every reason type, as a prebooking's cancel does. */
        fun ofAllReasons() = CancellationReasonListArgs(DomainCancellationReasonType.entries.map { DomainCancellationReason(it) })
    }
}

/** The typed reason sheet's arguments: the booking the reason is for. */
class CustomCancellationReasonArgs(val reason: String?) : NavArgs {
    fun toBundle() = Bundle().apply { putString("reason", reason) }

    companion object {
        /**
         * A null reason round-trips as null, since getString gives null for a missing key or a
         * null value.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CustomCancellationReasonArgs(bundle.getString("reason"))
    }
}
