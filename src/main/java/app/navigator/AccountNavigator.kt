/*
 * Another name for navigators.AccountNavigator, interchangeable with the app.navigation alias.
 */
package app.navigator

typealias AccountNavigator = navigators.AccountNavigator
