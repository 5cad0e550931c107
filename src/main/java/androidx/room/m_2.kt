package androidx.room

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

// R8-merged helper class; each member stands for the library function named beside it.
object m_2 {
    // Int.sp
    fun r0(value: Int): TextUnit = value.sp

    // Double.sp
    fun q0(value: Double): TextUnit = value.sp

    // TextUnit(value, TextUnitType(type)); 0x1_0000_0000 is Sp, 0x2_0000_0000 Em
    fun U0(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))

    // Activity.findNavController(viewId)
    fun d0(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)
}
