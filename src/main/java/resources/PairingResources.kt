/*
 * Resolves app strings for view models through their Application and builds bold-prefixed text.
 * The bold span is clamped to the text, so styledPrefix(10, "Taxi") bolds all four letters.
 */
package resources

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** The dialog style of the booking request's errors (the app's standard dialog). */
object DialogErrorStyle

fun AndroidViewModel.getString(@StringRes id: Int): String = getApplication<Application>().getString(id)

/**
 * args are spread into the string's format placeholders.
 */
fun AndroidViewModel.getFormattedString(@StringRes id: Int, vararg args: Any?): String = getApplication<Application>().getString(id, *args)

/** [text] with its first [length] characters in bold. */
fun styledPrefix(length: Int, text: String): CharSequence =
    SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, minOf(length, text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
