/*
 * Each invoke reads owner.service.get() afresh, so nothing is held here.
 */
package app.provider

class ServiceProvider(val owner: ServiceHolder) : () -> Any? {
    override fun invoke() = owner.service.get()
}
