/*
 * Maps Android layout resources to their generated data-binding classes and back, for 28 screens
 * and views of the passenger app. A layout resource id is first turned into a small internal
 * number by INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then switches on that number to build the
 * matching binding. Before building, it checks the root view's tag against the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from such a tag string to the resource
 * id, through LayoutTagLookup. convertBrIdToString names binding variable ids through
 * BrNameLookup, and collectDependencies hands two further mappers to the data binding library.
 */
package com.belronex.passengerapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.y0_2;

import com.belronex.unitedtaxis.R;

import bindings.ActivityAddCardFlowBinding;
import bindings.ActivityAddFavouriteFlowBinding;
import bindings.ActivityBookingBinding;
import bindings.ActivityEditCardFlowBinding;
import bindings.ActivityHistoryBinding;
import bindings.ActivityManageCouponsFlowBinding;
import bindings.ActivityManageFavouritesFlowBinding;
import bindings.ActivityManagePaymentMethodsFlowBinding;
import bindings.ActivityOnboardingBinding;
import bindings.ActivityProfileBinding;
import bindings.ActivityQuestionsFlowBinding;
import bindings.ActivitySettingsBinding;
import bindings.ActivityTipsBinding;
import bindings.FragmentAddressBinding;
import bindings.FragmentAssigningDriverBinding;
import bindings.FragmentConfirmFavouriteBinding;
import bindings.FragmentDriverDetailsBinding;
import bindings.FragmentDriverNotFoundBinding;
import bindings.FragmentOfferBinding;
import bindings.FragmentPaymentAuthorizationConfirmationBinding;
import bindings.FragmentPendingRideTrackingBinding;
import bindings.FragmentPickupAddressBinding;
import bindings.FragmentPrebookingAuthorizationBinding;
import bindings.FragmentTipPostTripBinding;
import bindings.FragmentWaitingConfirmationBinding;
import bindings.GenericErrorBinding;
import bindings.LayoutAddressListEmptyBinding;
import bindings.LayoutEmptyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup goes through static tables filled once in static
 * initialisers, so one instance can serve any number of views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers 1 to 28 follow the same order as the values stored in
     * INTERNAL_LAYOUT_ID_LOOKUP and the case labels in getDataBinder, so a layout added here needs
     * a matching entry in all three places.
     */
    private static final int LAYOUT_ACTIVITYADDCARDFLOW = 1;
    private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;
    private static final int LAYOUT_ACTIVITYBOOKING = 3;
    private static final int LAYOUT_ACTIVITYEDITCARDFLOW = 4;
    private static final int LAYOUT_ACTIVITYHISTORY = 5;
    private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 6;
    private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 7;
    private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 8;
    private static final int LAYOUT_ACTIVITYONBOARDING = 9;
    private static final int LAYOUT_ACTIVITYPROFILE = 10;
    private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 11;
    private static final int LAYOUT_ACTIVITYSETTINGS = 12;
    private static final int LAYOUT_ACTIVITYTIPS = 13;
    private static final int LAYOUT_FRAGMENTADDRESS = 14;
    private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 15;
    private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 16;
    private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 17;
    private static final int LAYOUT_FRAGMENTDRIVERNOTFOUND = 18;
    private static final int LAYOUT_FRAGMENTOFFER = 19;
    private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION = 20;
    private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 21;
    private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 22;
    private static final int LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION = 23;
    private static final int LAYOUT_FRAGMENTTIPPOSTTRIP = 24;
    private static final int LAYOUT_FRAGMENTWAITINGCONFIRMATION = 25;
    private static final int LAYOUT_GENERICERROR = 26;
    private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 27;
    private static final int LAYOUT_LAYOUTEMPTY = 28;
    /**
     * Keyed by R.layout resource id, valued by internal number; a resource id that was never put
     * here reads back as 0, which getDataBinder treats as "not this module's layout".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
    static {
        // Sized for exactly the 28 layouts registered below, so the array need not grow while the
        // static block runs.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);
        // Each put pairs a generated resource id with its internal number; the resource ids come
        // from the R class of the com.belronex.unitedtaxis package, not from this class's own
        // package.
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card_flow, 1);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_favourite_flow, 2);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, 3);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_card_flow, 4);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, 5);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_coupons_flow, 6);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_favourites_flow, 7);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_payment_methods_flow, 8);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, 9);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 10);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_flow, 11);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 12);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips, 13);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, 14);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, 15);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_favourite, 16);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, 17);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_not_found, 18);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, 19);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization_confirmation, 20);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, 21);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, 22);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prebooking_authorization, 23);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_post_trip, 24);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_confirmation, 25);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error, 26);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_list_empty, 27);
        // The last entry gives 28, the highest internal number, which matches both the table's
        // initial capacity and the topmost case in the switch.
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, 28);
    }

    
    /**
     * Part of the data binding library's mapper contract: the returned mappers are asked about
     * layouts and ids that this mapper does not know.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(2);
        // Mapper of the data binding library's own base adapters module.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper of the com.belronex.core module, a different class with the same simple name,
        // hence the fully qualified name.
        list.add(new com.belronex.core.DataBinderMapperImpl());
        return list;
    }
    
    /**
     * Turns a binding variable id into its name for the data binding library.
     */
    @Override
    public String convertBrIdToString(final int brId) {
        // SparseArray.get returns null for an id with no entry, so any id other than 0, 1 or 2
        // gives null rather than an exception.
        return BrNameLookup.sKeys.get(brId);
    }
    
    /**
     * Builds the binding object for a single-root layout, or returns null when the layout is not
     * one of the 28 registered here.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // A layout id from another module is missing from the table and reads as 0, so the next
        // check returns null without touching the view.
        final int internalId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Returning null instead of throwing lets another mapper answer for the same layout id.
        if (internalId <= 0) {
            return null;
        }
        // The tag on the inflated root view names which layout variant was inflated; it is
        // compared against an exact string below.
        final Object tag = view.getTag();
        // A known layout whose root has no tag cannot be matched to a binding at all, so this
        // fails loudly instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Cases run from 28 down to 1; their order does not matter, since each number maps to
        // exactly one layout.
        switch (internalId) {
            // Not reachable for numbers that come from the table, which only holds 1 to 28; it
            // covers any other positive value.
            default: {
                return null;
            }
            // Example: R.layout.layout_empty maps to 28, so a root tagged "layout/layout_empty_0"
            // yields a LayoutEmptyBinding.
            case 28: {
                // The string literal is the receiver of equals, so a tag that is not a String
                // simply fails the comparison instead of throwing a ClassCastException.
                if ("layout/layout_empty_0".equals(tag)) {
                    return new LayoutEmptyBinding(component, view);
                }
                // A tag that is present but differs from the expected one means the view does not
                // belong to this layout; the received tag goes into the message to help find the
                // mismatched view.
                throw new IllegalArgumentException(y0_2.f("The tag for layout_empty is invalid. Received: ", tag));
            }
            case 27: {
                if ("layout/layout_address_list_empty_0".equals(tag)) {
                    return new LayoutAddressListEmptyBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for layout_address_list_empty is invalid. Received: ", tag));
            }
            case 26: {
                if ("layout/generic_error_0".equals(tag)) {
                    return new GenericErrorBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for generic_error is invalid. Received: ", tag));
            }
            case 25: {
                if ("layout/fragment_waiting_confirmation_0".equals(tag)) {
                    return new FragmentWaitingConfirmationBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_waiting_confirmation is invalid. Received: ", tag));
            }
            case 24: {
                if ("layout/fragment_tip_post_trip_0".equals(tag)) {
                    return new FragmentTipPostTripBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_tip_post_trip is invalid. Received: ", tag));
            }
            case 23: {
                if ("layout/fragment_prebooking_authorization_0".equals(tag)) {
                    return new FragmentPrebookingAuthorizationBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_prebooking_authorization is invalid. Received: ", tag));
            }
            case 22: {
                if ("layout/fragment_pickup_address_0".equals(tag)) {
                    return new FragmentPickupAddressBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_pickup_address is invalid. Received: ", tag));
            }
            case 21: {
                if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
                    return new FragmentPendingRideTrackingBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_pending_ride_tracking is invalid. Received: ", tag));
            }
            case 20: {
                if ("layout/fragment_payment_authorization_confirmation_0".equals(tag)) {
                    return new FragmentPaymentAuthorizationConfirmationBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_payment_authorization_confirmation is invalid. Received: ", tag));
            }
            // Example: R.layout.fragment_offer maps to 19, and only the exact tag
            // "layout/fragment_offer_0" builds a FragmentOfferBinding; any other tag throws.
            case 19: {
                if ("layout/fragment_offer_0".equals(tag)) {
                    return new FragmentOfferBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_offer is invalid. Received: ", tag));
            }
            case 18: {
                if ("layout/fragment_driver_not_found_0".equals(tag)) {
                    return new FragmentDriverNotFoundBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_driver_not_found is invalid. Received: ", tag));
            }
            case 17: {
                if ("layout/fragment_driver_details_0".equals(tag)) {
                    return new FragmentDriverDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_driver_details is invalid. Received: ", tag));
            }
            case 16: {
                if ("layout/fragment_confirm_favourite_0".equals(tag)) {
                    return new FragmentConfirmFavouriteBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_confirm_favourite is invalid. Received: ", tag));
            }
            case 15: {
                if ("layout/fragment_assigning_driver_0".equals(tag)) {
                    return new FragmentAssigningDriverBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_assigning_driver is invalid. Received: ", tag));
            }
            case 14: {
                if ("layout/fragment_address_0".equals(tag)) {
                    return new FragmentAddressBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for fragment_address is invalid. Received: ", tag));
            }
            case 13: {
                if ("layout/activity_tips_0".equals(tag)) {
                    return new ActivityTipsBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_tips is invalid. Received: ", tag));
            }
            case 12: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_settings is invalid. Received: ", tag));
            }
            case 11: {
                if ("layout/activity_questions_flow_0".equals(tag)) {
                    return new ActivityQuestionsFlowBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_questions_flow is invalid. Received: ", tag));
            }
            case 10: {
                if ("layout/activity_profile_0".equals(tag)) {
                    return new ActivityProfileBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_profile is invalid. Received: ", tag));
            }
            case 9: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new ActivityOnboardingBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_onboarding is invalid. Received: ", tag));
            }
            case 8: {
                if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
                    return new ActivityManagePaymentMethodsFlowBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_manage_payment_methods_flow is invalid. Received: ", tag));
            }
            case 7: {
                if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
                    return new ActivityManageFavouritesFlowBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_manage_favourites_flow is invalid. Received: ", tag));
            }
            case 6: {
                if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
                    return new ActivityManageCouponsFlowBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_manage_coupons_flow is invalid. Received: ", tag));
            }
            case 5: {
                if ("layout/activity_history_0".equals(tag)) {
                    return new ActivityHistoryBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_history is invalid. Received: ", tag));
            }
            case 4: {
                if ("layout/activity_edit_card_flow_0".equals(tag)) {
                    return new ActivityEditCardFlowBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_edit_card_flow is invalid. Received: ", tag));
            }
            case 3: {
                if ("layout/activity_booking_0".equals(tag)) {
                    return new ActivityBookingBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_booking is invalid. Received: ", tag));
            }
            case 2: {
                if ("layout/activity_add_favourite_flow_0".equals(tag)) {
                    return new ActivityAddFavouriteFlowBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_add_favourite_flow is invalid. Received: ", tag));
            }
            // The lowest internal number, given to R.layout.activity_add_card_flow in the static
            // table.
            case 1: {
                if ("layout/activity_add_card_flow_0".equals(tag)) {
                    return new ActivityAddCardFlowBinding(component, view);
                }
                throw new IllegalArgumentException(y0_2.f("The tag for activity_add_card_flow is invalid. Received: ", tag));
            }
        }
    }
    
    /**
     * Multi-root variant of getDataBinder, for layouts inflated as several sibling views.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // Only the first view's tag is checked, and only when the layout is one of this module's;
        // a null or empty array skips the check entirely.
        if (views != null && views.length != 0 && DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returns null whenever it does not throw, since no layout in this module is built from
        // several root views.
        return null;
    }
    
    /**
     * Reverse lookup from a root view tag string to the layout resource id; returns 0 when nothing
     * matches.
     */
    @Override
    public int getLayoutId(final String tag) {
        int intValue;
        // A null tag is answered with 0 directly, because HashMap.get would otherwise be called
        // with a null key.
        if (tag == null) {
            intValue = 0;
        }
        else {
            // Example: "layout/activity_booking_0" gives R.layout.activity_booking, while an
            // unregistered tag gives null.
            final Integer layout = LayoutTagLookup.sKeys.get(tag);
            intValue = 0;
            // The Integer is unboxed on return; only a found entry takes this path.
            if (layout != null) {
                return layout;
            }
        }
        // Reached only for a null tag or an unknown tag, and 0 in both cases.
        return intValue;
    }
    
    /**
     * Static table of binding variable names indexed by their numeric ids, read by
     * convertBrIdToString.
     */
    public static final class BrNameLookup
    {
        /**
         * Holds exactly three entries, for ids 0, 1 and 2; it is public, so other code can read it
         * directly.
         */
        public static final SparseArray<String> sKeys;
        
        static {
            (sKeys = new SparseArray<String>(3)).put(0, "_all");
            // Id 1 names the variable "state" in layouts that declare it.
            BrNameLookup.sKeys.put(1, "state");
            // Id 2 names the variable "viewModel"; the name must match the variable declared in
            // the layout XML.
            BrNameLookup.sKeys.put(2, "viewModel");
        }
    }
    
    /**
     * Static table from root view tag strings to layout resource ids, read by getLayoutId.
     */
    public static final class LayoutTagLookup
    {
        /**
         * A HashMap rather than a sparse array, because the keys are strings; it is sized for the
         * 28 registered tags.
         */
        public static final HashMap<String, Integer> sKeys;
        
        static {
            (sKeys = new HashMap<String, Integer>(28)).put("layout/activity_add_card_flow_0", R.layout.activity_add_card_flow);
            // Every key follows the pattern "layout/<layout name>_0", the same strings that
            // getDataBinder compares tags against.
            LayoutTagLookup.sKeys.put("layout/activity_add_favourite_flow_0", R.layout.activity_add_favourite_flow);
            LayoutTagLookup.sKeys.put("layout/activity_booking_0", R.layout.activity_booking);
            LayoutTagLookup.sKeys.put("layout/activity_edit_card_flow_0", R.layout.activity_edit_card_flow);
            LayoutTagLookup.sKeys.put("layout/activity_history_0", R.layout.activity_history);
            LayoutTagLookup.sKeys.put("layout/activity_manage_coupons_flow_0", R.layout.activity_manage_coupons_flow);
            LayoutTagLookup.sKeys.put("layout/activity_manage_favourites_flow_0", R.layout.activity_manage_favourites_flow);
            LayoutTagLookup.sKeys.put("layout/activity_manage_payment_methods_flow_0", R.layout.activity_manage_payment_methods_flow);
            LayoutTagLookup.sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            LayoutTagLookup.sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            LayoutTagLookup.sKeys.put("layout/activity_questions_flow_0", R.layout.activity_questions_flow);
            LayoutTagLookup.sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            LayoutTagLookup.sKeys.put("layout/activity_tips_0", R.layout.activity_tips);
            LayoutTagLookup.sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
            LayoutTagLookup.sKeys.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
            LayoutTagLookup.sKeys.put("layout/fragment_confirm_favourite_0", R.layout.fragment_confirm_favourite);
            LayoutTagLookup.sKeys.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
            LayoutTagLookup.sKeys.put("layout/fragment_driver_not_found_0", R.layout.fragment_driver_not_found);
            LayoutTagLookup.sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
            LayoutTagLookup.sKeys.put("layout/fragment_payment_authorization_confirmation_0", R.layout.fragment_payment_authorization_confirmation);
            LayoutTagLookup.sKeys.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
            LayoutTagLookup.sKeys.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
            LayoutTagLookup.sKeys.put("layout/fragment_prebooking_authorization_0", R.layout.fragment_prebooking_authorization);
            LayoutTagLookup.sKeys.put("layout/fragment_tip_post_trip_0", R.layout.fragment_tip_post_trip);
            LayoutTagLookup.sKeys.put("layout/fragment_waiting_confirmation_0", R.layout.fragment_waiting_confirmation);
            LayoutTagLookup.sKeys.put("layout/generic_error_0", R.layout.generic_error);
            LayoutTagLookup.sKeys.put("layout/layout_address_list_empty_0", R.layout.layout_address_list_empty);
            // The tag strings here must stay in step with the literals in getDataBinder's switch,
            // or the two lookups will disagree about the same view.
            LayoutTagLookup.sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
        }
    }
}
