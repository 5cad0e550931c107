package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// e_2.s(modifier, align, defaults) = Modifier.wrapContentSize(align) with its default-argument mask.
fun e_2.s(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
    modifier.wrapContentSize(if (defaults and 1 != 0 || align == null) Alignment.Center else align)
