/*
 * Profile flow click handlers and dialogs. Two handlers open editors through the navigator's
 * NavController, and two results show confirmation or failure dialogs through DialogModel.
 */
package navigation

import android.content.Context
import app.profile.screen.ProfileScreenNavigatorImpl
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/** Opens the name editor of the profile flow. */
class EditNameClickReference(private val receiver: ProfileScreenNavigatorImpl) : () -> Unit {
    override fun invoke() {
        // With no NavController the safe call skips navigation without error; no arguments are
        // passed.
        receiver.findNavController()?.navigate(R.id.nav_graph_profile_action_edit_names, null)
    }
}

/** Opens the email editor of the profile flow. */
class EditEmailClickReference(private val receiver: ProfileScreenNavigatorImpl) : () -> Unit {
    override fun invoke() {
        receiver.findNavController()?.navigate(R.id.nav_graph_profile_action_edit_email, null)
    }
}

/** Asks the user to confirm deleting the account; onConfirm runs the deletion. */
class DeleteAccountConfirmation(private val onConfirm: () -> Unit) : CouponServiceResult() {
    override fun show(context: Context) {
        // The empty lambda as negative adds a Cancel button that only closes the dialog; OK runs
        // onConfirm.
        DialogModel(
            context.getString(R.string.delete_account_dialog_title),
            context.getString(R.string.delete_account_dialog_message),
            onConfirm,
            {}
        ).show(context)
    }
}

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class NavigationEvent : CouponServiceResult() {
    /** The account could not be deleted. */
    object AccountDeletionFailed : NavigationEvent() {
        override fun show(context: Context) {
            // With a null positive and no negative, the dialog has a single OK button that only
            // closes it.
            DialogModel(
                context.getString(R.string.delete_account_failed_title),
                context.getString(R.string.delete_account_failed_message),
                null
            ).show(context)
        }
    }
}
