/*
 * Holds parameterless composable lambdas for the driver search screen: a search icon, a hint
 * label, a results list and an empty state. Each resolves its strings and drawables from resources
 * when composed.
 */
package app.pairing

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R
import j0.j

object PairingInfoComposables {

    /**
     * The icon reuses the search input string as its content description and takes its tint from
     * MaterialTheme.colors.j().
     */
    val SearchFieldContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = stringResource(R.string.pair_pay_search_driver_input),
            tint = MaterialTheme.colors.j(),
        )
    }

    val SearchDriverInputContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.pair_pay_search_driver_input),
        )
    }

    /**
     * The results list is given no list, an empty query and no-op callbacks, so typing and driver
     * taps do nothing here.
     */
    val SearchDriverResultsContent: @Composable () -> Unit = {
        DriverSearchResults(
            list = null,
            query = "",
            onQueryChange = {},
            onDriverClick = { _, _ -> },
        )
    }

    val SearchDriverEmptyStateContent: @Composable () -> Unit = {
        SearchDriverEmptyState()
    }

}
