/*
 * Receiver for favourite creation params, plus the empty SettingsHandler marker interface.
 */
package vm

import app.model.Action

/** Takes the address params a favourite is made from. */
interface AddressUpdater {
    fun update(params: Action.CreateFavourite)
}

interface SettingsHandler
