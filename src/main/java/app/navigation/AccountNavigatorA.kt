/*
 * Makes app.navigation.AccountNavigator the same type as navigators.AccountNavigator.
 */
package app.navigation

typealias AccountNavigator = navigators.AccountNavigator
