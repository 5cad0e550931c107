/*
 * Base activity that hands its base the class of CouponsViewModel and injects itself through a
 * component that must implement ManageCouponsFlowActivityInjector.
 */
package coupons

import app.coupons.CouponsViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity

/** Hilt base of the promo-code flow activity. */
abstract class ManageCouponsFlowBaseActivity<T : BaseViewModel> : InjectedActivity<T>(CouponsViewModel::class.java) {
    /**
     * Both casts throw ClassCastException unless the component has that injector and this object
     * is a ManageCouponsFlowActivity.
     */
    override fun inject(component: Any) =
        (component as ManageCouponsFlowActivityInjector).injectManageCouponsFlowActivity(this as ManageCouponsFlowActivity)
}

/** Injection entry point for the promo-code flow activity. */
interface ManageCouponsFlowActivityInjector {
    fun injectManageCouponsFlowActivity(manageCouponsFlowActivity: ManageCouponsFlowActivity)
}
