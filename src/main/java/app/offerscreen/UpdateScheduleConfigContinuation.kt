package app.offerscreen

import androidx.lifecycle.l0_2

/**
 * Continuation of OfferViewModelImpl.updateScheduleConfig: stores the result, flags the
 * resumption and re-enters updateScheduleConfig.
 */
class UpdateScheduleConfigContinuation(private val owner: OfferViewModelImpl) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var config: l0_2? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // Setting the sign bit flags resumption, so updateScheduleConfig continues from the stored
        // label with the saved config.
        label = label or Int.MIN_VALUE
        return owner.updateScheduleConfig()
    }
}
