/*
 * Aliases location.LocationRepository as LocationProvider for this package.
 */
package locationprovider

typealias LocationProvider = location.LocationRepository
