/*
 * Generic in the start-action type; the navigating call is suspend.
 */
package navigation

/** A flow's navigator: sets up the coupons flow's navigation graph for the given start direction. */
interface BaseView<T> {
    suspend fun navigateToCoupons(action: T)
}
