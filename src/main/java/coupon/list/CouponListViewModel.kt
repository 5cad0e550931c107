/*
 * Declares the LiveData a coupon list screen observes for its top bar, promo code input, apply
 * button and coupon cells, plus the list an implementation builds and the suspend call that
 * fetches its coupons.
 */
package coupon.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.coupon.cells.CouponCellModel
import com.belronex.passengerapp.presentation.base.BooleanStateProvider
import coupons.Coupon
import on.Result as Result2
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

interface CouponListViewModel : BooleanStateProvider {

    val topBar: MutableLiveData<TipScreenEvent>

    val inputState: MutableLiveData<CommentState>

    val couponItems: MutableLiveData<List<CouponCellModel>>

    val applyButtonState: MediatorLiveData<ApplyButtonState>

    val listItems: ArrayList<CouponCellModel>

    suspend fun fetchCoupons(): Result2<List<Coupon>>
}
