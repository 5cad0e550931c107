package ss

import androidx.lifecycle.viewModelScope

import event.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import navigation.DeleteAccountConfirmation

public fun UserProfileViewModel.onDeleteAccountButtonClick() {
    // Preparation runs on IO and is not awaited, so the confirmation event is posted without
    // waiting for it to finish.
    viewModelScope.launch(context = Dispatchers.IO) {
      prepareAccountDeletion()
    }
    // The account is only deleted once the user confirms the dialog
    finishEvents.postValue(Event(DeleteAccountConfirmation { deleteAccount() }))
  }
