package coupons

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import contextaware.ContextAvailableListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories
import app.coupons.CouponsViewModel

/**
 * Hilt base of the promo-code flow activity: builds its own injection component and routes view model
 * creation through Hilt.
 */
@Suppress("UNCHECKED_CAST")
abstract class ManageCouponsFlowBaseActivity<T : BaseViewModel> :
    BaseActivity<T>(CouponsViewModel::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    var injected = false

    init {
        // Registered in the constructor so injection runs before onCreate.
        addOnContextAvailableListener(ManageCouponsFlowActivityContextAvailableListener(this as ManageCouponsFlowActivity))
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** Injects the promo-code flow activity once, when its context becomes available. */
class ManageCouponsFlowActivityContextAvailableListener(val activity: ManageCouponsFlowActivity) : ContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val base: ManageCouponsFlowBaseActivity<*> = activity
        if (base.injected) return
        base.injected = true
        (base.generatedComponent() as ManageCouponsFlowActivityInjector).injectManageCouponsFlowActivity(activity)
    }
}

/** Injection entry point for the promo-code flow activity. */
interface ManageCouponsFlowActivityInjector {
    fun injectManageCouponsFlowActivity(manageCouponsFlowActivity: ManageCouponsFlowActivity)
}
