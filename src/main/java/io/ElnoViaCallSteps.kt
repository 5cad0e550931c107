package io

import com.belronex.unitedtaxis.R

/** The ride's call sheet over the current page (the driver page's call button opens it). */
fun ElnoViaCoordinatorImpl.goToCallSheet() {
    activityProvider.getCurrentActivity()?.runOnUiThread { findNavController()?.navigate(R.id.elnovia_call_sheet) }
}
