package strings

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

/**
 * Reads strings for view models through their application, with format arguments where the string
 * has placeholders, drawables, and theme colours for views.
 */
object StringResolver {

    fun getString(context: AndroidViewModel, @StringRes id: Int, vararg args: Any?): String {
        val application = context.getApplication<Application>()
        return if (args.isEmpty()) application.getString(id) else application.getString(id, *args)
    }

    fun resolve(context: AndroidViewModel, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)

    fun format(context: AndroidViewModel, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)

    fun formatString(context: AndroidViewModel, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)

    fun getFormattedString(context: AndroidViewModel, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)

    fun drawable(context: AndroidViewModel, @DrawableRes id: Int): Drawable? =
        ContextCompat.getDrawable(context.getApplication(), id)

    /** A payment method's icon: a card's, else the wallet's. */
    @DrawableRes
    fun iconFor(method: payment.PaymentMethod): Int =
        if (method is com.belronex.core.domain.model.payment.DomainCard) com.belronex.unitedtaxis.R.drawable.ic_generic_card else com.belronex.unitedtaxis.R.drawable.ic_google_pay

    // The colour value of a theme attribute such as colorSurface.
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
