package app.navigation

/** A place a navigator can be asked to go to. */
interface Destination
