package app.history.navigation

/** The history coordinator's navigation calls, as the function-reference wrappers name them. */
interface FavouritesNavigator {
    fun onFeesDismissed()
}
