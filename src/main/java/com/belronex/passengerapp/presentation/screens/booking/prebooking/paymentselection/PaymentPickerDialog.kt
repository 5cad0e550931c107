/*
 * Shows a full-screen payment method picker and asks for confirmation before passing a choice back
 * to the caller. PaymentPickerDialog reads the list from PaymentPickerDialogViewModel state and
 * asks the view model to reload it on every ON_RESUME, using OnLifecycleEvent. It passes the list
 * to PaymentPickerSheet, which wraps PaymentMethodList in a Dialog. A tap on a row stores that
 * method as pending and opens PaymentConfirmDialog. OK sends the pending method to
 * onPaymentSelected and Cancel sends null.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import a1.o_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import strings.iconResId
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import b1.z_2
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.unitedtaxis.R
import components.ListItemView
import listcontent.CouponContent
import listcontent.NavigationIcon
import listcontent.TipHeaderState
import listitem.ListItemModel
import app.paymentmethods.PaymentMethodActionModel
import app.paymentmethods.PaymentMethodItemModel
import payment.PaymentMethod
import strings.StringResolver

/**
 * Both the outside-tap dismiss and the Cancel button call onDismiss, so the caller sees the same
 * callback for either.
 */
@Composable
fun PaymentConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    subTitle: String,
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = subTitle) },
    )
}

// Forwards the current lifecycle owner's events to onEvent while this composable is in the composition.
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Holding the latest lambda in state lets the observer call the current handler without being
    // removed and re-added on every recomposition.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // The effect is keyed on the owner, so a new lifecycle owner swaps the observer over and the
    // old one is removed in onDispose.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        // Adding an observer to a lifecycle that is already resumed replays the events up to the
        // current state, so ON_RESUME also arrives when the picker first appears.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

@Composable
fun PaymentPickerDialog(
    selectedPaymentMethod: PaymentMethod?,
    isForBid: Boolean,
    onPaymentSelected: (PaymentMethod?) -> Unit,
    onDismiss: () -> Unit,
) {
    val viewModel: PaymentPickerDialogViewModel = viewModel()
    val state = viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // The load runs on each resume, for example after returning from payment management, so the
    // list picks up changes made elsewhere.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> scope.launch { viewModel.loadPaymentMethods(isForBid) }
            else -> Unit
        }
    }
    // The pending method is held here until confirmation and is only read by the OK action.
    val pendingPaymentMethod = remember { mutableStateOf<PaymentMethod?>(null) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    if (showConfirmDialog.value) {
        // Cancel passes null to onPaymentSelected rather than calling onDismiss, so the caller
        // gets a null selection.
        PaymentConfirmDialog(
            onDismiss = { onPaymentSelected(null) },
            onConfirm = { onPaymentSelected(pendingPaymentMethod.value) },
            title = stringResource(R.string.payment_method_selector_confirm_dialog_title),
            subTitle = stringResource(R.string.payment_method_selector_confirm_dialog_message),
        )
    }
    // Tapping a row does not select it directly: it only sets the pending method and shows the
    // confirmation dialog.
    PaymentPickerSheet(
        status = state.value.paymentMethodsState,
        paymentMethods = state.value.paymentMethods,
        selectedPaymentMethod = selectedPaymentMethod,
        onPaymentMethodClick = { paymentMethod ->
            pendingPaymentMethod.value = paymentMethod
            showConfirmDialog.value = true
        },
        onAddPaymentClick = { viewModel.onManagePaymentMethodsClick() },
        onDismiss = onDismiss,
    )
}

@Composable
fun PaymentPickerSheet(
    status: PaymentPickerStatus,
    paymentMethods: List<PaymentMethod>,
    selectedPaymentMethod: PaymentMethod?,
    onPaymentMethodClick: (PaymentMethod) -> Unit,
    onAddPaymentClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Full-screen dialog instead of the platform's default width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            PaymentMethodList(
                paymentMethods = paymentMethods,
                selectedPaymentMethod = selectedPaymentMethod,
                onPaymentSelected = onPaymentMethodClick,
                onAddPaymentClick = onAddPaymentClick,
            )
        }
    }
}

/**
 * Builds one flat list of rows in a scrollable Column: personal heading, rows that pass z_2.X, the
 * manage-payment action, then a business heading and rows that pass z_2.W.
 */
@Composable
fun PaymentMethodList(
    modifier: Modifier = Modifier,
    paymentMethods: List<PaymentMethod>,
    selectedPaymentMethod: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
    onAddPaymentClick: () -> Unit,
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The two filters are independent, so a method passing both appears twice and a method
        // passing neither is not shown.
        val personalPaymentMethods = paymentMethods.filter { z_2.X(it) }
        val businessPaymentMethods = paymentMethods.filter { z_2.W(it) }
        val hasBusinessPaymentMethods = businessPaymentMethods.isNotEmpty()
        val items = ArrayList<ListItemModel>()
        items.add(
            TipHeaderState(
                stringResource(R.string.payment_method_list_section_heading_personal),
                stringResource(R.string.generic_default),
            )
        )
        items.addAll(paymentMethodItems(personalPaymentMethods, selectedPaymentMethod, onPaymentSelected))
        // The manage action row is always added, even when both lists are empty.
        items.add(
            PaymentMethodActionModel(
                o_2.W0(stringResource(R.string.payment_method_selector_manage_payment_methods)),
                R.drawable.ic_add_card,
                onAddPaymentClick,
            )
        )
        // The business heading is added only if at least one method passed z_2.W, so there is no
        // empty section. For example, two personal methods and one business method give six rows,
        // indexed 0 to 5.
        if (hasBusinessPaymentMethods) {
            items.add(TipHeaderState(stringResource(R.string.payment_method_list_section_heading_business), null))
        }
        items.addAll(paymentMethodItems(businessPaymentMethods, selectedPaymentMethod, onPaymentSelected))
        // Each row gets its position in the combined list as its index.
        items.forEachIndexed { index, item ->
            ListItemView(Modifier.fillMaxWidth(), item, false, index)
        }
    }
}

/**
 * Three sample cards with ids "1", "2" and "3" and a null second field.
 */
@Composable
fun previewPaymentMethods(): List<DomainCard> = listOf(
    DomainCard("1", null, "1234"),
    DomainCard("2", null, "2345"),
    DomainCard("3", null, "3456"),
)

/**
 * Maps each method to a row model in input order, with its text taken from z_2 helpers that use
 * the current Context.
 */
@Composable
fun paymentMethodItems(
    paymentMethods: List<PaymentMethod>,
    selectedPaymentMethod: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
): List<PaymentMethodItemModel> {
    val context = LocalContext.current
    return paymentMethods.map { paymentMethod ->
        val id = paymentMethod.id
        val icon = NavigationIcon(StringResolver.iconResId(paymentMethod))
        val title = z_2.I(paymentMethod, context)
        val subtitle = z_2.H(paymentMethod, context)
        val description = z_2.K(paymentMethod, context)
        val label = z_2.G(paymentMethod, context)
        // The positional nulls leave those CouponContent slots empty. The click lambda captures
        // this row's method so that the tap reports it.
        val content = CouponContent(
            id,
            title,
            null,
            subtitle,
            description,
            icon,
            null,
            { onPaymentSelected(paymentMethod) },
            null,
            label,
        )
        // A row is marked selected when its id equals the selected method's id, so matching uses
        // ids and not object identity.
        PaymentMethodItemModel(content, paymentMethod.id == selectedPaymentMethod?.id)
    }
}
