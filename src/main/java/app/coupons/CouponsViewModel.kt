package app.coupons

import android.app.Application
import app.modules.NavigateToCouponsFunction
import bridator.BridaTorParams
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel

/** View model of the promo-code flow activity: its navigation callback opens the coupons graph. */
class CouponsViewModel(
    application: Application,
    params: BridaTorParams,
    navigateToCoupons: NavigateToCouponsFunction
) : BaseNavigationViewModel(application, params, navigateToCoupons)
