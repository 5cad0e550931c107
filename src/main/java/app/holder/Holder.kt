/*
 * Wraps a DelegateSource and exposes it through a Delegate-typed field.
 */
package app.holder

import delegates.Delegate
import delegates.DelegateSource

class Holder(delegateSource: DelegateSource) {
    @JvmField
    val delegate: Delegate = delegateSource
}
