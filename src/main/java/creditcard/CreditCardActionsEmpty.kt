/*
 * Marker object with no data, carried inside an Event by CreditCardActionsViewModel's actions
 * LiveData.
 */
package creditcard

object CreditCardActionsEmpty
