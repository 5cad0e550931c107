package z

import androidx.compose.foundation.layout.RowScope

// Obfuscated names of androidx.compose.foundation.layout types.
typealias k1_2 = RowScope
