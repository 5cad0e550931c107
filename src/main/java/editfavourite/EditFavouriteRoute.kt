package editfavourite

import androidx.compose.runtime.Composable
import app.favourites.editfavourite.EditFavouriteScreen
import app.favourites.editfavourite.EditFavouriteViewModel

/** The edit-favourite screen on its view model. */
@Composable
fun EditFavouriteRoute(viewModel: EditFavouriteViewModel) = EditFavouriteScreen(viewModel)
