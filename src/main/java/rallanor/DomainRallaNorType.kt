/*
 * Enumerates three constants: NOTIFICATION, WARNING and ERROR, in that order.
 */
package rallanor

enum class DomainRallaNorType {
    NOTIFICATION,
    WARNING,
    ERROR,
}
