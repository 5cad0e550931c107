/*
 * Fixes the fragment's argument setup and injection, so subclasses only read their arguments, and
 * exposes the view model and dialog theme to outside callers.
 */
package app.cardscreen

import cards.CardDetailsFragment

/**
 * The base of the booking's card forms (the offer page's edit-card and payment-validation forms): a card form whose
 * screen hands its arguments on in [applyArguments]; both are injected through [CardFormInjector].
 */
abstract class BaseCardViewModelFactory<T : CardDetailsViewModel>(viewModelClass: Class<T>) : CardDetailsFragment<T>(viewModelClass) {
    abstract fun applyArguments()

    final override fun setupArguments() = applyArguments()

    fun viewModel(): T = viewModel

    fun themeResId(): Int = dialogTheme()

    /**
     * A component that does not implement CardFormInjector fails here with a ClassCastException.
     */
    final override fun inject(component: Any) = (component as CardFormInjector).injectCardForm(this)
}

/** The same base under the name the edit-card provider factory extends. */
typealias BaseCardViewModelProviderFactory<T> = BaseCardViewModelFactory<T>

/** Injection entry point for the booking's card forms. */
interface CardFormInjector {
    fun injectCardForm(fragment: BaseCardViewModelFactory<*>)
}
