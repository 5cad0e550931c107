/*
 * Declares a private no-argument lambda that does nothing when invoked.
 */
package app.autocomplete

private val NoOpCallback2 = { }
