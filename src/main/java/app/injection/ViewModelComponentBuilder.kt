/*
 * Gives Hilt's view model component a fixed map from view model class to provider. Hilt's factory
 * calls the two setters and then build(). The component that build returns draws every dependency
 * from the singleton component. Each provider in the map constructs a new instance on every get(),
 * reading the configuration repository, app context or analytics use case from the singleton
 * component at that moment.
 */
package app.injection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belronex.passengerapp.presentation.screens.menu.shareLiveLocation.ShareLiveLocationScreenViewModel
import com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import location.LocationSenderImpl

/**
 * Builds the view model component that serves the keyed (@HiltViewModel) view models of fragments.
 * A keyed view model is served once its fragment is in the build; until then the map holds none.
 */
class ViewModelComponentBuilder(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl
) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null
    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Each setter returns the builder itself through apply, so the calls can be chained before
     * build().
     */
    override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = apply { viewModelLifecycle = lifecycle }

    override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent)

    class ViewModelComponentImpl(private val singletonComponent: AppComponent) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        // A new map is built on each call, and a class absent from it has no keyed provider.
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            CustomTipInputDialogViewModel::class.java to Provider { CustomTipInputDialogViewModel(singletonComponent.configurationRepositoryProvider.get()) },
            ShareLiveLocationScreenViewModel::class.java to Provider {
                // Each view model gets its own LocationSenderImpl, bound to the application
                // context.
                ShareLiveLocationScreenViewModel(LocationSenderImpl(singletonComponent.appContext), singletonComponent.createAnalyticsUseCase())
            },
        )

        // No view model here takes assisted arguments, so this map is always empty.
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
