/*
 * Renders the sign-in state from LoginViewModel's StateFlow. A title always shows, then either a
 * spinner while isLoading, or the optional error line with sign-in and close buttons that call
 * back into the model.
 */
package calvotia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.unitedtaxis.R

/** The sign-in screen: progress while signing in, else the sign-in button and any error. */
@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.login_title))
        // While loading, no buttons are drawn, so retry cannot start a second sign-in until the
        // state leaves loading.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // Any non-null error shows, even an empty one, as the argument of the login_error
            // string.
            state.error?.let { Text(stringResource(R.string.login_error, it)) }
            Button(onClick = viewModel::retry) { Text(stringResource(R.string.login_sign_in)) }
            TextButton(onClick = viewModel::dismiss) { Text(stringResource(R.string.login_close)) }
        }
    }
}
