/*
 * Binds the tip use case's custom-tip step as a no-argument callback.
 */
package app.booking.navigation2

import tip.DtStartUseCase

fun CustomTipFunction(useCase: DtStartUseCase): () -> Unit = useCase::goToCustomTip
