/*
 * Base activity that lazily builds a view model of the given class from an injected factory. It
 * styles the status bar edge to edge before the superclass onCreate and then binds the view model
 * to the activity. viewModelFactory must be set, as BaseActivityMembersInjector does, before
 * onCreate, because the binding there is the first read of viewModel. It also forwards permission
 * results to the last child fragment of the first fragment.
 */
package com.belronex.passengerapp.presentation.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import util.logTag
import app.injection.InjectedProvider
import logging.Logger
import theme.isDarkMode

abstract class BaseActivity<T : BaseViewModel>(private val viewModelClass: Class<T>) : AppCompatActivity() {
    lateinit var viewModelFactory: InjectedProvider<T>

    val viewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    /**
     * Looks only at fragments[0] of the support manager and returns the last of its child
     * fragments; returns null when either list is empty.
     */
    private fun getTopFragment(): Fragment? {
        var topFragment: Fragment? = null
        if (supportFragmentManager.fragments.size > 0) {
            val activeParentFragment =
                supportFragmentManager.fragments[0]
            if (activeParentFragment != null) {
                val activeChildFragment = activeParentFragment.childFragmentManager
                if (activeChildFragment != null && activeChildFragment.fragments.size > 0) {
                    topFragment = activeChildFragment.fragments[activeChildFragment.fragments.size - 1]
                }
            }
        }
        return topFragment
    }

    /**
     * Null unless a subclass overrides it.
     */
    open fun bannerParent(): View? = null

    open fun bannerAnchor(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        computeTheme()
        super.onCreate(savedInstanceState)
        ViewModelBinding.bind(viewModel, this, this)
    }

    open fun computeTheme() {
        with(window) {
            window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                statusBarColor = Color.TRANSPARENT
                // In light mode only, adds the light-status-bar flag to the current flags, keeping
                // LAYOUT_FULLSCREEN, so the status bar icons draw dark on the transparent bar.
                if (!isDarkMode(this@BaseActivity)) {
                    decorView.systemUiVisibility =
                        (getWindow().decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays, which the platform delivers when a request is interrupted, are neither
        // logged nor forwarded.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            Logger.debug(logTag(), "Granted data ${permissions[0]} by request code $requestCode can be handled.")
            val topFragmentCompat = getTopFragment()
            if (topFragmentCompat != null) {
                topFragmentCompat.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            } else {
                Logger.warning(logTag(), "Unable to forward call to fragment for onRequestPermissionsResult. No fragments found in fragment manager.")
            }
        }
    }
}
