/*
 * Lays out a list of actions side by side in one row, giving each an equal weight and a thin
 * vertical divider between neighbours. Each action renders either as a TextButton with its icon
 * and label in a line (ItemButton) or as a clickable box with the icon above a centred label
 * (ItemRow). Both draw the icon through ItemTitle, which places it on a surface coloured by the
 * action.
 */
package app.autocomplete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme
import j0.h
import app.theme.AppTypography
import com.belronex.unitedtaxis.R
import search.ActionButton

@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    models: List<ActionButton>,
    useButtons: Boolean = false,
) {
    // An empty list emits nothing at all, which also keeps the weight division below from dividing
    // by zero.
    if (models.isNotEmpty()) {
        Row(
            modifier = androidx.compose.foundation.layout.e_2.g(l1.c_2.j(modifier)),
        ) {
            // Every item takes an equal share of the row
            val weight = 1.0f / models.size
            // For three models each weight is 1/3, and hasDivider is true for indexes 0 and 1
            // only, giving two dividers.
            models.forEachIndexed { index, model ->
                val hasDivider = index < models.size - 1
                // useButtons only switches the per-item composable; weight and divider handling
                // are the same in both modes.
                if (useButtons) {
                    ItemButton(
                        action = model,
                        modifier = Modifier.weight(weight, fill = true),
                    )
                } else {
                    ItemRow(
                        action = model,
                        modifier = Modifier.weight(weight, fill = true),
                    )
                }
                // Separator between adjacent items, not after the last one
                if (hasDivider) {
                    // Each divider is 1 dp wide and takes its colour from the theme's divider
                    // colour.
                    Divider(
                        modifier = androidx.compose.foundation.layout.e_2.c(Modifier, 1.0f).width(1.dp),
                        color = AppTheme.localColors.current.divider,
                    )
                }
            }
        }
    }
}

@Composable
fun ItemButton(
    action: ActionButton,
    modifier: Modifier = Modifier,
) {
    // The action's onClick is handed to the button unchanged, so each tap goes straight to the
    // model's callback.
    TextButton(
        onClick = action.onClick,
        modifier = modifier,
    ) {
        ItemTitle(action = action)
        Spacer(modifier = Modifier.width(AppDimens.spacingSmall))
        Text(
            text = a1.o_2.W0(action.label),
            color = AppTheme.localColors.current.textAction,
            style = AppTypography.regular.body,
        )
    }
}

@Composable
fun ItemRow(
    action: ActionButton,
    modifier: Modifier = Modifier,
) {
    // Clickable sits on the outer box, so the whole weighted cell, inner padding included,
    // responds to taps rather than just the icon or text.
    Box(
        modifier = modifier.clickable(onClick = action.onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_xxsmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ItemTitle(action = action)
            Text(
                text = a1.o_2.W0(action.label),
                color = AppTheme.localColors.current.textAction,
                textAlign = TextAlign.Center,
                style = AppTypography.regular.body,
            )
        }
    }
}

@Composable
fun ItemTitle(
    action: ActionButton,
) {
    // The surface background is the action's own colour, while the icon tint comes from the
    // theme's primary text colour.
    Surface(
        modifier = Modifier.padding(AppDimens.paddingMedium),
        contentColor = j0.j0_2.a_5.current.h(),
        color = action.color,
    ) {
        // An empty contentDescription leaves the icon without spoken text, so the label beside it
        // carries the meaning.
        Icon(
            painter = painterResource(id = action.icon),
            contentDescription = "",
            modifier = Modifier.size(AppDimens.spacingTiny),
            tint = AppTheme.localColors.current.textPrimary,
        )
    }
}
