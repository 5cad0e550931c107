/*
 * Finds where model ends inside description and hands that offset, with description, to toTuple.
 */
package app.pairing

import app.util.toTuple

object DescriptionHighlighter : (String, String) -> Pair<String, String> {
    /**
     * Example: "Pair with Toyota" and "Toyota" give 10 + 6 = 16. An absent model gives -1 +
     * length.
     */
    override fun invoke(description: String, model: String): Pair<String, String> =
        description.indexOf(model).let { index ->
            toTuple(index + model.length, description)
        }
}
