/*
 * Card view-model factory base restricted to EditCardViewModel subclasses.
 */
package app.cardedit

import app.cardscreen.BaseCardViewModelFactory

abstract class ViewModelFactory<T : EditCardViewModel>(
    viewModelClass: Class<T>
) : BaseCardViewModelFactory<T>(viewModelClass)
