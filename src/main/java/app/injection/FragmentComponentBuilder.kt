package app.injection

import androidx.fragment.app.Fragment
import app.coupon.ui.OfferCouponInjector
import app.di.DiModule
import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment
import coupon.list.ActiveCouponListViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent

/** Builds the fragment component; fragments' injections are added as the fragments come into the build. */
class FragmentComponentBuilder(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityComponent: ActivityComponentImpl
) : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

    override fun build(): FragmentComponent = FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent)

    class FragmentComponentImpl(
        val singletonComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl
    ) : FragmentComponent, GeneratedComponent,
        OfferCouponInjector {
        override fun inject(offerCouponListFragment: OfferCouponListFragment) {
            offerCouponListFragment.viewModelFactory = InjectedProvider(object : DiModule<ActiveCouponListViewModel> {
                override fun get() = AppComponent.createActiveCouponListViewModel(singletonComponent)
            })
        }
    }
}
