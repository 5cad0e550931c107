package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

// Obfuscated composition locals of androidx.compose.ui.platform (AndroidCompositionLocals.android.kt).
object s0_2 {
    // LocalContext
    val b_5: ProvidableCompositionLocal<Context> get() = LocalContext
}
