/*
 * Extends BaseView with a single command, dismissFlow, which ends the flow.
 */
package payment

import base.BaseView

interface EditCardNavigator : BaseView {
    fun dismissFlow()
}
