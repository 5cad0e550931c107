/*
 * Turns a feedback request into an email sent through the default navigator.
 */
package app.modules

import app.feedback.FeedbackRequest
import app.navigation.DefaultNavigator
import mail.EmailAddress

/** Callable reference to DefaultNavigator.sendEmail, addressed to the request's recipient. */
class SendEmailReference(private val receiver: DefaultNavigator) : (FeedbackRequest) -> Unit {
    /**
     * Only the recipient is used, wrapped in an EmailAddress; the rest of the request is not
     * passed on.
     */
    override fun invoke(request: FeedbackRequest) = receiver.sendEmail(EmailAddress(request.recipient))
}
