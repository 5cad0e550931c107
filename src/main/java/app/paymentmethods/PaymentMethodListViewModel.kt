/*
 * Holds the last loaded payment methods in items and turns them into rows for paymentMethods.
 * onRetry drives the lifecycle: onStart once, then onResume and a load on every call.
 * fetchPaymentMethods loads from the router on the IO dispatcher and posts the view state. A
 * selection either goes to OnPaymentMethodItemSelectedAction, for a dismissible list, or is stored
 * and selected here.
 */
package app.paymentmethods

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import errors.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.CardRepository
import paymentselection.WalletPaymentMethodSelector
import payments.DomainPaymentMethod
import strings.getString
import ui.WalletRouter

/**
 * A list of the account's payment methods (from router) with an add-card row below them. View states: 0 list, 1 error,
 * 2 loading (isEditing, isLoading and showDialog are those three flags, in that order). A card row's tap opens its
 * actions, its delete removes it through deleteCardUseCase; a tapped row is kept as the chosen payment method (in a
 * dismissible list, the booking's, the choice is handed on and the list closes).
 */
abstract class PaymentMethodListViewModel(
    app: Application,
    private val router: WalletRouter,
    val selectPaymentMethodUseCase: WalletPaymentMethodSelector,
    private val errorMapper: ErrorMapper,
    private val paymentMethodSelected: () -> Unit,
    private val dismiss: () -> Unit,
    private val addCard: () -> Unit,
    private val cardActions: (DomainCard) -> Unit,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(app) {
    val isEditing: LiveData<Boolean> get() = getTabZeroVisible()
    val isLoading: LiveData<Boolean> get() = getTabOneVisible()
    val showDialog: LiveData<Boolean> get() = getTabTwoVisible()
    val paymentMethods = MutableLiveData<List<PaymentMethodItem>>()
    /**
     * The router itself serves as the card repository.
     */
    val deleteCardUseCase: CardRepository get() = router
    var selectedItem: DomainPaymentMethod? = null
    private var items: List<DomainPaymentMethod> = emptyList()
    /**
     * Makes sure onStart runs only once per view model instance.
     */
    private var started = false

    abstract fun isDismissible(): Boolean
    abstract fun onStart()
    abstract fun onResume()
    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()

    /**
     * Example: the first call runs onStart, onResume and a fetch. Every later call runs only
     * onResume and a fetch.
     */
    override fun onRetry() {
        if (!started) {
            started = true
            onStart()
        }
        onResume()
        fetchPaymentMethods()
    }

    override fun requestDismiss() = dismiss()

    /**
     * Looks only in the last loaded list, so it returns null before the first load or for an id
     * that is no longer there.
     */
    fun findItem(id: String?): DomainPaymentMethod? = items.firstOrNull { it.id == id }

    fun onItemSelected(item: DomainPaymentMethod) {
        // A list that closes on a choice (the booking's) keeps it, hands it on and closes.
        if (isDismissible()) return OnPaymentMethodItemSelectedAction(this, item)()
        // The non-dismissible path begins here.
        onSecondaryAction()
        // Looked up again by id, so the stored choice is the loaded instance, or null if the list
        // no longer has it.
        selectedItem = findItem(item.id)
        // The selector is called only when a matching item was found.
        selectedItem?.let(selectPaymentMethodUseCase::select)
        // Rebuilding the rows moves the selected mark to the new choice.
        notifySelectionChanged()
        // A card choice then also opens that card's actions.
        paymentMethodSelected()
        (selectedItem as? DomainCard)?.let(cardActions)
    }

    /** The choice is kept (named as OnPaymentMethodItemSelectedAction calls it): the page that opened the list takes it. */
    fun onError() = paymentMethodSelected()

    /** After the choice, a list that closes on it closes. */
    fun onErrorFinished() = dismiss()

    /**
     * postValue lets this be called from any thread, and the rows are rebuilt from items.
     */
    fun notifySelectionChanged() = paymentMethods.postValue(rows())

    fun fetchPaymentMethods() {
        // The loading state shows only while nothing is loaded, so a reload keeps the current list
        // on screen.
        if (items.isEmpty()) updateViewState(2)
        viewModelScope.launch(Dispatchers.IO) {
            val loaded = router.getPaymentMethods()
            // A null result sets the error state and keeps the earlier items. An empty list sets
            // state 0 with only the add-card row.
            if (loaded == null) {
                updateViewState(1)
                return@launch
            }
            items = loaded
            paymentMethods.postValue(rows())
            updateViewState(0)
        }
    }

    private fun rows(): List<PaymentMethodItem> = items.map { item ->
        val card = item as? DomainCard
        // The title is the brand name, or a generic card word, followed by the last four digits. A
        // non-card row gets that word with empty digits.
        val title = getString(R.string.payment_method_card_format,
            card?.brand?.name ?: getString(R.string.payment_method_card), card?.last4.orEmpty())
        // Example: month 3 and year 2027 give "03/27". If either part is missing there is no
        // expiry.
        val expiry = card?.expMonth?.let { month -> card.expYear?.let { "%02d/%02d".format(month, it % 100) } }
        // Only cards get a delete action. A row is marked when its id equals selectedItem's id.
        PaymentMethodItemModel(coupons.CouponContent(title, expiry, onSelect = SelectItemAction(this, item),
            deleteAction = card?.let { OnDeleteCardAction(this, item) }), item.id == selectedItem?.id)
    } + PaymentMethodActionModel(getString(R.string.payment_methods_add_card), R.drawable.ic_add) {
        // The add row runs onPrimaryAction before the addCard callback.
        onPrimaryAction()
        addCard()
    }
}
