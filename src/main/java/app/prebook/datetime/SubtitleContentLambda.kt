/*
 * Wraps the subtitle date field as a two-argument render function, forwarding the text, selection
 * callback and render context.
 */
package app.prebook.datetime

import androidx.lifecycle.LiveData
import flags.updateChangedFlags
import kotlin.jvm.internal.Lambda
import render.RenderContext

class SubtitleContentLambda(
   val objects: LiveData<String>,
   val onSelectDate: () -> Unit,
   val unary: Int
): Lambda<Unit>(2), Function2<RenderContext, Int, Unit> {

    /**
     * The lowest bit of the stored flags is always set before they are passed on.
     */
    override fun invoke(composer: RenderContext, integer: Int) {
        DatePickerField(objects, onSelectDate, composer, updateChangedFlags(unary or 1))
    }
}
