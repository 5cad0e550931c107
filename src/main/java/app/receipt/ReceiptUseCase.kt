package app.receipt

/** Receipts of rides. */
class ReceiptUseCase
