package mh

/** The rides of the signed-in passenger. */
interface RideRepository
