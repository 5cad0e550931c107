package app.injection

import androidx.fragment.app.Fragment
import app.contexts.ApplicationModule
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
        FavouritesListFragmentInjector {
        // The favourites list (manage favourites and settings): GET v1/favourites, its navigation through the flow's view.
        override fun injectFavouritesListFragment(favouritesListFragment: FavouritesListFragment) {
            val singleton = singletonComponent
            val view = AppComponent.createManageFavouritesNavigator(singleton)
            favouritesListFragment.viewModelFactory = InjectedProvider(object : DiModule<FavouriteListViewModel> {
                override fun get() = FavouriteListViewModel(ApplicationModule.provideApplication(singleton.appContext),
                    singleton.createFavouritesRepository(), FavouriteListNavigateFunction(view), view::onBackPressed)
            })
        }
    }
}
