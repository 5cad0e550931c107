package yx

import kotlinx.coroutines.Job

// Job.isActive
fun Job.e(): Boolean = isActive
