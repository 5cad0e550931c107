/*
 * Loads the profile and fills the name fields: tab 0 with its names on success, tab 1 with blank
 * names on failure.
 */
package app.renvonix

import on.Result

internal suspend fun renvoNixLoadCoroutine(viewModel: RenvoNixViewModel) {
    when (val result = viewModel.userRepository.fetchProfile(false)) {
        is Result.Success -> {
            viewModel.selectTab(0)
            // Set before the name setters, which write into it and compute the save button's
            // enabled flag from it.
            viewModel.profile = result.data
            viewModel.setFirstName(result.data.firstName)
            viewModel.setLastName(result.data.lastName)
        }
        is Result.Failure -> {
            viewModel.selectTab(1)
            viewModel.setFirstName("")
            viewModel.setLastName("")
        }
        else -> {}
    }
}
