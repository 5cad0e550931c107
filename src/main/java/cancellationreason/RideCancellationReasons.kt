/*
 * Builds the cancellation reason sheets used after a ride is cancelled. View models send a listed
 * or typed reason to the server through a ReasonSubmitter and then close. Around them are the
 * submitter over Retrofit, a text validator, and base fragments that inject themselves once on
 * attach. The booking id travels as reasonKey, with reasonId as a second name for the same value
 * in both view models and in the argument class.
 */
package cancellationreason

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReason
import common.ApiClient
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import name.validation.StringValidator
import reasons.CancellationReason
import reasons.CancellationReasonsRepositoryImpl
import reasons.ReasonType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import submission.ReasonSubmitter
import tracking.EventTracker
import tracking.EventTrackerImpl

// The cancellation-reason sheets of a cancelled ride: the reason list and the typed reason, their view models and
// the reason's way to the server.

/** The fragment component's entry point for the cancellation-reason sheets. */
interface CancellationReasonSheetInjector {
    fun injectCancellationReasonSheet(fragment: Fragment)
}

/** A cancelled booking's reason: POST v1/bookings/{id}/cancellation-reason (a path chosen here: the code names none). */
interface CancellationReasonApi {
    @POST("v1/bookings/{id}/cancellation-reason")
    suspend fun submit(@Path("id") bookingId: String, @Body reason: CancellationReason): Response<Unit>
}

/** Sends the reason for the booking whose id [submit] is given. */
class CancellationReasonSender(private val api: ApiClient<CancellationReasonApi>) : ReasonSubmitter {
    /**
     * The first argument fills the {id} path segment as the booking id. The call runs through
     * ApiClient.execute, and its result is dropped.
     */
    override suspend fun submit(reason: String, cancellationReason: CancellationReason) {
        api.execute { api.service.submit(reason, cancellationReason) }
    }
}

/** A typed reason is taken when it holds some text, up to the field's 300 characters. */
class ReasonTextValidator : StringValidator {
    /**
     * Null, empty and whitespace-only text fail. Otherwise the limit is inclusive, so 300
     * characters pass and 301 fail.
     */
    override fun isValid(s: String?): Boolean = !s.isNullOrBlank() && s.length <= 300
}

/** The booking id that ride tracking's coordinator hands the sheets, under the name each sheet reads. */
open class CancelledBookingArgs(val reasonKey: String) : NavArgs {
    val reasonId: String get() = reasonKey
}

/**
 * Throws IllegalArgumentException with the message bookingId is missing when the bundle has no
 * bookingId string.
 */
internal fun Bundle.cancelledBookingId(): String = requireNotNull(getString("bookingId")) { "bookingId is missing" }

/**
 * A cancelled ride's reason list: a listed reason goes to the server for the booking ([reasonKey]) and the sheet
 * closes (back to the pickup page); "other" hands on to the typed reason.
 */
open class RideCancellationReasonListViewModel(
    application: Application,
    eventTracker: EventTrackerImpl,
    private val submitter: ReasonSubmitter,
    onOther: (String?) -> Unit,
    onDone: suspend () -> Unit,
) : CancellationReasonListViewModel(application, CancellationReasonsRepositoryImpl(), eventTracker, onOther, onDone) {
    /**
     * Holds the booking id; reasonId reads and writes this same field.
     */
    var reasonKey: String? = null
    var reasonId: String?
        get() = reasonKey
        set(value) { reasonKey = value }

    override suspend fun submitReason(cancellationReason: DomainCancellationReason) {
        // Maps the domain type to ReasonType by enum name, so both enums need the same constant
        // names or valueOf throws. A listed reason is sent with no text.
        val reason = CancellationReason(ReasonType.valueOf(cancellationReason.type.name), null)
        // With no reasonKey nothing is sent, but the sheet still closes.
        reasonKey?.let { submitter.submit(it, reason) }
        requestDismiss()
    }
}

/** A cancelled ride's typed reason: sent for the booking ([reasonKey]) once the text is valid; then the sheet closes. */
open class RideCustomCancellationReasonViewModel(
    application: Application,
    submitAction: suspend () -> Unit,
    submitter: ReasonSubmitter,
    private val eventTracker: EventTracker,
) : CustomCancellationReasonViewModel(application, ReasonTextValidator(), submitAction, submitter) {
    /**
     * reasonKey and reasonId both read and write the inherited submittedReason, so setting either
     * one changes both.
     */
    var reasonKey: String?
        get() = submittedReason
        set(value) { submittedReason = value }
    var reasonId: String?
        get() = submittedReason
        set(value) { submittedReason = value }

    override suspend fun logCancellationReason(cancellationReason: CancellationReason) {
        // trackReason names the event from the reason type in lower case, so a type named LATE
        // would give cancellation_reason_late; the reasonText passed in does not appear in the
        // event.
        eventTracker.trackReason(reasonText, cancellationReason)
    }
}

/** The reason-list sheet's base: injected on attach, its model also under [viewModel] called as a function. */
abstract class RideReasonListSheet<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    ComposeViewModelFragment<T>(viewModelClass), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps injection from running twice if the fragment is attached again. The component itself
     * is created lazily on first use.
     */
    private var injected = false

    fun viewModel(): T = viewModel

    /**
     * Hands out the fragment component that onAttach casts to CancellationReasonSheetInjector.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CancellationReasonSheetInjector).injectCancellationReasonSheet(this)
        }
    }
}

/** The typed-reason sheet's base: injected on attach, its model also under [viewModel] called as a function. */
abstract class RideCustomReasonSheet<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    CancellationReasonBaseFragment<T>(viewModelClass), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * As in the list sheet, this flag makes injection run only on the first attach of this
     * instance.
     */
    private var injected = false

    fun viewModel(): T = viewModel

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CancellationReasonSheetInjector).injectCancellationReasonSheet(this)
        }
    }
}
