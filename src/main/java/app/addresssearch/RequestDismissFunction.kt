/*
 * No-argument function object bound to a base address search view model; invoking it just calls
 * that model's requestDismiss.
 */
package app.addresssearch

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RequestDismissFunction(receiver: BaseAddressSearchViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        BaseAddressSearchViewModel::class.java,
        "requestDismiss",
        "requestDismiss()V",
        0
    ),
    Function0<Any?> {
    override fun invoke() {
        (this.receiver as BaseAddressSearchViewModel).requestDismiss()
    }
}
