/*
 * Shows a web page inside a Compose screen by building one JavaScript-enabled WebView in
 * onCreateView, keeping it in a field and handing that same instance to WebScreen through
 * AndroidView. The view model drives loading: onViewCreated sets the loading state to 2, posts the
 * toolbar data and the page URL, and the urlData observer loads that URL into the WebView. When a
 * page finishes, the WebView client sets the loading state back to 0. Back presses step through
 * the WebView's history before falling back to the base fragment.
 */
package com.belronex.passengerapp.presentation.screens.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import base.BaseFragment
import base.NavigateBack
import base.WebScreen
import base.WebViewModel
import com.belronex.unitedtaxis.R
import navigation.NavigationIcon
import search.TipScreenEvent

class WebFragment : BaseFragment<WebViewModel>(WebViewModel::class.java) {

    /**
     * Nullable so that back handling and loadUrl do nothing before onCreateView has built the
     * view.
     */
    private var webView: WebView? = null

    override val isBackEnabled: Boolean
        get() = true

    /**
     * For example, after loading page A and following a link to B, the first back returns to A and
     * the second reaches super.onBackPressed.
     */
    override fun onBackPressed() {
        when {
            webView?.canGoBack() == true -> webView?.goBack()
            else -> super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the ComposeView below is what this fragment returns.
        super.onCreateView(inflater, container, savedInstanceState)
        WebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(context, viewModel.colorRes))
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Every finished page load, including history navigation, resets the loading
                    // state to 0.
                    viewModel.setLoadingState(0)
                }
            }
            settings.javaScriptEnabled = true
        }.also {
           // The field is set before the observer and setContent run, because both read it.
           webView = it
        }
        // The observer is bound to the view lifecycle, so URL emissions are only delivered while
        // the view exists.
        viewModel.urlData.observe(viewLifecycleOwner, ::loadUrl)
        return ComposeView(requireContext()).apply {
            setContent {
                WebScreen(
                    viewModel = viewModel,
                    content = webView?.let { webViewContent(it) },
                    onBackPressed = ::onBackPressed
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        activity?.let {
            it.window?.statusBarColor = ContextCompat.getColor(it, viewModel.colorRes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            setLoadingState(2)
            toolbarData.postValue(
                TipScreenEvent(
                    title,
                    navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = NavigateBack(this))
                )
            )
            urlData.postValue(pageUrl)
        }
    }

    private fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    /**
     * The factory returns the existing WebView instead of creating one, so the view that loadUrl
     * and onBackPressed use is the one on screen.
     */
    private fun webViewContent(webView: WebView) = @Composable {
        AndroidView(factory = { webView })
    }
}
