/*
 * Abstract view model that holds the card list LiveData. Subclasses supply the cards through
 * loadCards, and a dismissal runs the callback given at construction.
 */
package raltarix

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belronex.passengerapp.presentation.base.BaseViewModel

import search.CardListItem

abstract class CardSheetViewModel(application: Application, private val onDismiss: () -> Unit) : BaseViewModel(application) {
    val cards = MutableLiveData<List<CardListItem>>()

    final override fun requestDismiss() {
        onDismiss.invoke()
    }

    abstract fun loadCards(): List<CardListItem>
}
