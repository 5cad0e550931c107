/*
 * Wraps a DelegateSource and exposes it as the Delegate-typed state property.
 */
package app.bridge

import delegates.Delegate
import delegates.DelegateSource

class ComposeHolder(delegateSource: DelegateSource) {
    val state: Delegate = delegateSource
}
