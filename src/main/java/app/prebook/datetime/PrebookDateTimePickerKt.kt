/*
 * Builds the prebook date and time picker section with Compose. PickerSection reads the title and
 * subtitle LiveData from DateTimeViewModel and passes them to PickerLayout, along with the time
 * field, date field, reset button and retry slot. PickerLayout stacks all of these in one column.
 * The date and time fields share PickerField and differ only in their label, their icon and the
 * LiveData they observe. Clicking either field calls the view model's showDatePicker or
 * showTimePicker.
 */
package app.prebook.datetime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import com.belronex.unitedtaxis.R
import components.ClickableFieldLayout
import components.FieldText
import texts.TextModel
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun PickerSection(viewModel: DateTimeViewModel) {
    // Passing "" as the initial value keeps title and subtitle non-null, so the header shows empty
    // text until the LiveData emits.
    val title by viewModel.getTitle().observeAsState("")
    val subtitle by viewModel.getSubtitle().observeAsState("")

    AppTheme {
        // The screen order comes from PickerLayout: the time slot sits above the date slot, then
        // the reset button, then the retry slot.
        PickerLayout(
            label = title,
            subtitle = subtitle,
            topContent = { TimePickerSlot(viewModel) },
            bodyContent = { DatePickerSlot(viewModel) },
            actionContent = { ResetButtonContent(viewModel) },
            retryContent = {
                SectionRetry(viewModel)
            }
        )
    }
}

@Composable
fun DatePickerField(
    data: LiveData<String>,
    onClick: () -> Unit
) {
    // No initial value is given, so value stays null until the LiveData holds a string.
    val value = data.observeAsState()

    // While value is null the whole field is skipped rather than drawn empty. Once the LiveData
    // posts a date text, recomposition shows the field with that text as its subtitle.
    value.value?.let {
        PickerField(
            label = stringResource(R.string.preBookDateTimePicker_label_date),
            value = it,
            icon = painterResource(R.drawable.ic_calendar),
            onClick = onClick
        )
    }
}

@Composable
fun TimePickerField(
    data: LiveData<String>,
    onClick: () -> Unit
) {
    val value = data.observeAsState()

    // The same rule as the date field applies: nothing is drawn until the time LiveData has a
    // value.
    value.value?.let {
        PickerField(
            label = stringResource(R.string.preBookDateTimePicker_label_time),
            value = it,
            icon = painterResource(R.drawable.ic_clock),
            onClick = onClick
        )
    }
}

@Composable
fun PickerField(
    label: String,
    value: String,
    icon: Painter,
    onClick: () -> Unit
) {
    // ClickableFieldLayout passes a Modifier into the leading and content lambdas as it. The Row
    // takes it unchanged, while FieldText appends it after its own horizontal padding.
    ClickableFieldLayout(
        modifier = Modifier
            .padding(horizontal = AppDimens.screenPadding),
        leadingIcon = {
            Row(modifier = it) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and the label text carries the meaning.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = AppTheme.colors.primary,
                    modifier = Modifier
                        .width(AppDimens.iconSize)
                        .padding(start = dimensionResource(R.dimen.padding_xxsmall))
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_xsmall)))
            }
        },
        content = {
            FieldText(
                text = TextModel(title = label, subtitle = value),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(it),
                emphasizeSubtitle = true,
                compact = true
            )
        },
        trailingIcon = {},
        onClick = onClick
    )
}

@Composable
private fun SectionRetry(viewModel: DateTimeViewModel) {
    // Emits no UI; onRetry is called each time this slot is composed.
    viewModel.onRetry()
}

@Composable
fun PickerLayout(
    label: String,
    subtitle: String,
    topContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
    actionContent: @Composable () -> Unit,
    retryContent: @Composable () -> Unit
) {
    // Vertical order: header text, spacer, divider, top slot, divider, body slot, small spacer,
    // action slot, spacer, retry slot.
    Column(modifier = Modifier.padding(vertical = AppDimens.screenPadding)) {
        FieldText(
            modifier = Modifier.padding(horizontal = AppDimens.screenPadding),
            text = TextModel(title = label, subtitle = subtitle)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))

        Divider(
            color = AppTheme.colors.divider,
            modifier = Modifier.padding(horizontal = AppDimens.screenPadding)
        )

        // Slot: Top
        topContent()

        Divider(
            color = AppTheme.colors.divider,
            modifier = Modifier.padding(horizontal = AppDimens.screenPadding)
        )

        // Slot: Content
        bodyContent()

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))

        // Slot: Action
        actionContent()

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))

        // Slot: Retry
        retryContent()
    }
}
