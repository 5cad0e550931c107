package a1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// R8-merged helper class; each member stands for the library function named beside it.
object o_2 {
    // Updater(composer).set(value, block): a node property written when the value changed
    fun <T, V> y0(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    // String.capitalize(): the first letter in upper case, the rest as given
    fun W0(text: String): String = text.replaceFirstChar { it.titlecase() }
}
