package l3

import android.app.Activity

/** The Android 12+ splash screen (the library picks its own implementation by SDK level). */
class c_2(activity: Activity) : e_2(activity)
