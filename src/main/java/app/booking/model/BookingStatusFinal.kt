package app.booking.model

import fe.BookingStatus

/** A booking in one of these statuses has ended and changes no more. */
fun BookingStatus.isFinal(): Boolean = this in setOf(
    BookingStatus.COMPLETED, BookingStatus.CANCELLED, BookingStatus.NO_SHOW, BookingStatus.DECLINED, BookingStatus.FAILED,
)
