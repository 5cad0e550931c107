package app.error

import errors.AppError
import model.CouponServiceResult
import model.DialogModel

/** A dialog telling the user about [error]; OK runs [action]. */
fun createErrorDestination(error: AppError, action: () -> Unit): CouponServiceResult =
    DialogModel(error.title, error.message, action)
