/*
 * Declares PositionInterpolator, a class with no constructor parameters or members.
 */
package qa

class PositionInterpolator
