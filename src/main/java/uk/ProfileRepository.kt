package uk

/** The passenger's profile store. */
interface ProfileRepository
