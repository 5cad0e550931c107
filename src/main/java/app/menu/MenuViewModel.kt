/*
 * Holds the menu screen's state and builds its item list. initAccessibilityMenuItem posts the
 * accessibility bottom-sheet model, then starts a background job that clears menuItemList and
 * refills it through initMenuItems. Changes to accessibilityEnabled reach the mediator through
 * RefreshAction. Each init…MenuItem method appends items whose visibility comes from a feature or
 * configuration check. Small action classes receive this view model and drive its events,
 * navigator and _uiState, which is why those members are public.
 */
package app.menu

import a1.toMenuLabel
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import event.Event
import search.BottomSheetIcon
import search.BottomSheetModel
import search.SearchState
import search.TipScreenEvent
import app.analytics.MenuOpenedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import toolbar.NavigationIcon
import strings.getString
import on.Result as DataResult
import app.menu2.MenuItemModel
import kotlinx.coroutines.Dispatchers

class MenuViewModel(
    application: Application,
    navigator: jo.NavigatorImpl,
    profileRepository: cj.UserAccountRepositoryImpl,
    useCase: zg.EventTrackerImpl,
    promoFeature: tl.PromoCodesFeature,
    private val tipFeature: ff.ConfigurationRepository,
) : BaseViewModel(application) {

    /**
     * Constructor arguments are kept under their interface types; navigator and useCase stay
     * public because the action classes reach them through this view model.
     */
    val navigator: jo.Navigator = navigator
    private val profileRepository: cj.UserAccountRepository = profileRepository
    val useCase: zg.EventTracker = useCase
    private val promoFeature: bk.Feature<Boolean> = promoFeature

    /**
     * Filled by the init…MenuItem methods in call order and cleared at the start of each rebuild
     * job.
     */
    internal val menuItemList = mutableListOf<MenuItemModel>()
    /**
     * Latest rebuild job; the next rebuild cancels it and waits for it to end.
     */
    private var refreshJob: Job? = null

    val menuItems: MutableLiveData<List<MenuItemModel>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val accessibilityEnabled = MutableLiveData<SearchState>()
    /**
     * Starts with only the back icon; a successful fetchUserProfile replaces it with one that also
     * has a title and the profile name.
     */
    val toolbar: MutableLiveData<TipScreenEvent> = MutableLiveData<TipScreenEvent>().apply {
        value = TipScreenEvent(
            navigationIcon = NavigationIcon(
                resId = R.drawable.ic_arrow_left,
                onClick = CloseMenuFunctionRef(this@MenuViewModel)
            )
        )
    }
    val accessibilityEvent = MediatorLiveData<Unit>().apply {
        addSource(accessibilityEnabled, RefreshAction(this@MenuViewModel))
    }
    val accessibilityItem: MutableLiveData<BottomSheetModel> = MutableLiveData()
    val events: MutableLiveData<Event<MenuEvent>> = MutableLiveData()
    /**
     * Exposed so the dialog action classes can update it; it starts as MenuUiState(false).
     */
    val _uiState = MutableStateFlow(MenuUiState(false))
    val uiState: StateFlow<MenuState> = _uiState

    /**
     * postValue is used because onRetry calls this from an IO coroutine. On Failure the toolbar
     * keeps its current value.
     */
    suspend fun fetchUserProfile(fromCache: Boolean) {
        when (val result = profileRepository.fetchProfile(fromCache = fromCache)) {
            is DataResult.Success -> {
                val name = result.data.profile.name()
                val title = getString(R.string.menu_screen_button_profile)
                toolbar.postValue(
                    TipScreenEvent(
                        subtitle = name,
                        title = title,
                        navigationIcon = NavigationIcon(
                            resId = R.drawable.ic_arrow_left,
                            onClick = CloseMenuReference(this)
                        )
                    )
                )
            }
            is DataResult.Failure -> Unit
        }
    }

    internal suspend fun initTipsMenuItem() {
        // The tip item is visible only when enableTipping returns true.
        val isTipMenuItemVisible = tipFeature.enableTipping()
        // The tip item is appended even when hidden, so the list always holds it and only
        // isVisible changes.
        val tipMenuItem = MenuItemModel(
            icon = NavigationIcon(
                resId = R.drawable.ic_menu_tips
            ),
            text = getString(R.string.menu_screen_button_tip).toMenuLabel(),
            isVisible = isTipMenuItemVisible
        ) {
            events.postValue(Event(MenuItemEvent))
            navigator.openTip()
        }
        menuItemList += tipMenuItem
    }

    internal suspend fun initPromoCodesMenuItem() {
        // A failed check counts as hidden: Failure gives false, and Success(true) gives a visible
        // item.
        val isPromoCodeMenuItemVisible = when (val result = promoFeature.execute()) {
            is DataResult.Success -> result.data
            is DataResult.Failure -> false
        }
        val promoMenuItem = MenuItemModel(
            icon = NavigationIcon(
                resId = R.drawable.ic_menu_promo
            ),
            text = getString(R.string.menu_screen_button_promo_codes).toMenuLabel(),
            isVisible = isPromoCodeMenuItemVisible,
            onClick = ItemClickAction(this)
        )
        menuItemList += promoMenuItem
    }

    internal suspend fun initWorkForUsMenuItem() {
        // Unlike the tip and promo items, this item is added only on Success, and its click passes
        // result.data to openLink.
        when (val result = tipFeature.driveWithUs()) {
            is DataResult.Success -> {
                val driveWithUsMenuItem = MenuItemModel(
                    icon = NavigationIcon(
                        resId = R.drawable.ic_drive_with_us
                    ),
                    text = getString(R.string.menu_screen_button_drive_with_us).toMenuLabel()
                ) {
                    events.postValue(Event(MenuItemEvent))
                    navigator.openLink(result.data)
                }
                menuItemList += driveWithUsMenuItem
            }
            is DataResult.Failure -> Unit
        }
    }

    override fun onRetry() {
        // Reloads the profile without the cache, since fromCache is false.
        viewModelScope.launch(Dispatchers.IO) { fetchUserProfile(false) }
    }

    fun initAccessibilityMenuItem() {
        val bottomMenuIcon =
            BottomSheetIcon(
                getString(R.string.menu_button_accessibility),
                R.drawable.ic_menu
            )
        // Falls back to a default SearchState while accessibilityEnabled has no value yet.
        val searchState = accessibilityEnabled.value ?: SearchState()
        // The sheet's action is goToMenu.
        accessibilityItem.postValue(BottomSheetModel(
            icon = bottomMenuIcon,
            action = ::goToMenu,
            searchState = searchState
        ))
        // The previous job is cancelled and awaited before the clear, so a cancelled job cannot
        // append stale items.
        val previousJob = refreshJob
        previousJob?.cancel()
        // Rebuilds the menu items in the background, replacing any load still running
        val job = viewModelScope.launch(Dispatchers.IO) {
            // NonCancellable lets the join finish even if this job is cancelled meanwhile, so the
            // list is not cleared while the earlier job may still append to it. For example, with
            // two quick calls, job B cancels A, waits for A to end, then clears and rebuilds, so
            // only B's items remain.
            withContext(NonCancellable) { previousJob?.join() }
            menuItemList.clear()
            initMenuItems()
        }
        // Stored right away so a later call can cancel this job.
        refreshJob = job
        // The handler receives the completion cause: null on normal completion, and a
        // CancellationException when a later rebuild cancels the job.
        job.invokeOnCompletion(MenuErrorHandler(this))
    }

    /**
     * Each of these calls builds a new action object bound to this view model and runs it at once.
     */
    fun toggleLiveLocation(value: Boolean) = LiveLocationDialogReference(this).invoke(value)

    fun openUserProfileScreen() = UserProfileClickReference(this).invoke()

    fun toggleSupportMenuItem() = SupportItemClickAction(this).invoke()

    fun toggleCallMenuItem() = CallMenuClickAction(this).invoke()

    fun toggleMenuItem() = MenuItemClickAction(this).invoke()

    fun showLocationSharingDialog() = ShowLiveLocationDialogAction(this).invoke()

    fun goToMenu() {
        // Tracking is launched on IO and not awaited, so MenuHolder is posted straight away.
        viewModelScope.launch(Dispatchers.IO) {
            useCase.track(MenuOpenedEvent)
        }
        events.postValue(Event(MenuHolder))
    }

}
