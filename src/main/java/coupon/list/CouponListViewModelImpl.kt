/*
 * Runs a promo code screen. load sets up the top bar, an empty input and the apply button, then on
 * the IO dispatcher fetches the currency code and the subclass's coupons and publishes them as
 * cells. Typing goes through updateInput into inputState, and the MediatorLiveData recomputes the
 * apply button on each change. Pressing the button applies the entered code and, on success, puts
 * the returned coupons at the front of the stored list and republishes. The stored coupons are
 * shared between background coroutines and listItems readers, so every access to them locks that
 * list. Subclasses supply fetchCoupons, listItems and the loading, transition and error hooks.
 */
package coupon.list

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.cells.CouponAddedCellModel
import app.coupon.cells.CouponCellModel
import app.coupon.cells.CouponHeaderCellModel
import dates.DateFormatter
import mapping.CouponServiceMapper
import coroutines.ViewModelCoroutines
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.passengerapp.presentation.base.LoadingState
import com.belronex.passengerapp.presentation.base.PromoCodesLoaderInput
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import event.Event
import utils.StringFormatter
import coupons.Coupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import couponmodels.CouponContent
import toolbar.NavigationIcon
import uitext.TipHeaderState
import formatters.AmountFormatter
import formatters.LocaleFormatter
import strings.StringResolver
import on.Result as Result2
import outcomes.ServiceOneResult
import outcomes.ServiceThreeResult
import outcomes.ServiceTwoResult
import rq.UnknownCouponResult
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import tiptype.TipType
import text.toDisplayText
import usecases.CouponUseCase
import java.time.ZonedDateTime

