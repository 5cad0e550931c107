package app.injection

import androidx.fragment.app.Fragment
import app.contexts.ApplicationModule
import app.favourite.EditFavouriteAddressFragmentInjector
import app.favourite.EditFavouriteViewModel
import app.payment.PaymentRepository
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment
import app.di.DiModule
import app.favourites.compose.FavouritesListFragmentInjector
import app.modules.FavouriteListNavigateFunction
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouriteListViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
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
    ) : FragmentComponent,
        GeneratedComponent,
        FavouritesListFragmentInjector,
        EditFavouriteAddressFragmentInjector {
        // The favourites list (manage favourites and settings): GET v1/favourites, its navigation through the flow's view.
        override fun injectFavouritesListFragment(favouritesListFragment: FavouritesListFragment) {
            val singleton = singletonComponent
            val view = AppComponent.createManageFavouritesNavigator(singleton)
            favouritesListFragment.viewModelFactory = InjectedProvider(object : DiModule<FavouriteListViewModel> {
                override fun get() = FavouriteListViewModel(ApplicationModule.provideApplication(singleton.appContext),
                    singleton.createFavouritesRepository(), FavouriteListNavigateFunction(view), view::onBackPressed)
            })
        }

        // The favourite's address search (add flow start, manage flow address step): GET v1/addresses/search;
        // the picked address goes on to the flow's details step.
        override fun injectEditFavouriteAddressFragment(editFavouriteAddressFragment: EditFavouriteAddressFragment) {
            val singleton = singletonComponent
            val manageFlow = editFavouriteAddressFragment.activity is ManageFavouritesFlowActivity
            val manageView = AppComponent.createManageFavouritesNavigator(singleton)
            val addView = AppComponent.createAddFavouriteNavigator(singleton)
            val addFavourite: (DomainFavouriteType, DomainAddress) -> Unit = if (manageFlow) manageView::addFavourite else addView::addFavourite
            editFavouriteAddressFragment.viewModelFactory = InjectedProvider(object : DiModule<EditFavouriteViewModel> {
                override fun get(): EditFavouriteViewModel {
                    lateinit var viewModel: EditFavouriteViewModel
                    viewModel = EditFavouriteViewModel(ApplicationModule.provideApplication(singleton.appContext),
                        AppComponent.createBridaTorParams(singleton), object : PaymentRepository {},
                        singleton.createAddressSearchRepository(), if (manageFlow) manageView::dismiss else addView::dismiss,
                        singleton.createAnalyticsUseCase()) {
                        viewModel.selectedAddress?.let { addFavourite(viewModel.favouriteType ?: DomainFavouriteType.CUSTOM, it) }
                    }
                    return viewModel
                }
            })
        }
    }
}
