package strings

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.fleet.DomainOffer
import com.belronex.unitedtaxis.R

/** "4 seats" (or "1 seat"). */
fun StringResolver.formatSeats(context: AndroidViewModel, seats: Int, count: String): String =
    context.getApplication<android.app.Application>().resources.getQuantityString(R.plurals.offer_seats, seats, count)

/** A vehicle's title: its name (none for an unknown vehicle). */
fun StringResolver.getTitle(context: Context, vehicle: DomainOffer?): String = vehicle?.name.orEmpty()
