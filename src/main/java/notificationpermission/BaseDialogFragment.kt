package notificationpermission

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belronex.passengerapp.presentation.base.BaseDialogFragment2
import com.belronex.unitedtaxis.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import elnovia.ElnoViaInjector

/**
 * The notification permission prompt's base, injected on attach as the Hilt bases are. Its model is the activity's, so
 * the permission request it starts outlives the prompt, which closes first.
 */
abstract class BaseDialogFragment<T : NotificationPermissionViewModel>(viewModelClass: Class<T>) :
    BaseDialogFragment2<T>(viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun shouldShareViewModel(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ElnoViaInjector).injectElnoViaPage(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.dialog_notification_permission, container, false)
        root.findViewById<View>(R.id.notification_permission_allow).setOnClickListener { viewModel.onAllowClicked() }
        root.findViewById<View>(R.id.notification_permission_not_now).setOnClickListener { viewModel.requestDismiss() }
        return root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }
}
