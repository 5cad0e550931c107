/*
 * Navigation arguments with a nullable bookingId. fromBundle requires the key to be present in the
 * Bundle but accepts null as its stored value.
 */
package app.history2

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryPrebookingDetailsFragmentArgs(
    val bookingId: String?
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
        ): HistoryPrebookingDetailsFragmentArgs {
            bundle.setClassLoader(
                    HistoryPrebookingDetailsFragmentArgs::class.java.classLoader)
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                // There is no null check here, so a key stored with null gives a null bookingId
                // rather than an exception.
                __bookingId = bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryPrebookingDetailsFragmentArgs(__bookingId)
        }
    }
    
}