abstract class CouponListViewModelImpl(
    application: Application,
    private val couponUseCase: CouponUseCase,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: LocaleFormatter,
    private val discountFormatter: AmountFormatter,
    private val configurationRepository: ConfigurationRepository,
    private val dismissAction: () -> Unit,
) : BaseViewModel(application), CouponListViewModel, ViewModelCoroutines {

    /**
     * Source of truth for the cells: replaced wholesale on load and prepended to on apply, always
     * under its own lock.
     */
    private val coupons = arrayListOf<Coupon>()

    override val topBar = MutableLiveData<TipScreenEvent>()
    override val inputState = MutableLiveData<CommentState>()
    /**
     * Recomputed whenever inputState changes, so the button's enabled flag follows the current
     * text.
     */
    override val applyButtonState = MediatorLiveData<ApplyButtonState>().apply {
        addSource(inputState) { updateApplyButton() }
    }
    override val couponItems = MutableLiveData<List<CouponCellModel>>()

    /**
     * Set in load before the coupons are fetched, and read when CURRENCY amounts are formatted.
     */
    private var currencyCode: String = ""

    override fun requestDismiss() {
        dismissAction()
    }

    private suspend fun applyCoupon(couponCode: String) {
        onLoadingFinished()
        when (val couponServiceResult = couponUseCase.applyCode(couponCode)) {
            is Result2.Success<List<Coupon>> -> {
                onViewTransition()
                val coupons = couponServiceResult.data
                updateInput("")
                // Inserting at index 0 lists newly applied coupons first: stored [A, B] plus
                // returned [C] gives [C, A, B].
                synchronized(this.coupons) { this.coupons.addAll(0, coupons) }
                publishItems()
                feedbackEvents.postValue(Event(LoadingState))
            }
            is Result2.Failure<*> -> {
                onLoadingStarted()
                val couponError = couponServiceResult.error
                // Codes COUPON-SERVICE-01 and COUPON-SERVICE-23 share one result; any other code,
                // or a null error, becomes UnknownCouponResult.
                val result = when (couponError?.code) {
                    "COUPON-SERVICE-01", "COUPON-SERVICE-23" ->
                        CouponServiceMapper.map(couponError) { ServiceOneResult }
                    "COUPON-SERVICE-02" -> CouponServiceMapper.map(couponError) { ServiceTwoResult }
                    "COUPON-SERVICE-03" -> CouponServiceMapper.map(couponError) { ServiceThreeResult }
                    else -> UnknownCouponResult()
                }
                navigateEvents.postValue(Event(result))
            }
        }
    }

    private fun applyCode() {
        loaderEvents.postValue(Event(PromoCodesLoaderInput))
        inputState.value?.value?.let { couponCode ->
            viewModelScope.launch(Dispatchers.IO) { applyCoupon(couponCode) }.invokeOnCompletion {
                loaderEvents.postValue(Event(ErrorDetail))
            }
        }
    }

    private fun updateApplyButton() {
        val title = StringResolver.resolve(this, R.string.add_promo_code_button)
        // Enabled only for non-empty text; a missing state or an empty string disables the button.
        val enabled = !inputState.value?.value.isNullOrEmpty()
        // The onClick reads the input when pressed, not the text seen here.
        applyButtonState.postValue(ApplyButtonState(title, isEnabled = enabled, onClick = ::applyCode))
    }

    private fun publishItems() {
        // Copies listItems into a new list and uses postValue because its callers run in
        // Dispatchers.IO coroutines.
        couponItems.postValue(arrayListOf<CouponCellModel>().apply { addAll(listItems) })
    }

    private fun onInputUpdated(text: String, data: Any?) {
        updateInput(text)
    }

    private fun updateInput(message: String) {
        val hintText = StringResolver.resolve(this, R.string.add_promo_code_input)
        inputState.postValue(CommentState(
            value = message,
            hint = hintText.toDisplayText(),
            onTextChanged = { onInputUpdated(it, null) },
        ))
    }

    fun expiryDescription(coupon: Coupon): String? {
        return coupon.expiryDate?.let { expiryDateTime ->
            when {
                // An expiry exactly at now counts as active, since only a strictly earlier expiry
                // picks the inactive text; a coupon with no expiry yields null.
                expiryDateTime.isBefore(ZonedDateTime.now()) -> StringResolver.format(this,
                    R.string.inactive_promo_code_expiry_date_description,
                    dateFormatter.format(expiryDateTime))
                else -> StringResolver.format(this,
                    R.string.active_promo_code_expiry_date_description,
                    dateFormatter.format(expiryDateTime))
            }
        }
    }

    fun discountDescription(coupon: Coupon): String {
        // CURRENCY amounts use the fetched currency code, PERCENTAGE amounts are converted to Int
        // before formatting, and any other or missing type leaves the amount null.
        val amount = when (coupon.amount?.type) {
            TipType.CURRENCY -> discountFormatter.format(coupon.amount?.amountAsType, currencyCode)
            TipType.PERCENTAGE -> {
                timeFormatter.format(coupon.amount?.amountAsType?.toInt())
            }
            else -> null
        }
        val description = StringFormatter.combine(amount, coupon.name) { discount, name ->
            StringResolver.format(this, R.string.offer_screen_coupon_display_format, discount, name)
        }
        // Falls back to the coupon name, or an empty string when there is none, when combine gives
        // null.
        return description ?: coupon.name.orEmpty()
    }

    /** Runs in the coupon fetch's job, before the items format currency with the code. */
    private suspend fun fetchCurrencyCode() {
        currencyCode = configurationRepository.fetchCurrencyCode()
    }

    fun load() {
        topBar.postValue(TipScreenEvent(title = StringResolver.resolve(this@CouponListViewModelImpl,
            R.string.promo_codes_dashboard_page_title).toDisplayText(),
            navigationIcon = NavigationIcon(resId = R.drawable.ic_arrow_left, onClick = ::requestDismiss)))
        updateInput("")
        updateApplyButton()
        // selectTab(2) is set before the fetch. Success replaces the stored coupons, publishes
        // them and selects 0, while failure selects 1 and publishes nothing.
        viewModelScope.launch(Dispatchers.IO) {
            selectTab(2)
            fetchCurrencyCode()
            when (val result = fetchCoupons()) {
                is Result2.Success -> {
                    synchronized(coupons) {
                        coupons.clear()
                        coupons.addAll(result.data)
                    }
                    publishItems()
                    selectTab(0)
                }
                is Result2.Failure -> selectTab(1)
            }
        }
    }

    open fun toListItem(coupon: Coupon): CouponAddedCellModel {
        val discountDescription = discountDescription(coupon)
        val expiryDateDescription = expiryDescription(coupon)
        val couponContent =
            CouponContent(discount = discountDescription, description = expiryDateDescription)
        return CouponAddedCellModel(coupon.id, couponContent, null)
    }

    protected fun buildCouponItems(): ArrayList<CouponCellModel> {
        return synchronized(coupons) {
            // toListItem never returns null, so each coupon yields one cell in stored order; it
            // runs while the lock is held, including any subclass override.
            coupons.mapNotNullTo(arrayListOf(), { coupon ->
                toListItem(coupon)
            })
        }
    }

    protected fun createTitleItem(title: String): CouponHeaderCellModel {
        return CouponHeaderCellModel(cell = TipHeaderState(title, null))
    }
}
