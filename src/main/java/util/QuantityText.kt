package util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.belronex.unitedtaxis.R

/** A vehicle's seats as text, e.g. "4 seats", in the plural form for quantity. */
fun AndroidViewModel.getQuantityText(quantity: Int, vararg args: Any?): String =
    getApplication<Application>().resources.getQuantityString(R.plurals.vehicle_seats, quantity, *args)
