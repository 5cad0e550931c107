package app.offerscreen

internal suspend fun OfferViewModelImpl.fetchBookingNotes() {
    val notes = hasNotes
    // True when the booking has notes for the driver.
    notes.postValue((userRepository.fetchNotes() as? RequestResult.Success)?.notes.isNullOrBlank() == false)
}
