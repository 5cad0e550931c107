/*
 * Backs tip selection and the preset values with one Retrofit API. TipRepository reads the saved
 * tip and the presets, wrapping each DTO in TipDetails, and UpdateTipUseCaseImpl saves a new
 * default. Every call catches its exceptions and returns a Failure carrying the message instead of
 * throwing.
 */
package tipdata

import aj.TipValuesRepository
import errors.AppError
import on.Result
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import tipselection.TipDetails
import tipselection.TipSelection
import tipselection.TipSelectionRepository
import tiptype.TipType
import tipupdate.UpdateTipUseCase
import ze.Tip

/** The backend's endpoints for the user's default tip and the preset tip values. */
interface TipApi {
    /**
     * Returns the body directly, so a non-2xx status throws HttpException and ends as a Failure in
     * loadTip.
     */
    @GET("v1/users/me/tip")
    suspend fun getTip(): TipDto

    @PUT("v1/users/me/tip")
    suspend fun setTip(@Body tip: TipDto): Response<Unit>

    @GET("v1/tips/values")
    suspend fun getTipValues(): List<TipDto>

    companion object {
        fun create(retrofitBuilder: Retrofit.Builder): TipApi = retrofitBuilder.build().create(TipApi::class.java)
    }
}

/**
 * Shared by both tip APIs. A null amount passes into TipDetails unchanged.
 */
data class TipDto(val type: TipType, val amount: Double?)

/** The saved default tip and the preset tip values, over the tip endpoints. */
class TipRepository(private val api: TipApi) : TipSelectionRepository, TipValuesRepository {
    override suspend fun loadTip(forceRefresh: Boolean): Result<TipSelection> =
        runCatching { api.getTip() }.fold({ Result.Success(TipSelection(TipDetails(it.type, it.amount))) },
            { Result.Failure(AppError(it.message)) })

    /**
     * One failure fails the whole list. An empty reply is a Success with no tips.
     */
    override suspend fun fetchTipValues(): Result<List<Tip>> =
        runCatching { api.getTipValues() }.fold({ list -> Result.Success(list.map { Tip(TipDetails(it.type, it.amount)) }) },
            { Result.Failure(AppError(it.message)) })
}

/** Saves the default tip as an amount of the given type; SignedOut is the success case. */
class UpdateTipUseCaseImpl(private val api: TipApi, private val type: TipType) : UpdateTipUseCase {
    /**
     * A 2xx reply is SignedOut. Any other status is Failure(null), and a thrown error is Failure
     * with its message.
     */
    override suspend fun submit(amount: Double): outcome.Result =
        runCatching { api.setTip(TipDto(type, amount)) }.fold({ if (it.isSuccessful) outcome.Result.SignedOut else outcome.Result.Failure(null) },
            { outcome.Result.Failure(AppError(it.message)) })
}
