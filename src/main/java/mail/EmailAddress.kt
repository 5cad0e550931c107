/*
 * Wraps an e-mail address string in a data class, so two addresses compare by their value.
 */
package mail

data class EmailAddress(val value: String)
