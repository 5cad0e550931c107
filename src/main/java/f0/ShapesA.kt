package f0

import androidx.compose.foundation.shape.RoundedCornerShape

// RoundedCornerShape(percent): every corner rounded by that percent of the shorter side
fun g_2.a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
