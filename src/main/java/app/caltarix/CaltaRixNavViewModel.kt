/*
 * Fits the shared flight form to the offer page by taking the pickup time, the stored flight and
 * three callbacks, and wraps the callbacks in SaveStep as the parent's save action. onStart fills
 * the form, loads the arrival time from the pickup time and refreshes the button; onReset empties
 * the form. SaveStep needs its form set in init before any save tap. On save it keeps the flight,
 * closes the form and then hands on, in that order.
 */
package app.caltarix

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.belronex.unitedtaxis.R
import common.FormValidator
import configuration.ConfigurationRepository
import datetime.DateTimeProvider
import flights.FlightRepository
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import name.validation.FlightNumberValidator
import on.Result
import parsing.DateTimeParser
import requests.FlightRequest
import resources.ResourceProvider
import strings.getString

/**
 * The offer page's flight form for an airport pickup: the flight number, and the arrival time the booking's pickup time
 * gives (now when it has none; [arrivalTimeLoader] checks it); Save keeps the flight for the booking ([onSaved]), closes
 * the form and hands on ([onSubmitted]); leaving runs [onDismiss].
 */
class CaltaRixNavViewModel private constructor(
    application: Application,
    flightNumberValidator: FlightNumberValidator,
    formValidator: FormValidator,
    configurationRepository: ConfigurationRepository,
    arrivalTimeLoader: suspend (ZonedDateTime?) -> Result<ZonedDateTime>,
    private val pickupTime: () -> ZonedDateTime?,
    private val flight: () -> FlightRequest?,
    private val save: SaveStep,
    onDismiss: () -> Unit,
) : CaltaRixViewModel(application, object : FlightRepository {}, flightNumberValidator, object : DateTimeProvider {},
    object : DateTimeParser {}, object : ResourceProvider {}, formValidator, null, configurationRepository, arrivalTimeLoader, save,
    onDismiss, onDismiss) {

    // onDismiss serves both to close the form after a save and to leave it.
    constructor(application: Application, flightNumberValidator: FlightNumberValidator, formValidator: FormValidator,
                configurationRepository: ConfigurationRepository, arrivalTimeLoader: suspend (ZonedDateTime?) -> Result<ZonedDateTime>,
                pickupTime: () -> ZonedDateTime?, flight: () -> FlightRequest?, onSaved: (FlightRequest) -> Unit,
                onSubmitted: () -> Unit, onDismiss: () -> Unit) :
        this(application, flightNumberValidator, formValidator, configurationRepository, arrivalTimeLoader, pickupTime, flight,
            SaveStep(onSaved, onDismiss, onSubmitted), onDismiss)

    init {
        // This runs only after the parent's constructor, so a save fired during construction would
        // find form unset and throw.
        save.form = this
    }

    override fun onStart() {
        flightNumberState.value = flightNumberState.value.copy(placeholder = getString(R.string.flight_tracker_flight_number),
            onTextChanged = { setFlightNumber(it); updateButtonState() })
        // A previously saved flight prefills its number.
        flight()?.flightNumber?.let(::setFlightNumber)
        // With no pickup time, the arrival defaults to the current moment.
        defaultArrivalTime = pickupTime() ?: ZonedDateTime.now()
        viewModelScope.launch(Dispatchers.Main) {
            // An arrival kept from an earlier load wins over the default.
            val arrival = arrivalTimeLoader(arrivalTimeOverride ?: defaultArrivalTime)
            if (arrival is Result.Success) {
                arrivalTimeOverride = arrival.value
                // A failed load leaves the date field as it was, but the button state is still
                // refreshed.
                setDate(arrival.value.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)))
            }
            updateButtonState()
        }
    }

    override fun onStop() = Unit

    override fun onReset() {
        setFlightNumber("")
        // Clearing the override makes the next onStart load from the default again.
        arrivalTimeOverride = null
        updateButtonState()
    }

    /** Save: the form's flight is kept, the form closed, and the booking goes on. */
    private class SaveStep(private val onSaved: (FlightRequest) -> Unit, private val onClose: () -> Unit,
                           private val onSubmitted: () -> Unit) : () -> Unit {
        lateinit var form: CaltaRixViewModel

        override fun invoke() {
            // With no valid request nothing is saved and the form stays open.
            val request = form.buildRequest() ?: return
            onSaved(request)
            onClose()
            onSubmitted()
        }
    }
}
