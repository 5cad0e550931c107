package androidx.compose.ui

// Modifier.then(other), obfuscated
fun Modifier.a(other: Modifier): Modifier = then(other)
