/*
 * Implements three unrelated callbacks, each casting owner and state to the types its caller
 * passed. perform forwards an accessibility action to PaymentMethodsAdapter.c. b maps a token
 * response to a TokenResult and resumes the coroutine exactly once on every path. run binds a
 * transaction to a Sentry scope unless the scope already holds one.
 */
package app.login

import accessibility.AccessibilityCommand
import android.view.View
import auth.TokenResult
import com.stripe.android.view.PaymentMethodsAdapter
import errors.AppError
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.android.core.internal.gestures.SentryGestureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger
import net.openid.appauth.b_2
import net.openid.appauth.g_2
import token.TokenSet
import util.logTag

/**
 * Shared callback object: [owner] and [state] hold different types depending on
 * which of the implemented callbacks is invoked.
 */
class LoginCallbacks(
    val owner: Any,
    val state: Any
) : b_2.b_3, AccessibilityCommand, ScopeCallback {

    override fun perform(view: View, arguments: AccessibilityCommand.Arguments?): Boolean {
        return PaymentMethodsAdapter.c(
            owner as PaymentMethodsAdapter,
            state as PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder,
            view,
            arguments
        )
    }

    override fun b(response: g_2?) {
        val fragment = owner as LoginFragment
        @Suppress("UNCHECKED_CAST")
        val continuation = state as Continuation<TokenResult>

        if (response != null) {
            // Order matters: TokenSet takes the values by position, so a, c and b become its
            // first, second and third arguments.
            val tokens = arrayOf<String?>(response.a, response.c, response.b)

            // Only build a token set when every token is present
            val tokenSet = if (tokens.all { it != null }) {
                // After the all-non-null check the list always has three entries, so indexes 0 to
                // 2 line up with tokens.
                val values = tokens.filterNotNull()
                TokenSet(values[0], values[1], values[2])
            } else {
                null
            }

            if (tokenSet != null) {
                continuation.resume(TokenResult.Success(tokenSet))
            } else {
                Logger.info(fragment.logTag(), "Missing some tokens after token exchange")
                continuation.resume(TokenResult.Failure(AppError("Token exchange error")))
            }
        } else {
            // A null response gets a different error text than a response with missing fields, so
            // callers can tell the two failures apart.
            Logger.info(fragment.logTag(), "Error performing token request")
            continuation.resume(TokenResult.Failure(AppError("Code exchange error")))
        }
    }

    override fun run(scope: Scope) {
        val listener = owner as SentryGestureListener
        val transaction = state as ITransaction

        // Holding transactionLock makes the null check and the set one step, so two concurrent
        // callers cannot both see null and overwrite each other.
        synchronized(scope.transactionLock) {
            if (scope.transaction == null) {
                scope.setTransaction(transaction)
            } else {
                // The transaction already on the scope is kept; the new one is only logged at
                // DEBUG.
                listener.options.logger.log(
                    SentryLevel.DEBUG,
                    "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                    transaction.name
                )
            }
        }
    }
}
