/*
 * Adapts the shared RatingViewModel to ride tracking. The ride comes from RidesRepository, the
 * rating is posted through RideRatingApi, the last score is kept in PreferenceStore, and feedback
 * options always fail. The base receives empty RideRepository and ProfileRepository objects, a new
 * RatingValidator, onDone twice and an empty lambda. The sheet's fragment base injects itself
 * through ElnoViaInjector on its first attach.
 */
package rating

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.rating.RatingBottomSheet
import app.rating.RatingViewModel
import common.ApiClient
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import elnovia.ElnoViaInjector
import errors.AppError
import fe.Ride
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mh.RideRepository
import on.DataResult
import on.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import rides.RidesRepository
import search.FeedbackOption
import storage.PreferenceStore
import tk.AddressRepository
import uk.ProfileRepository
import vi.PermissionChecker
import wn.RatingValidator

// The rating of a finished ride, asked at the end of ride tracking.

/** A finished ride's rating: POST v1/bookings/{id}/rating (a path chosen here: the code names none). */
interface RideRatingApi {
    /**
     * Retrofit fills {id} from bookingId and sends the rating as the request body.
     */
    @POST("v1/bookings/{id}/rating")
    suspend fun rate(@Path("id") bookingId: String, @Body rating: RideRatingRequest): Response<Unit>
}

/**
 * Carries whole-number stars, the comment text and the ids of the selected feedback options.
 */
data class RideRatingRequest(val rating: Int, val comment: String, val feedback: List<String>)

/** The last rating the passenger gave, kept on the phone. */
class LastRideRatingStore(private val preferences: PreferenceStore) : AddressRepository {
    /**
     * Stores the score as text under LAST_RIDE_RATING and always reports Success(true) once put
     * returns.
     */
    override suspend fun storeRating(rating: Int): Result<Boolean> {
        preferences.put("LAST_RIDE_RATING", rating.toString())
        return Result.Success(true)
    }
}

/** The rating's feedback choices: the app offers none of its own for a ride. */
class NoFeedbackOptions : PermissionChecker {
    /**
     * Returns the same Failure for every ride.
     */
    override suspend fun getFeedbackOptions(ride: Ride): Result<List<FeedbackOption>> = Result.Failure(AppError("No feedback options"))
}

/**
 * The followed ride's rating: its stars, comment and chosen feedback go to the server when submitted; then (or when the
 * sheet is left) ride tracking ends.
 */
class RideTrackingRatingViewModel(
    application: Application,
    private val ridesRepository: RidesRepository,
    private val api: ApiClient<RideRatingApi>,
    ratingStore: AddressRepository,
    feedbackOptions: PermissionChecker,
    private val onDone: suspend () -> Unit,
) : RatingViewModel(application, object : RideRepository {}, RatingValidator(), ratingStore, feedbackOptions,
    object : ProfileRepository {}, onDone, onDone, {}) {

    // Set only by a successful fetchRide; while it is null, onSubmitFinished sends nothing. A
    // failed lookup leaves the previous value in place.
    private var rideId: String? = null

    override suspend fun fetchRide(): Result<Ride> = when (val ride = ridesRepository.getTrackedRide()) {
        is DataResult.Succeeded -> Result.Success(ride.value).also { rideId = ride.value.id }
        is DataResult.Failed -> Result.Failure(ride.error)
    }

    // postValue lets these run from the IO coroutines below.
    override fun showLoading() = isSubmitting.postValue(true)

    override fun resetState() = isSubmitting.postValue(false)

    override fun onScreenVisible() = Unit

    override fun onSubmitFinished() {
        // On the IO dispatcher, the rating is posted only when both the ride id and a star value
        // are known. Loading is then reset and the flow finishes whether or not the POST
        // succeeded.
        viewModelScope.launch(Dispatchers.IO) {
            val id = rideId
            val stars = ratingLiveData.value?.rating?.toInt()
            if (id != null && stars != null) {
                // Only selected options are sent, by id, in list order; a missing list sends an
                // empty one.
                val feedback = feedbackLiveData.value.orEmpty().filter { it.selected }.map { it.id }
                api.execute { api.service.rate(id, RideRatingRequest(stars, commentState.value.value, feedback)) }
            }
            resetState()
            onFeedbackSubmitted()
        }
    }

    override fun onFeedbackSubmitted() {
        // onDone runs in its own IO coroutine, so this returns before it completes.
        viewModelScope.launch(Dispatchers.IO) { onDone() }
    }
}

/** The ride rating sheet's base: a rating sheet injected on attach, as the Hilt bases are. */
abstract class BaseRideTrackingRatingFragment<T : RatingViewModel>(viewModelClass: Class<T>) :
    RatingBottomSheet<T>(viewModelClass), GeneratedComponentManager<Any> {
    /**
     * The manager is created on first use, not when the fragment is constructed.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Prevents a second injection when the same fragment instance is attached again.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ElnoViaInjector).injectElnoViaPage(this)
        }
    }
}
