/*
 * Launch-screen activity. Before the base onCreate runs, it builds one of two helpers, chosen by
 * whether the device runs API level S or later, and calls a and b on that helper. It also forwards
 * each onResume to the view model.
 */
package com.belronex.passengerapp.presentation.screens.launcher

import android.os.Build
import android.os.Bundle
import l3.c_2
import l3.e_2
import launcher.LauncherBaseActivity
import launcher.LauncherViewModel

class LauncherActivity : LauncherBaseActivity<LauncherViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 12+ gets its own splash screen implementation
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            c_2(this)
        } else {
            e_2(this)
        }
        splashScreen.a()
        splashScreen.b(u5.c_2(7))
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
