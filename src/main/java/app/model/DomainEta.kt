/*
 * Holds an estimated arrival time as a whole number of minutes.
 */
package app.model

data class DomainEta(val etaMinutes: Int)
