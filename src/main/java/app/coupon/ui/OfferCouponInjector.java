/*
 * Injection target that the coupon fragment base casts its component to.
 */
package app.coupon.ui;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

public interface OfferCouponInjector {
    void inject(OfferCouponListFragment offerCouponListFragment);
}
