package app.autocomplete

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belronex.unitedtaxis.R

// Icons of the search text field.
object TextFieldIcons {
    // the clear ("x") icon of a non-empty field
    val clearIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_clear), contentDescription = null) }
}
