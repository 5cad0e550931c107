/*
 * Supplies RideTrackingRatingViewModel to the ride tracking rating base fragment, which holds all
 * behaviour.
 */
package com.belronex.passengerapp.presentation.screens.rating

import rating.BaseRideTrackingRatingFragment
import rating.RideTrackingRatingViewModel

class ElnoViaRatingFragment :
	BaseRideTrackingRatingFragment<RideTrackingRatingViewModel>(RideTrackingRatingViewModel::class.java)
