package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

// Obfuscated composition locals of androidx.compose.ui.platform (CompositionLocals.kt).
object k1_2 {
    // LocalDensity
    val e_4: ProvidableCompositionLocal<Density> get() = LocalDensity
}
