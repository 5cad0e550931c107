/*
 * Shows a booking's fees in a bottom sheet drawn with Compose. onAttach injects the view model
 * factory through the Hilt component. The lazy viewModel is then created in the fragment's
 * ViewModelStore, and onCreateView hands it to FeesTooltip. FeesTooltip observes the pricing
 * LiveData and lists a title and an explanation for each fee above zero.
 */
package feestooltip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectedProvider
import app.norvatix.TitledText
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment
import com.belronex.unitedtaxis.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Injection entry point for the fees tooltip. */
interface FeesTooltipInjector {
    fun injectFeesTooltipBottomSheetFragment(feesTooltipBottomSheetFragment: FeesTooltipBottomSheetFragment)
}

/** Base of the fees tooltip sheet: its injected view model, and the fees it was given, each with what it is for. */
abstract class BaseViewModelFragment<T : FeesTooltipViewModel>(private val viewModelClass: Class<T>) : BottomSheetDialogFragment() {
    /**
     * lateinit: it must be assigned by the injection in onAttach before viewModel is first read,
     * or that read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: InjectedProvider<T>
    /**
     * Lazy, so the provider runs on first access; later reads reuse the instance kept in the
     * fragment's store.
     */
    val viewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass] }

    /**
     * super.onAttach runs before the component is asked for; the casts require a component
     * implementing FeesTooltipInjector and a FeesTooltipBottomSheetFragment instance, or
     * ClassCastException follows.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FeesTooltipInjector)
            .injectFeesTooltipBottomSheetFragment(this as FeesTooltipBottomSheetFragment)
    }

    /**
     * viewModel is first read when the content composes, which is after onAttach has injected the
     * factory.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { AppTheme { FeesTooltip(viewModel) } } }
}

@Composable
fun FeesTooltip(viewModel: FeesTooltipViewModel) {
    // Null until showFees posts a pricing, so only the header shows at first.
    val pricing: DomainBookingPricing? by viewModel.feesLiveData.observeAsState()
    Column(Modifier.padding(AppDimens.space16)) {
        Text(stringResource(R.string.how_fees_work_box_header), style = AppTheme.typography.bold.body)
        // Fees are listed in a fixed order: booking, additional, cancellation, then no-show.
        pricing?.let {
            // Each amount is paired with its title and explanation strings, a null amount counts
            // as 0.0, and only amounts above zero are shown: booking fees of 1.5 with the others
            // null gives just the booking fee entry.
            listOf((it.bookingFees?.currencyAmount ?: 0.0) to (R.string.receipt_detail_booking_fees to R.string.fees_explanation_booking),
                (it.additionalFees ?: 0.0) to (R.string.receipt_additional_fees_amount_title to R.string.fees_explanation_additional),
                (it.cancellationFees ?: 0.0) to (R.string.receipt_detail_cancellation_fees to R.string.fees_explanation_cancellation),
                (it.noShowFee ?: 0.0) to (R.string.receipt_detail_no_show_fees to R.string.fees_explanation_no_show))
                .filter { (amount, _) -> amount > 0 }
                .forEach { (_, texts) -> TitledText(title = stringResource(texts.first), text = stringResource(texts.second)) }
        }
    }
}
