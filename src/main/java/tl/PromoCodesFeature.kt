/*
 * Always succeeds, reading the remote flag on each execute call. There is no failure path.
 */
package tl

import app.config.RemoteConfigurationDataSource
import bk.Feature
import on.Result

/** Promo codes are on when the remote settings say so. */
class PromoCodesFeature(private val remoteConfiguration: RemoteConfigurationDataSource) : Feature<Boolean> {
    override suspend fun execute(): Result<Boolean> = Result.Success(remoteConfiguration.isPromoCodeEnabled())
}
