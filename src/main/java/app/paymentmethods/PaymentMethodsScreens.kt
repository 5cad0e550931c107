/*
 * Builds the Compose screen that lists payment methods and confirms a deletion in a bottom sheet.
 * PaymentMethodsListScreen turns the view model's LiveData into Compose state, builds the toolbar
 * and hands everything to PaymentMethodsScaffold, which wraps PaymentMethodsContent in
 * ToolbarScaffold. PaymentMethodsContent owns the delete-dialog state, passes the same state
 * holders to every row and reads them back to fill the sheet drawn by DeleteDialogContent. Edit
 * mode flows down from a toolbar toggle kept locally in the list screen.
 */
package app.paymentmethods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belronex.unitedtaxis.R
import components.CustomBottomSheet
import app.autocomplete.CustomBottomSheetAction
import app.autocomplete.PrimaryButton
import app.autocomplete.PrimaryButtonStyled
import app.autocomplete.ToolbarScaffold
import search.ApplyButtonState
import search.TipScreenEvent
import toolbar.NavigationIcon as IconAction
import toolbar.ActionItem as TextAction
import app.theme.AppDimens
import app.theme.AppTheme
import strings.getString

/**
 * Each observeAsState call starts from its given initial value (false or an empty list) until the
 * LiveData emits, so the first frame renders with no items.
 */
@Composable
fun PaymentMethodsListScreen(
    paymentMethodListViewModel: PaymentMethodListViewModel
) {
    val isEditing =
        paymentMethodListViewModel.isEditing.observeAsState(false)

    val isLoading =
        paymentMethodListViewModel.isLoading.observeAsState(false)

    val showDialog =
        paymentMethodListViewModel.showDialog.observeAsState(false)

    val listItems = paymentMethodListViewModel.paymentMethods.observeAsState(listOf())

    // Local edit toggle, separate from the view model's isEditing; because it uses remember rather
    // than rememberSaveable, it resets to false whenever this composable leaves composition.
    val editing = remember { mutableStateOf(false) }

    // Rebuilt on every recomposition, so the action label follows the toggle: Save while editing,
    // Edit otherwise. The action is always enabled, and tapping it only flips the local flag.
    val topBar = TipScreenEvent(
        title = stringResource(R.string.payment_methods_screen_title),
        navigationIcon = IconAction(
            resId = R.drawable.ic_arrow_left,
            onClick = paymentMethodListViewModel::requestDismiss
        ),
        action = TextAction(
            text =
            if (editing.value)
                paymentMethodListViewModel.getString(R.string.generic_save)
            else
                paymentMethodListViewModel.getString(R.string.edit),
            isEnabled = true,
            onClick = { editing.value = !editing.value },
        )
    )

    AppTheme {
        // The local editing flag is the first argument and becomes the content's edit mode.
        PaymentMethodsScaffold(
            editing.value,
            isEditing.value,
            isLoading.value,
            showDialog.value,
            topBar,
            listItems.value
        )
    }
}

/**
 * Only isEditing and the list reach PaymentMethodsContent; the loading, dialog and enabled flags
 * are consumed by ToolbarScaffold alone.
 */
@Composable
fun PaymentMethodsScaffold(
    isEditing: Boolean = false,
    isLoading: Boolean,
    showDialog: Boolean,
    isEnabled: Boolean,
    topBar: TipScreenEvent,
    paymentMethods: List<PaymentMethodItem>
) {
    ToolbarScaffold(
        isLoading = isLoading,
        showDialog = showDialog,
        isEnabled = isEnabled,
        topBar = topBar,
        contentPadding = AppDimens.screenPadding,
        content = {
            PaymentMethodsContent(
                paymentMethods = paymentMethods,
                isEditing = isEditing
            )
        }
    )
}

/**
 * Hosts the list and the delete-confirmation sheet in one full-size Box so the sheet can overlay
 * the rows.
 */
@Composable
fun PaymentMethodsContent(
    paymentMethods: List<PaymentMethodItem>,
    isEditing: Boolean
) {
    // Button labels are resolved once here and shared by every row instead of being looked up per
    // item.
    val confirmText = stringResource(R.string.generic_confirm)
    val cancelText = stringResource(R.string.dialog_button_cancel)
    val deleteMethodId = remember { mutableStateOf("") }
    // These three holders are hoisted so all rows write to one dialog: the sheet's visibility, its
    // buttons and the highlighted name are all read from this single set.
    val shouldShowDialog = remember { mutableStateOf(false) }
    val dialogActions = remember { mutableStateOf(listOf<CustomBottomSheetAction>()) }

    // Shared by the Box and the sheet so both fill the whole screen area.
    val lazyModifier = Modifier.fillMaxSize()

    Box(
        modifier = lazyModifier
    ) {
        LazyColumn(modifier = Modifier.align(Alignment.TopCenter)) {
            // Rows are keyed by position, as no key is supplied, and each receives the same
            // mutable state objects rather than their values.
            items(paymentMethods) { paymentMethod ->
                PaymentMethodItemContent(
                    paymentMethod,
                    isEditing,
                    confirmText,
                    cancelText,
                    shouldShowDialog,
                    dialogActions,
                    deleteMethodId
                )
            }
        }

        // The sheet shows while shouldShowDialog is true. Its body formats the delete string with
        // the value of deleteMethodId and bolds the first place that value occurs; for example,
        // text "Remove Card A" with value "Card A" gives start 7 and a bold range from 7 up to 13.
        // The heading reuses the screen title string.
        CustomBottomSheet(
            modifier = lazyModifier,
            showDialog = shouldShowDialog.value,
            content = {
                val stringLeadText = stringResource(R.string.payment_methods_screen_title)
                val plainDeleteText = stringResource(
                    id = R.string.payment_method_delete_text,
                    deleteMethodId.value
                )
                val startIndex = plainDeleteText.indexOf(deleteMethodId.value)
                // Highlights the payment method name inside the confirmation text
                val deleteText = AnnotatedString(
                    plainDeleteText,
                    listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            startIndex,
                            startIndex + deleteMethodId.value.length
                        )
                    )
                )
                DeleteDialogContent(stringLeadText, deleteText, dialogActions.value)
            }
        )
    }
}

/**
 * Lays out heading, divider, message and one button per action, top to bottom.
 */
@Composable
fun DeleteDialogContent(
    leadText: String,
    deleteText: AnnotatedString,
    dialogActions: List<CustomBottomSheetAction>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.spacingMedium)
    ) {
        Text(
            text = leadText,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.headings.medium
        )

        // Divider line between the title and the confirmation text
        Spacer(
            Modifier
                .padding(vertical = AppDimens.spacingMedium)
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.LightGray)
        )

        Text(
            text = deleteText,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.body
        )

        // Keeps the action buttons visually apart from the message.
        Spacer(Modifier.height(AppDimens.spacingLarge))

        Column(Modifier.fillMaxWidth()) {
            // Buttons appear in list order; primaryAction selects the filled PrimaryButton, others
            // get PrimaryButtonStyled. A null action makes the click do nothing because of the
            // safe call, and nothing here changes the sheet's visibility.
            dialogActions.forEach { action ->
                if (action.primaryAction) {
                    PrimaryButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.spacingSmall),
                        ApplyButtonState(
                            text = action.buttonText,
                            onClick = { action.action?.invoke() }
                        )
                    )
                } else {
                    PrimaryButtonStyled(
                        Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.spacingSmall),
                        ApplyButtonState(
                            text = action.buttonText,
                            onClick = { action.action?.invoke() }
                        )
                    )
                }
            }
        }
    }
}
