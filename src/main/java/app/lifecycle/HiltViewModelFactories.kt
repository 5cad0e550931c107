/*
 * A namespace object. InternalFactory only stores the two values passed to its constructor.
 */
package app.lifecycle

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

object HiltViewModelFactories {
    /** The keyed view models' class names and the builder of the component that makes them. */
    class InternalFactory(val keySet: Set<String>, val viewModelComponentBuilder: ViewModelComponentBuilder)
}
