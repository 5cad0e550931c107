/*
 * Settings screen operations beyond the base view: taking favourite edit and create actions, and
 * closing.
 */
package navigation

import app.model.Action
import base.BaseView

interface SettingsView : BaseView {

    fun onSettingChanged(params: Action.EditFavourite)

    fun updateSettings(params: Action.CreateFavourite)

    fun dismiss()
}
