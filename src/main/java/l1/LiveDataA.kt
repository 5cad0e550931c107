package l1

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData

// R8-merged helper class; each member stands for the library function named beside it.
object c_2 {
    // Modifier.height(IntrinsicSize.Min): as tall as the tallest child wants at least
    fun j(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)

    // LiveData.observeAsState(), lowered: the value as state, recomposing on each change
    @Suppress("UNCHECKED_CAST")
    fun <T> l(liveData: LiveData<T>, composer: Composer): State<T?> {
        val observe: @Composable () -> State<T?> = { liveData.observeAsState() }
        return (observe as Function2<Composer, Int, State<T?>>).invoke(composer, 0)
    }
}
