package destinations

import com.belronex.unitedtaxis.R

/** The booking screen's graph destinations the ride's launcher steps name. */
object Destinations {
    /** The graph's start: the pickup page. */
    val start: Int = R.id.pickup_address_fragment
}
