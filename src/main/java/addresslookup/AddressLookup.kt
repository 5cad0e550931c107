/*
 * An empty class with no constructor parameters, fields or methods.
 */
package addresslookup

class AddressLookup
