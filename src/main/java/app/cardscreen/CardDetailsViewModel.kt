/*
 * Holds the state of a card entry form: number, expiry, CVC, and optional cardholder name, country
 * and postal code. Each field is a Compose state of CommentState whose text callback trims the
 * input, stores it in a plain string property and rewrites the field value. Those callbacks then
 * check the subclass-built card against CardRules and set or clear the field's error. validateCard
 * runs every rule at once for a submit, and the country text picks a Locale from a list loaded off
 * the main thread, which chooses the postal code label and error wording. initFields must run
 * before the field callbacks exist, and resetFields returns the optional fields to null.
 */
package app.cardscreen

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cardrules.DefaultCardRules
import cards.CardBrand
import cards.maxLength
import cardtype.CardTypeResolver
import cardtypes.DefaultCardTypeResolver
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import format.filterExpiration
import format.filterNumbers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import labels.hintOf
import localization.DefaultLocaleMapper
import localization.LocaleMapper
import app.model.PostalCodeDescriptor
import navigation.NavigationIcon
import payments.DefaultPaymentRepository
import payments.PaymentRepository
import resources.string as getString
import rules.CardRules
import rules.ValidationError
import rules.ValidationResult
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import transformation.CardNumber
import transformation.Expiration
import name.validation.CardValidator
import java.util.Locale

/**
 * Subclasses supply the card being validated, the title and subtitle, and what submit and save do.
 * They can also turn off the name, address or number-editing parts through the open flags.
 */
