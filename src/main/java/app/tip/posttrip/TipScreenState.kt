/*
 * Immutable snapshot of the tip screen that is replaced as a whole through copy, so each default
 * holds until a field is written.
 */
package app.tip.posttrip

import app.autocomplete.PaymentDetail
import fees.FeeExplanation as FeeExplanationItem
import tiptype.TipType

/**
 * Starts in SELECT_TIP with no capture running, and currentTipAmount is a String passed straight
 * to the dialog.
 */
data class TipScreenState(
    val isLoading: Boolean = false,
    val driverName: String = "",
    val driverImageUrl: String? = null,
    val paymentDetailList: List<PaymentDetail>? = null,
    val tipsList: List<TipOption>? = null,
    val cardIcon: Int? = null,
    val cardName: String = "",
    val bankStatementText: String? = null,
    val currentTipAmount: String = "",
    val tipType: TipType? = null,
    val isTipAllowed: Boolean = true,
    val isSendTipButtonEnabled: Boolean = false,
    val dispatchId: String = "",
    val date: String = "",
    val tipState: TipState = TipState.SELECT_TIP,
    val isLoadingCapturingTip: Boolean = false,
    val howFeesWorkExplanation: List<FeeExplanationItem>? = null
)
