package errors

/** Handed to the payment screens' view models for their errors; none of them reads a member of it yet. */
class ErrorMapper
