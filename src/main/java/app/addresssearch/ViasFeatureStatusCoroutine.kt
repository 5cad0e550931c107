/*
 * Passes the configuration's vias enabled flag to onResult.
 */
package app.addresssearch

internal suspend fun AddressViewModel.viasFeatureStatusCoroutine(onResult: (Boolean) -> Unit) {
    onResult(configurationRepository.isViasFeatureEnabled())
}
