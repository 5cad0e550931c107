/*
 * Runs the ride rating flow. load shows progress, posts a zero rating out of five, fetches the
 * ride and its feedback options, then fills in the message and comment field and shows the
 * content. The submit button state is rebuilt whenever isSubmitting or the rating changes, through
 * the mediator wired in init. Feedback options toggle by id, and dismissing stores the current
 * rating first when a rating state exists. Subclasses supply the ride fetch and the loading, reset
 * and visibility hooks.
 */
package app.rating

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import fe.Ride
import ic.StringFormatter
import search.ApplyButtonState
import search.CommentState
import search.FeedbackOption
import search.RatingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mh.RideRepository
import strings.StringResolver
import on.Result
import tk.AddressRepository
import uk.ProfileRepository
import vi.PermissionChecker
import wn.RatingValidator

/**
 * Shared rating flow logic for [RatingBottomSheet].
 */
abstract class RatingViewModel(
    application: Application,
    private val rideRepository: RideRepository,
    private val ratingValidator: RatingValidator,
    private val ratingRepository: AddressRepository,
    private val feedbackRepository: PermissionChecker,
    private val ratingStore: ProfileRepository,
    private val onDismiss: suspend () -> Unit,
    private val onSubmitted: suspend () -> Unit,
    private val onRatingSaved: suspend () -> Unit
) : BaseViewModel(application) {

    val isSubmitting = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isContentVisible = MutableLiveData(false)
    val messageLiveData = MutableLiveData<String>()
    val ratingLiveData = MutableLiveData<RatingState>()
    val feedbackLiveData = MutableLiveData<List<FeedbackOption>>()
    val commentState = mutableStateOf(CommentState())

    /**
     * Only isSubmitting and ratingLiveData are registered as sources, in init.
     */
    val submitButtonLiveData = MediatorLiveData<ApplyButtonState>()

    /**
     * Set only by a successful fetchRide. While it is null, feedback loading is skipped and the
     * message uses an empty name.
     */
    private var selectedRide: Ride? = null
    /**
     * The latest list is kept here so that toggles map over it instead of reading back the posted
     * LiveData value.
     */
    private var feedbackOptions: List<FeedbackOption>? = null

    init {
        submitButtonLiveData.addSource(isSubmitting) {
            updateSubmitButton()
        }
        submitButtonLiveData.addSource(ratingLiveData) {
            updateSubmitButton()
        }
    }

    // 2 shows the progress bar, 0 the content.
    fun setViewState(state: Int) {
        // For example, state 2 posts loading true and content false, and state 0 does the reverse.
        // Any other value hides both.
        isLoading.postValue(state == 2)
        isContentVisible.postValue(state == 0)
    }

    /**
     * A Failure result makes the flow call onDismiss.
     */
    abstract suspend fun fetchRide(): Result<Ride>
    abstract fun showLoading()
    abstract fun resetState()
    abstract fun onScreenVisible()
    abstract fun onSubmitFinished()
    abstract fun onFeedbackSubmitted()

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            // A rating is stored only once load has posted a state. The dismiss callback runs
            // either way.
            if (ratingLiveData.value != null) {
                requestStoreRating()
            }
            onDismiss()
        }
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            setViewState(2)
            ratingLiveData.postValue(
                RatingState(
                    rating = 0f,
                    ratingCount = 5,
                    onRatingChanged = RatingChangedListener(this@RatingViewModel)
                )
            )
            isSubmitting.postValue(false)

            // The nested launch gives invokeOnCompletion a point after the ride and options are
            // fetched. That handler runs whether the job succeeded, failed or was cancelled.
            viewModelScope.launch(Dispatchers.IO) {
                initializeBookingForRating()
            }.invokeOnCompletion {
                messageLiveData.postValue(
                    StringResolver.format(
                        this@RatingViewModel,
                        R.string.ride_rating_message_format,
                        selectedRide?.passenger?.name ?: ""
                    )
                )
                commentState.value = CommentState(
                    value = "",
                    placeholder = StringResolver.resolve(
                        context = this@RatingViewModel,
                        id = R.string.ride_rating_comment_placeholder_text
                    ),
                    maxLength = 1000,
                    onTextChanged = CommentHandler(this@RatingViewModel)
                )
                // The content becomes visible only after the message and comment field are set.
                setViewState(0)
            }
        }
    }

    private suspend fun initializeBookingForRating() {
        // On failure onDismiss runs, but the method carries on. selectedRide keeps any earlier
        // value, and if it stays null the block below is skipped.
        when (val result = fetchRide()) {
            is Result.Success -> selectedRide = result.value
            is Result.Failure -> onDismiss()
        }

        selectedRide?.let {
            when (val feedbackResult = feedbackRepository.getFeedbackOptions(it)) {
                is Result.Success -> {
                    // Each option is rebuilt with onSelected bound to this view model, so taps
                    // come back through onFeedbackSelected. selected keeps its default value.
                    val feedbackOptions = feedbackResult.value.map { feedbackOption ->
                        FeedbackOption(
                            id = feedbackOption.id,
                            value = feedbackOption.value,
                            onSelected = ::onFeedbackSelected
                        )
                    }

                    this@RatingViewModel.feedbackOptions = feedbackOptions
                    this@RatingViewModel.feedbackLiveData.postValue(feedbackOptions)
                }

                is Result.Failure -> Unit
            }
        }
    }

    private fun onFeedbackSelected(id: String) {
        // Flips selected only on the option with a matching id and keeps every other option as the
        // same object. Tapping the same option twice returns it to its starting state. If nothing
        // was loaded, the list stays null.
        feedbackOptions = feedbackOptions?.map {
            if (id == it.id) {
                FeedbackOption(
                    id = it.id,
                    value = it.value,
                    selected = !it.selected,
                    onSelected = it.onSelected
                )
            } else {
                it
            }
        }

        feedbackLiveData.postValue(feedbackOptions)
    }

    private suspend fun requestStoreRating() {
        // The subclass hook runs before the rating is read.
        resetState()

        // The float rating is truncated, so 3.5 becomes 3. A missing state sends 0.
        val rating = ratingLiveData.value?.rating?.toInt() ?: 0
        // onRatingSaved runs only when the store returns Success with true. Failures are ignored.
        when (val result = ratingRepository.storeRating(rating)) {
            is Result.Success -> if (result.value) onRatingSaved()
            is Result.Failure -> Unit
        }
    }

    fun updateSubmitButton() {
        val label = StringResolver.resolve(this, R.string.generic_menu_submit)
        val rating = ratingLiveData.value?.rating
        // The validator decides enablement from the comment text and the rating, and the rating is
        // null before load posts a state.
        val isEnabled = ratingValidator.validate(commentState.value.value, rating)
        // A null isSubmitting counts as not loading.
        val isLoading = isSubmitting.value ?: false

        submitButtonLiveData.postValue(
            ApplyButtonState(
                text = label,
                isLoading = isLoading,
                isEnabled = isEnabled,
                onClick = ::submitRating
            )
        )
    }

    /**
     * Sends the ride id and the raw float rating, and either one may be null.
     * SubmitFinishedCallback receives this view model.
     */
    private fun submitRating() {
        showLoading()
        StringFormatter.submitRating(
            bookingId = selectedRide?.id,
            rating = ratingLiveData.value?.rating,
            callback = SubmitFinishedCallback(this)
        )
    }
}
