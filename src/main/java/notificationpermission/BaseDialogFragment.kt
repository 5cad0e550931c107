/*
 * Builds the notification permission prompt from its own layout and routes its controls to the
 * model. Allow starts the request, while Not now and a cancel both ask for a dismiss. Injection
 * goes through the component's page injector.
 */
package notificationpermission

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.unitedtaxis.R
import elnovia.ElnoViaInjector

/**
 * The notification permission prompt's injected base. Its model is the activity's, so the permission request it starts
 * outlives the prompt, which closes first.
 */
abstract class BaseDialogFragment<T : NotificationPermissionViewModel>(viewModelClass: Class<T>) :
    InjectedDialogFragment<T>(viewModelClass) {

    override fun inject(component: Any) = (component as ElnoViaInjector).injectElnoViaPage(this)

    override fun shouldShareViewModel(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view the superclass returns is not used; the inflated layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.dialog_notification_permission, container, false)
        root.findViewById<View>(R.id.notification_permission_allow).setOnClickListener { viewModel.onAllowClicked() }
        root.findViewById<View>(R.id.notification_permission_not_now).setOnClickListener { viewModel.requestDismiss() }
        return root
    }

    /**
     * A cancel, from back or from a touch outside when that is allowed, goes to the same dismiss
     * request as Not now, so the model sees a single way out.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }
}
