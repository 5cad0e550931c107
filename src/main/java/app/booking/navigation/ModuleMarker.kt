/*
 * Empty type, used only as the module parameter type of provideDeliveryLocationService.
 */
package app.booking.navigation

class ModuleMarker
