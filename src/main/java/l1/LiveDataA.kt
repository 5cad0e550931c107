/*
 * Adds to c_2 a way to observe LiveData as Compose State from code that holds an explicit
 * composer. It runs observeAsState on that composer with 0 changed flags.
 */
package l1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

// More members of the R8-merged helper class c_2 (c_2B.kt).

// LiveData.observeAsState(), lowered: the value as state, recomposing on each change
@Suppress("UNCHECKED_CAST")
fun <T> c_2.l(liveData: LiveData<T>, composer: Composer): State<T?> {
    val observe: @Composable () -> State<T?> = { liveData.observeAsState() }
    return (observe as Function2<Composer, Int, State<T?>>).invoke(composer, 0)
}
