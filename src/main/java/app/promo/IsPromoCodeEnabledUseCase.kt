/*
 * Reports whether promo codes are on, from the remote configuration.
 */
package app.promo

import app.config.RemoteConfigurationDataSource
import app.result.DataResult
import app.usecase.ResultUseCase

/** Promo codes can be given on the offer when the remote settings (v1/settings) turn them on. */
class IsPromoCodeEnabledUseCase(private val remoteConfiguration: RemoteConfigurationDataSource) : ResultUseCase<Boolean> {
    /**
     * Always Success; the flag is read anew on each call.
     */
    override suspend fun invoke(): DataResult<Boolean> = DataResult.Success(remoteConfiguration.isPromoCodeEnabled())
}
