package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavArgsLazy
import sheet.SheetState
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.MessageObservers
import com.belronex.passengerapp.presentation.base.showAlertDialog
import com.belronex.unitedtaxis.R
import bindings.FragmentPickupAddressBinding
import event.Event
import app.favouriteactions.FavouriteAction
import app.favouriteactions.FavouriteActionsViewModel
import app.pickup.BaseBottomSheetFragment
import app.pickup.CollapseHandler
import app.pickup.CurrentLocationHandler
import app.pickup.CurrentPositionHandler
import app.pickup.DismissHandler
import app.pickup.FragmentResultHandler
import app.pickup.ModeSelectedHandler
import app.pickup.PickupAddressContent
import app.pickup.PickupAddressFragmentArgs
import app.pickup.PickupClickListener
import app.pickup.PickupEventHandler
import app.pickup.PickupFavouritesContent
import app.pickup.PickupListContent
import app.pickup.PickupNoOp
import app.pickup.RefreshHandler
import app.pickup.ResultHandler
import app.pickup.ScrollChangeListener
import app.theme.AppTheme

class PickupAddressFragment :
    BaseBottomSheetFragment<PickupAddressViewModel>(PickupAddressViewModel::class.java) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: FragmentPickupAddressBinding

    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    override fun isPickupMode(): Boolean = viewModel.mode == PickupAddressViewModel.Mode.PICKUP

    override fun sheetState(): SheetState = viewModel.sheetState()

    /**
     * Kept so it can be written to the saved state bundle and restored by onCreateView under the
     * same key.
     */
    var bottomSheetProgress = 0.0f
    override fun onSheetProgress(progress: Float) {
        bottomSheetProgress = progress

        // Only the exact end points change the stored sheet state; intermediate drag values leave
        // it as it was, so WRAP or EXPANDED reflects the last fully settled position.
        if (progress == 0f) {
            viewModel.setSheetState(SheetState.WRAP)
        } else if (progress == 1f) {
            viewModel.setSheetState(SheetState.EXPANDED)
        }

        // The motion layout is driven directly by the sheet's progress, so its transition follows
        // the drag from 0 (wrapped) to 1 (expanded).
        binding.pickupRootView.setProgress(progress)
    }

    override fun bannerAnchor(): View? = (activity as? BaseActivity<*>)?.bannerAnchor()
    override fun bannerParent(): View? = (activity as? BaseActivity<*>)?.bannerParent()
    override fun sharedViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.pickupRootView.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

            // The thresholds differ by starting state: from WRAP the sheet counts as extended past
            // 0.4, from EXPANDED it counts as collapsed below 0.6. For example, at 0.5 the event
            // matches whichever state it started from.
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, f1: Float) {
                if (viewModel.sheetState() == SheetState.WRAP) {
                    if (f1 > 0.4f) {
                        viewModel.sheetEvents.postValue(PickupAddressViewModel.SheetEvent.BOTTOMSHEET_EXTENDED)
                    } else {
                        viewModel.sheetEvents.postValue(PickupAddressViewModel.SheetEvent.BOTTOMSHEET_COLLAPSED)
                    }
                } else if (viewModel.sheetState() == SheetState.EXPANDED) {
                    if (f1 < 0.6f) {
                        viewModel.sheetEvents.postValue(PickupAddressViewModel.SheetEvent.BOTTOMSHEET_COLLAPSED)
                    } else {
                        viewModel.sheetEvents.postValue(PickupAddressViewModel.SheetEvent.BOTTOMSHEET_EXTENDED)
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call runs before the binding is assigned; the binding is only ready after the
        // inflate that follows.
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_pickup_address,
                container,
                false
            )

        binding.pickupSheetContent.setContent {
            AppTheme {
                PickupSheetContent(this@PickupAddressFragment)
            }
        }

        binding.pickupContentContainer.setContent {
            AppTheme {
                FavouriteListContent(this@PickupAddressFragment)
            }
        }

        binding.resultsListContainer.setContent {
            AppTheme {
                AddressListContent(this@PickupAddressFragment)
            }
        }

        binding.scrollContainer.setOnScrollChangeListener(ScrollChangeListener())

        // On restore, the saved progress is reapplied and a PickupNoOp event is posted, instead of
        // reloading the initial state and address from the navigation arguments.
        if (savedInstanceState != null) {
            // Falls back to the current field value (0 on a fresh instance) when the key is
            // absent.
            onSheetProgress(savedInstanceState.getFloat("BOTTOM_SHEET_EXPANSION_PROGRESS", bottomSheetProgress))
            viewModel.pickupNoOpEvents.postValue(Event(PickupNoOp))
        } else {
            viewModel.loadInitialState()
            // Read only on first creation; RequiredArgumentsProvider throws if the fragment has no
            // arguments bundle.
            val args by NavArgsLazy(PickupAddressFragmentArgs::class, RequiredArgumentsProvider(this))
            viewModel.addressViewModel.setAddress(args.address)
        }

        // Set before the observers below so bound LiveData follows the view lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.scrollToTop.observe(viewLifecycleOwner, FunctionObserverAdapter { scrollTop ->
            if (scrollTop!!) {
                binding.scrollContainer.scrollTo(0, 0)
            }
        })

        favouriteActionsViewModel.actionEvents.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter { event ->
                val result = event.getContentIfNotHandled() as FavouriteAction?
                if (result != null) {
                    viewModel.refresh()
                }
            })

        binding.pickupSheetContent.setOnClickListener(PickupClickListener(this, 0))

        viewModel.pickupViewModel.modeSelectedEvents.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(ModeSelectedHandler(this))
        )

        viewModel.pickupViewModel.dismissEvents.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(DismissHandler(this))
        )

        viewModel.pickupViewModel.resultEvents.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(ResultHandler(this))
        )

        bookingViewModel().currentLocation.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(CurrentLocationHandler(this))
        )

        bookingViewModel().refreshEvents.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(RefreshHandler(this))
        )

        bookingViewModel().pickupAddressText.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(CurrentPositionHandler(this))
        )

        bookingViewModel().collapseEvents.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(CollapseHandler(this))
        )

        viewModel.pickupViewModel.messages.observe(viewLifecycleOwner, MessageObservers.ShowAsToast(requireContext()))

        showAlertDialog(viewModel.pickupViewModel, context, viewLifecycleOwner)

        viewModel.pickupNoOpEvents.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(PickupEventHandler(this))
        )

        viewModel.fragmentResults.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(FragmentResultHandler(this))
        )

        binding.tapToScrollUpContainerComposable.setContent {
            AppTheme {
                PickupAddressContent()
            }
        }


        binding.onPreviousInputs.setContent {
            AppTheme {
                PickupFavouritesContent()
            }
        }
        binding.addressListEmptyResult.setContent {
            AppTheme {
                PickupListContent()
            }
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        viewModel.pickupViewModel.javaClass
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers on stateEvents tied to this view's lifecycle are cleared after view creation,
        // so none registered against it stay attached.
        viewModel.stateEvents.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including the return from another screen, not just on first
        // display.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // The pickup, destination and stop results are posted as null before the view goes away,
        // so a later screen does not receive a stale result.
        val bookingViewModel = bookingViewModel()
        bookingViewModel.pickupResult.postValue(null)
        bookingViewModel.destinationResult.postValue(null)
        bookingViewModel.stopResult.postValue(null)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the super call under the same key that onCreateView reads back.
        outState.putFloat("BOTTOM_SHEET_EXPANSION_PROGRESS", bottomSheetProgress)
        super.onSaveInstanceState(outState)
    }
}
