/*
 * Wraps the card list in the app theme and feeds it the view model's cards LiveData.
 */
package raltarix

import androidx.compose.runtime.Composable

import app.theme.AppTheme

object CardSheetScreen {

    @Composable
    fun ShowCardSheet(viewModel: CardSheetViewModel) {
        AppTheme {
            CardListScreen.ShowCardList(viewModel.cards)
        }
    }
}
