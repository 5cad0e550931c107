package app.signal

import kotlinx.coroutines.flow.MutableSharedFlow

/** A signal that asks screens to refresh, carrying a value of type [T]. */
class RefreshSignal<T> : MutableSharedFlow<T> by MutableSharedFlow(extraBufferCapacity = 1)
