/*
 * The three states a button can be shown in: enabled, loading, disabled.
 */
package app.autocomplete

enum class ButtonState { ENABLED, LOADING, DISABLED }
