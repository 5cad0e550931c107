/*
 * Adds toTitle to String, handing the string to o_2.W0 and returning its result.
 */
package app.renvonix

import a1.o_2

internal fun String.toTitle(): String = o_2.W0(this)
