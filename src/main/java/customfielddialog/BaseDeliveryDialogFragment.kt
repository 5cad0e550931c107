/*
 * Base of the custom fields dialog. It exposes its theme and view model through plain functions
 * and injects itself through CustomFieldsInjector.
 */
package customfielddialog

import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment

/** Hilt base of the custom fields dialog: injected through [CustomFieldsInjector]; its theme is the app's dialog theme. */
abstract class BaseDeliveryDialogFragment<T : CustomFieldViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    fun themeResId(): Int = dialogTheme()

    fun viewModel(): T = viewModel

    /**
     * Final, so subclasses can't change injection; throws ClassCastException unless this object is
     * a CustomFieldDialogFragment.
     */
    final override fun inject(component: Any) = (component as CustomFieldsInjector).inject(this as CustomFieldDialogFragment)
}

/** Injection entry point for the custom fields dialog. */
interface CustomFieldsInjector {
    fun inject(customFieldDialogFragment: CustomFieldDialogFragment)
}
