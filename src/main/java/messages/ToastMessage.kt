/*
 * Pairs each toast with its string resource; FAVOURITE_SAVED is the only one.
 */
package messages

import androidx.annotation.StringRes
import com.belronex.unitedtaxis.R

/** A short confirmation shown as a toast. */
enum class ToastMessage(@StringRes val text: Int) {
    FAVOURITE_SAVED(R.string.favourite_saved_message)
}
