/*
 * Aliases the navigation library's NavController as l_2 for this package.
 */
package k4

typealias l_2 = androidx.navigation.NavController