abstract class CardDetailsViewModel(
    application: Application,
    val cardValidator: CardValidator,
    cardRules: DefaultCardRules,
    cardTypeResolver: DefaultCardTypeResolver,
    paymentRepository: DefaultPaymentRepository,
    localeMapper: DefaultLocaleMapper,
    onDismiss: () -> Unit
) : BaseViewModel(application) {

    /**
     * These two are only cleared here, by resetFields.
     */
    var searchQuery: String? = null
    var selectedCard: DomainCard? = null

    val cardRules: CardRules = cardRules
    val cardTypeResolver: CardTypeResolver = cardTypeResolver
    val paymentRepository: PaymentRepository = paymentRepository
    val localeMapper: LocaleMapper = localeMapper
    val onDismiss: () -> Unit = onDismiss

    /**
     * Filled by initFields from the payment repository and searched by findLocale, so it stays
     * empty until that load finishes and is emptied again if the load fails.
     */
    val availableLocales = ArrayList<Locale>()
    /**
     * Filtered text of each field as last accepted; a rejected keystroke leaves the previous value
     * here and in the field state.
     */
    var cardNumber: String = ""
    var expirationDate: String = ""
    var cvc: String = ""
    var cardholderName: String = ""
    /**
     * Holds the raw country field text, not a code; findLocale compares that text with display
     * country names.
     */
    var countryCode: String = ""
    var postalCode: String = ""

    /**
     * Posted once at construction with the subclass title and subtitle; the back arrow calls
     * requestDismiss.
     */
    val headerState: MutableLiveData<TipScreenEvent> = MutableLiveData<TipScreenEvent>().apply {
        postValue(
            TipScreenEvent(
                title = getTitle(),
                subtitle = getSubtitle(),
                navigationIcon = NavigationIcon(
                    resId = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
    }
    /**
     * Starts with the save label and onSubmit; setFieldsEnabled later copies it to clear
     * isLoading.
     */
    val buttonState: MutableLiveData<ApplyButtonState> = MutableLiveData<ApplyButtonState>().apply {
        postValue(
            ApplyButtonState(
                text = getString(R.string.payments_screen_button_save),
                onClick = ::onSubmit,
            )
        )
    }

    /**
     * Number, expiry and CVC always have a state, while name, country and postal code stay null
     * unless the matching flag is on when initFields runs, and become null again in resetFields.
     */
    val cardNumberField = mutableStateOf(CommentState())
    val expirationField = mutableStateOf(CommentState())
    val cvcField = mutableStateOf(CommentState())
    val nameField = mutableStateOf<CommentState?>(null)
    val countryField = mutableStateOf<CommentState?>(null)
    val postalCodeField = mutableStateOf<CommentState?>(null)

    companion object {
        // Turns the two-digit year of an MMYY string into a four-digit year.
        fun parseExpiryYear(expiry: String?): Int? =
            expiry
                ?.takeIf { it.length == 4 }
                ?.substring(2, 4)
                ?.toIntOrNull()
                ?.let { 2000 + it }
    }

    final override fun requestDismiss() {
        onDismiss()
    }

    /**
     * Returns a two-item list: the postal code error at index 0 and the country error at index 1,
     * with null meaning no error; callers read it by position.
     */
    suspend fun computePostalCodeAndCountryErrors(card: DomainCard?): List<String?> {
        if (!isAddressRequired) return listOf(null, null)
        val locale = findLocale()
        // With no matching locale, an empty PostalCodeDescriptor is passed so the address rules
        // still run.
        val descriptor = locale?.let { localeMapper.toPostalCodeDescriptor(it) } ?: PostalCodeDescriptor()
        return when (val result = cardRules.validateAddress(card, descriptor)) {
            is ValidationResult.Success -> listOf(null, null)
            is ValidationResult.Error -> {
                // A null error list counts as not containing the error, so that field gets no
                // message.
                val postal = if (result.errors?.contains(ValidationError.POSTAL_CODE_VALIDATION_ERROR) == true) {
                    // Wording follows the selected country, as in getPostalCodeLabel; any country
                    // other than the three named, or no match, gets the combined zip/postal
                    // message.
                    when (findLocale()?.country) {
                        Locale.CANADA.country -> getString(R.string.payment_method_add_card_address_zip_postal_invalid)
                        Locale.UK.country -> getString(R.string.payment_method_add_card_address_postcode_invalid)
                        Locale.US.country -> getString(R.string.payment_method_add_card_address_zip_invalid)
                        else -> getString(R.string.payment_method_add_card_address_zip_postal_invalid)
                    }
                } else {
                    null
                }
                val countryError = if (result.errors?.contains(ValidationError.COUNTRY_VALIDATION_ERROR) == true) {
                    getString(R.string.payment_method_add_card_invalid_country)
                } else {
                    null
                }
                listOf(postal, countryError)
            }
        }
    }

    /**
     * Open so subclasses can give their own CVC and expiry messages; both the live checks and
     * validateCard use these.
     */
    open fun cvcError(): String = getString(R.string.payment_method_add_card_invalid_cvc)

    open fun expiryError(): String = getString(R.string.payment_method_add_card_invalid_expiry_date)

    // The locale whose display country matches the text of the country field.
    fun findLocale(): Locale? = availableLocales.find { locale ->
        locale.displayCountry.equals(countryField.value?.value, ignoreCase = true)
    }

    /**
     * Supplies the visual transformation of the number field: a CardNumber built from the card
     * type resolver.
     */
    open fun createCountrySelector(): VisualTransformation = CardNumber(cardTypeResolver)

    /**
     * Called only while initFields builds the postal field, so the label matches the country text
     * at that moment and is not refreshed in the shown code when the country changes.
     */
    fun getPostalCodeLabel(): String {
        return when (findLocale()?.country) {
            Locale.CANADA.country -> getString(R.string.payment_method_add_card_address_label_postal_code)
            Locale.UK.country -> getString(R.string.payment_method_add_card_address_label_postcode)
            Locale.US.country -> getString(R.string.payment_method_add_card_address_label_zip_code)
            else -> getString(R.string.payment_method_add_card_address_label_zip_postal_code)
        }
    }

    open val isAddressRequired: Boolean
        get() = true

    open val isNameRequired: Boolean
        get() = true

    open val isNumberEditable: Boolean
        get() = true

    /**
     * Builds every field state, so no text callback exists before this runs. Only the number field
     * is enabled at first, and the postal label is chosen before the locale load below has run.
     */
    open fun initFields() {
        // selectTab(2) runs here and showDefaults later calls selectTab(0); subclasses overriding
        // showDefaults change the second call.
        selectTab(2)
        cardNumberField.value = CommentState(
            placeholder = getString(R.string.payment_method_add_card_number_placeholder),
            value = "",
            hint = hintOf(getString(R.string.payment_method_add_card_number_placeholder)),
            isEnabled = true,
            isEditable = isNumberEditable,
            inputType = createCountrySelector(),
            onTextChanged = { number -> onNumberChanged(number) }
        )
        expirationField.value = CommentState(
            placeholder = getString(R.string.payment_method_add_card_expiration_date_placeholder),
            value = "",
            hint = hintOf(getString(R.string.payment_method_add_card_expiration_date_placeholder)),
            inputType = Expiration(),
            onTextChanged = { expiration -> onExpirationChanged(expiration) }
        )
        cvcField.value = CommentState(
            placeholder = getString(R.string.payment_method_add_card_cvc_placeholder),
            value = "",
            hint = getString(R.string.payment_method_add_card_cvc_placeholder),
            isEnabled = false,
            onTextChanged = { cvc -> onCvcChanged(cvc) }
        )
        if (isNameRequired) {
            nameField.value = CommentState(
                placeholder = getString(R.string.payment_method_add_card_name_placeholder),
                value = "",
                hint = hintOf(getString(R.string.payment_method_add_card_name_placeholder)),
                isEnabled = false,
                onTextChanged = { cardHolder ->
                    cardholderName = cardHolder
                    nameField.value = nameField.value?.copy(value = cardHolder)
                }
            )
        }
        if (isAddressRequired) {
            countryField.value = CommentState(
                placeholder = getString(R.string.payment_method_add_card_country_placeholder),
                value = "",
                hint = hintOf(getString(R.string.payment_method_add_card_country_placeholder)),
                isEnabled = false,
                onTextChanged = { country ->
                    countryCode = country
                    countryField.value = countryField.value?.copy(value = country)
                },
                onValidChecked = { valid -> countryField.value = countryField.value?.copy(isValid = valid) }
            )
        }
        if (isAddressRequired) {
            postalCodeField.value = CommentState(
                placeholder = getPostalCodeLabel(),
                value = "",
                hint = getPostalCodeLabel(),
                isEnabled = false,
                onTextChanged = { code ->
                    postalCode = code
                    postalCodeField.value = postalCodeField.value?.copy(value = code)
                }
            )
        }
        // Loads locales on the IO dispatcher. clear before addAll keeps a repeat call from
        // duplicating entries.
        viewModelScope.launch(Dispatchers.IO) {
            availableLocales.clear()
            availableLocales.addAll(paymentRepository.getAvailableLocales())
        }.invokeOnCompletion { throwable ->
            if (throwable != null) availableLocales.clear()
        }
        showDefaults()
    }

    /** Fills the form when the screen opens. */
    open fun loadData() {
    }

    open fun showDefaults() {
        selectTab(0)
    }

    open fun onNumberChanged(number: String) {
        // The length limit comes from the type resolved for the raw input. With a limit of 16, a
        // filtered input of 17 digits is dropped and the previous number stays.
        val maxCardNumberLength = cardTypeResolver.resolve(number).maxLength
        cardNumber = if (number.filterNumbers().length <= maxCardNumberLength) number.filterNumbers() else cardNumber
        cardNumberField.value = cardNumberField.value.copy(value = cardNumber)

        // The abstract card is read after the new number is stored, so the rules see the latest
        // input only if the subclass builds it from these properties.
        val currentCard = card
        if (currentCard != null) {
            when (val result = cardRules.validateNumber(currentCard)) {
                is ValidationResult.Success ->
                    cardNumberField.value = cardNumberField.value.copy(value = cardNumber, error = null)

                is ValidationResult.Error ->
                    if (result.errors?.contains(ValidationError.LENGTH_VALIDATION_ERROR) != true) {
                        cardNumberField.value = cardNumberField.value.copy(
                            value = cardNumber,
                            error = getString(R.string.payment_method_add_card_invalid_card_number)
                        )
                    }
            }
        }
    }

    fun onCvcChanged(cvc: String) {
        // Input over four characters is dropped whole; there is no digit filtering here, unlike
        // the number and expiry.
        this.cvc = if (cvc.length <= 4) cvc else this.cvc
        cvcField.value = cvcField.value.copy(value = this.cvc)

        val currentCard = card
        // With an unknown brand, the CVC is not checked and any earlier error stays.
        if (currentCard != null && currentCard.brand != CardBrand.UNKNOWN) {
            val state = cvcField.value
            val error = when (cardRules.validateCvc(currentCard)) {
                is ValidationResult.Success -> null
                is ValidationResult.Error -> cvcError()
            }
            cvcField.value = state.copy(error = error)
        }
    }

    fun onExpirationChanged(expiration: String) {
        // At most four filtered characters are kept, for example MMYY; a fifth one keeps the
        // previous value.
        expirationDate = if (expiration.filterExpiration().length < 5) expiration.filterExpiration() else expirationDate
        expirationField.value = expirationField.value.copy(value = expirationDate)

        val currentCard = card
        if (currentCard != null) {
            when (val result = cardRules.validateExpiration(currentCard)) {
                is ValidationResult.Success ->
                    expirationField.value = expirationField.value.copy(value = expirationDate, error = null)

                is ValidationResult.Error ->
                    // Only flag the date once all four digits are typed.
                    if (result.errors?.contains(ValidationError.LENGTH_VALIDATION_ERROR) != true &&
                        4 == expirationDate.length
                    ) {
                        expirationField.value = expirationField.value.copy(
                            value = expirationDate,
                            error = expiryError()
                        )
                    }
            }
        }
    }

    /**
     * Ends the button's loading state and makes the fields editable again. The number follows
     * isNumberEditable, and the optional fields change only if they exist.
     */
    fun setFieldsEnabled() {
        // postValue sets the button asynchronously, unlike the direct field writes below.
        buttonState.postValue(buttonState.value?.copy(isLoading = false))
        cardNumberField.value = cardNumberField.value.copy(isEditable = isNumberEditable)
        expirationField.value = expirationField.value.copy(isEditable = true)
        cvcField.value = cvcField.value.copy(isEditable = true)
        nameField.value = nameField.value?.copy(isEditable = true)
        postalCodeField.value = postalCodeField.value?.copy(isEditable = true)
        countryField.value = countryField.value?.copy(isEditable = true)
    }

    /**
     * Restores blank field states and drops the loaded locales. The optional fields become null,
     * so initFields has to run again to rebuild them.
     */
    open fun resetFields() {
        availableLocales.clear()
        searchQuery = null
        selectedCard = null
        cardNumberField.value = CommentState()
        expirationField.value = CommentState()
        cvcField.value = CommentState()
        nameField.value = null
        countryField.value = null
        postalCodeField.value = null
    }

    // Shows the error of every field and tells whether the card is valid.
    suspend fun validateCard(card: DomainCard?): Boolean {
        // With no card there is nothing to check, so it fails without touching any field error.
        if (card == null) return false
        // A number that cannot be edited is never flagged, since the user could not correct it.
        val numberError = if (isNumberEditable) {
            when (cardRules.validateNumber(card)) {
                is ValidationResult.Success -> null
                is ValidationResult.Error -> getString(R.string.payment_method_add_card_invalid_card_number)
            }
        } else {
            null
        }
        val expirationError = when (cardRules.validateExpiration(card)) {
            is ValidationResult.Success -> null
            is ValidationResult.Error -> expiryError()
        }
        val cvcValidationError = when (cardRules.validateCvc(card)) {
            is ValidationResult.Success -> null
            is ValidationResult.Error -> cvcError()
        }
        val nameError = if (isNameRequired) {
            when (cardRules.validateName(card)) {
                is ValidationResult.Success -> null
                is ValidationResult.Error -> getString(R.string.payment_method_add_card_invalid_name)
            }
        } else {
            null
        }
        val addressErrors = computePostalCodeAndCountryErrors(card)
        val postalCodeError = addressErrors[0]
        val countryError = addressErrors[1]

        // Every field gets its error written, so a passing field has its old message cleared; the
        // optional fields are skipped when null.
        cardNumberField.value = cardNumberField.value.copy(error = numberError)
        expirationField.value = expirationField.value.copy(error = expirationError)
        cvcField.value = cvcField.value.copy(error = cvcValidationError)
        nameField.value = nameField.value?.copy(error = nameError)
        postalCodeField.value = postalCodeField.value?.copy(error = postalCodeError)
        countryField.value = countryField.value?.copy(error = countryError)

        // True only when all six checks are null, and skipped ones count as passed.
        return nameError == null && numberError == null && expirationError == null &&
            cvcValidationError == null && postalCodeError == null && countryError == null
    }

    /**
     * The card that every rule check reads; a null value turns off the live checks and makes
     * validateCard fail.
     */
    abstract val card: DomainCard?

    abstract fun getSubtitle(): String

    abstract fun getTitle(): String

    /**
     * Wired to the save button by buttonState.
     */
    abstract fun onSubmit()

    abstract fun onCardSaved(card: DomainCard)
}
