/*
 * Pairs a history list page's view model with its tab title.
 */
package app.history

import app.history.presentation.HistoryListPageViewModel

data class HistoryTabModel<T : HistoryListPageViewModel>(val viewModel: T, val title: String)
