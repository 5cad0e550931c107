package app.offerscreen

internal suspend fun OfferViewModelImpl.FetchBookingNotesCoroutine() {
    val notes = hasNotes
    // This posts true when fetching the notes fails, not when notes exist.
    notes.postValue(userRepository.fetchNotes() is RequestResult.Failure)
}
