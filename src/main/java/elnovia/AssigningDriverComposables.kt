/*
 * Builds Compose pieces for the assigning-driver wait screen: a message text in the subtitle
 * style, a rounded bubble on the primary color that holds a message, and a preview that renders
 * AssigningDriverScreen with sample values.
 */
package elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.belronex.unitedtaxis.R

import j0.j0_2

import app.theme.AppTheme
import j0.d

import u.o_2

object AssigningDriverComposables {
	/**
	 * Invoked with an o_2 receiver; its color is read from the current value of j0_2.a_5 through
	 * d().
	 */
	val messageLambda: @Composable o_2.(String) -> Unit = { message ->
		Text(
			text = message,
			color = j0_2.a_5.current.d(),
			style = AppTheme.typography.subtitle,
		)
	}

	/** The waiting message in a rounded bubble. */
	@Composable
	fun calloutBubble(text: String) {
		// Padding comes after background in the modifier chain, so the 12dp inset lies inside the
		// colored rounded shape rather than around it.
		androidx.compose.foundation.layout.Box(
			androidx.compose.ui.Modifier.background(AppTheme.colors.primary, androidx.compose.foundation.shape.RoundedCornerShape(12.dp)).padding(12.dp)
		) {
			Text(text = text, color = MaterialTheme.colors.d(), style = AppTheme.typography.subtitle)
		}
	}
}

@Preview
@Composable
private fun AssigningDriverScreen() {
    AssigningDriverScreen(
        stringResource(R.string.assigning_driver_trip_message_1),
        4,
        2,
        true,
        {},
    )
}
