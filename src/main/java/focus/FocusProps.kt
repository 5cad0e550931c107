package focus

// Obfuscated name of Compose's FocusProperties.
typealias FocusProps = androidx.compose.ui.focus.FocusProperties
