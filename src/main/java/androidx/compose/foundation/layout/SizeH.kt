package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

// More of the obfuscated size modifiers (e_2, Size.kt): Modifier.fillMaxSize()
fun e_2.e(modifier: Modifier): Modifier = modifier.fillMaxSize()
