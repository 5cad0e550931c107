/*
 * Aliases the date and time base fragment and DateViewModel under prebooking screen names.
 */
package prebooking

import app.prebook.datetime.DateViewModel

/** The prebooking's date and time picker under the names the booking screen's edit gives it (its date row). */
typealias PrebookingScreenFragment<T> = DateTimeBaseFragment<T>

typealias PrebookingScreenViewModel = DateViewModel
