/*
 * Builds a fixed sample of the prebook screen from hard-coded English labels and do-nothing
 * callbacks. Small composable lambdas fill the slots of PreBookScreenContent, and surfaceContent
 * wraps the whole screen in a Surface so it gets a themed background. Every member is a private
 * value, so this content can only be composed from inside this object.
 */
package app.prebook.datetime

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.autocomplete.PrimaryButton
import app.autocomplete.PrimaryButtonStyled
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

internal object PreBookComposables {

    /**
     * The chevron is only decoration: a null content description keeps it out of accessibility
     * announcements, and its tint follows the app theme's icon colour.
     */
    private val chevronIconContent: @Composable (Modifier) -> Unit = { modifier ->
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            tint = AppTheme.colors.iconColor
        )
    }

    /**
     * A new LiveData is created on each composition, and it holds a fixed label instead of a
     * formatted time.
     */
    private val timeLabelContent: @Composable () -> Unit = {
        val labelLiveData = MutableLiveData<String>()
        labelLiveData.value = "Time"
        PreBookTimePickerFieldComposable(
            dateTimeText = labelLiveData,
            onClick = NoOpCallbackOne
        )
    }

    private val dateLabelContent: @Composable () -> Unit = {
        val labelLiveData = MutableLiveData<String>()
        labelLiveData.value = "Date"
        PreBookDatePickerFieldComposable(
            dateTimeText = labelLiveData,
            onClick = NoOpCallbackTwo
        )
    }

    /**
     * Fills the action slot with the styled button, which is enabled and not in progress; it
     * shares the TITLE text with the footer button.
     */
    private val titleContent: @Composable () -> Unit = {
        PrimaryButtonStyled(
            modifier = Modifier.padding(horizontal = 24.dp),
            buttonState = ApplyButtonState(
                text = "TITLE",
                trailingIconContent = null,
                progressState = false,
                disabledState = false,
                onClick = NoOpCallbackThree
            )
        )
    }

    private val subtitleContent: @Composable () -> Unit = {
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            buttonState = ApplyButtonState(
                text = "TITLE",
                trailingIconContent = null,
                progressState = false,
                disabledState = false,
                onClick = NoOpCallbackFour
            )
        )
    }

    /**
     * Slot order: the time field goes on top, the date field in the body, the styled button as the
     * action and the plain button as the footer.
     */
    private val preBookScreenContent: @Composable () -> Unit = {
        PreBookScreenContent(
            title = "Prebook a vehicle",
            subtitle = "Select a time and date",
            topContent = timeLabelContent,
            bodyContent = dateLabelContent,
            actionContent = titleContent,
            footerContent = subtitleContent
        )
    }

    private val surfaceContent: @Composable () -> Unit = {
        Surface { preBookScreenContent() }
    }
}
