/*
 * Folds composer call sequences into single helpers: an error text join, a remembered value
 * followed by a node update, a materializer followed by a replaceable group, and four W calls.
 */
package androidx.fragment.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import m0.W

// R8-merged helper classes (the tail of an inlined Layout); each member stands for the library calls named beside it.
object y0_2 {
    // String concatenation of a message and a value (the binding mappers' error texts)
    @JvmStatic
    fun f(prefix: String, value: Any?): String = prefix + value

    // composer.updateRememberedValue(value); composer.apply(key, block): the node's key hash written
    fun <T> j(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        // The value is recorded first, and then block is scheduled to apply key to the current
        // node.
        composer.apply(key, block)
    }

    // materializer(SkippableUpdater(composer), composer, changed); composer.startReplaceableGroup(key)
    fun <T> k(changed: Int, materializer: ComposableLambda, updater: SkippableUpdater<T>, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        // The group opened here is left open; the caller must close it with a matching
        // endReplaceableGroup.
        composer.startReplaceableGroup(key)
    }
}

object o_2 {
    // four group ends of an inlined Layout, each closing a node when true
    fun p(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        // W gets each flag once, first to fourth, in the order given.
        composer.W(first)
        composer.W(second)
        composer.W(third)
        composer.W(fourth)
    }
}
