/*
 * Supplies the coupon list shown as active promo codes. The base view model drives loading and
 * code application, while this subclass fetches coupons through CouponFetcher and turns the base's
 * loading, transition and error hooks into tracking events on the EventTracker. Each time the base
 * publishes, it reads listItems here, which puts a title header ahead of one cell per stored
 * coupon.
 */
package coupon.list

import android.app.Application
import app.analytics.ErrorEvent
import app.analytics.LoadingFinished
import app.analytics.LoadingStarted
import app.analytics.ViewTransition
import app.booking.navigation2.DismissCouponsReference
import app.coupon.cells.CouponCellModel
import dates.DateFormatter
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import fetchers.CouponFetcher
import configuration.ConfigurationRepository
import coupons.Coupon
import formatters.AmountFormatter
import formatters.LocaleFormatter
import strings.StringResolver
import on.Result as Result2
import usecases.CouponUseCase
import tracking.EventTracker

class ActiveCouponListViewModel(
    application: Application,
    couponUseCase: CouponUseCase,
    dateFormatter: DateFormatter,
    localeFormatter: LocaleFormatter,
    amountFormatter: AmountFormatter,
    dismissCouponsReference: DismissCouponsReference,
    private val statusChannel: EventTracker,
    private val couponFetcher: CouponFetcher,
    configurationRepository: ConfigurationRepository
) : CouponListViewModelImpl(application,
    couponUseCase,
    dateFormatter,
    localeFormatter,
    amountFormatter,
    configurationRepository,
    dismissCouponsReference) {

    fun showError() {
        trackAsync(statusChannel, ErrorEvent)
    }

    /**
     * Called from the base load after the currency code is fetched; a Failure leaves the stored
     * coupons as they were.
     */
    override suspend fun fetchCoupons(): Result2<List<Coupon>> {
        return couponFetcher.fetch()
    }

    override fun onLoadingStarted() {
        trackAsync(statusChannel, LoadingStarted)
    }

    override fun onLoadingFinished() {
        trackAsync(statusChannel, LoadingFinished)
    }

    override fun onViewTransition() {
        trackAsync(statusChannel, ViewTransition)
    }

    /**
     * Built anew on every read, so with two stored coupons it yields three cells: the header, then
     * both coupons in stored order.
     */
    override val listItems: ArrayList<CouponCellModel>
        get() = arrayListOf<CouponCellModel>().apply {
            add(createTitleItem(StringResolver.resolve(this@ActiveCouponListViewModel,
                R.string.active_promo_codes_title)))
            addAll(buildCouponItems())
        }
}
