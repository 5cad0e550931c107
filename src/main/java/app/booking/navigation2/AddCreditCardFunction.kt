/*
 * Binds an account navigator's add-credit-card step as a no-argument callback.
 */
package app.booking.navigation2

import navigators.AccountNavigator

fun AddCreditCardFunction(navigator: AccountNavigator): () -> Unit = navigator::goToAddCreditCard
