/*
 * Type aliases that give three binding classes from package bindings shorter names.
 */
package databinding

/** The activities' binding classes under the names the activities import. */
typealias ActivityHistoryBinding = bindings.ActivityHistoryBinding
typealias AddFavouriteFlowBinding = bindings.ActivityAddFavouriteFlowBinding
typealias ManageFavouritesFlowBinding = bindings.ActivityManageFavouritesFlowBinding
