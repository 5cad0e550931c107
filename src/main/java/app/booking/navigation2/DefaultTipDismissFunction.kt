/*
 * Binds the tip use case's default-tip dismissal handler as a plain callback.
 */
package app.booking.navigation2

import tip.DtStartUseCase

fun DefaultTipDismissFunction(useCase: DtStartUseCase): () -> Unit = useCase::onDismissDefaultTip
