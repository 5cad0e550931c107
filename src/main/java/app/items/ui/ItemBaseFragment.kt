package app.items.ui

/** The driver page's base: a ride-tracking page. */
typealias ItemBaseFragment<T> = elnovia.ElnoViaBaseFragment<T>
