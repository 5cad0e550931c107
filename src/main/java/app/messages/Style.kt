/*
 * Lists the seven banner styles, three of them RallaNor variants.
 */
package app.messages

/** How a message banner looks: its colours and icon follow the style. */
enum class Style {
    Positive,
    Warning,
    Info,
    Alert,
    RallaNorInfo,
    RallaNorWarning,
    RallaNorError,
}
