package prebooking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens

/**
 * Places the ActionButtonContent title inside a full-width Material Surface padded by
 * contentPadding on every side. It builds a new ActionButtonContent from the shared state each
 * time it composes.
 */
class SurfaceContentLambda(private val state: PrebookingPaymentAuthorizationScreenState) {
    @Composable
    operator fun invoke() {
        val surfaceModifier = Modifier.fillMaxWidth().padding(AppDimens.contentPadding)
        Surface(modifier = surfaceModifier) { ActionButtonContent(state)() }
    }
}
