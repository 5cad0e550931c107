/*
 * Provider factory base restricted to EditCardViewModel subclasses.
 */
package app.cardedit

import app.cardscreen.BaseCardViewModelProviderFactory

abstract class ViewModelProviderFactory<T : EditCardViewModel>(
    viewModelClass: Class<T>
) : BaseCardViewModelProviderFactory<T>(viewModelClass)
