/*
 * Address field kinds, serializable so they can travel in bundles, with pickup and destination as
 * singletons.
 */
package com.belronex.core.presentation

import java.io.Serializable

/** Which address field is meant: pickup, destination, or a via (app.ui.fields.ViaAddressFieldType). */
abstract class AddressFieldType : Serializable {
    object PICKUP : AddressFieldType()
    object DESTINATION : AddressFieldType()
}
