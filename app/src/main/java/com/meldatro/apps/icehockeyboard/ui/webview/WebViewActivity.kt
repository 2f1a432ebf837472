/*
 * Shows one web page inside the app and routes links that leave the web to other apps. The caller
 * passes "title" and "url" extras; initToolbarAndExtras reads them into titleText and url, and
 * only then calls setupWebView, which configures the WebView and loads url. The WebViewClient
 * answers every navigation itself: intent, market, sms, tel and mailto links start activities, and
 * all other links are loaded back into the same WebView. Back key, toolbar up and system back all
 * step through the WebView history before closing. onClickClose closes the screen at once.
 */
package com.meldatro.apps.icehockeyboard.ui.webview

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseActivity
import binding.WebViewBinding
import com.meldatro.apps.icehockeyboard.R
import util.StringUtils
import webviewmodel.WebViewModel

class WebViewActivity : BaseActivity<WebViewBinding, WebViewModel>(R.layout.web_view, WebViewModel::class) {

    /**
     * Both are filled from the launching intent's extras before setupWebView runs; url stays ""
     * when no "url" extra is present.
     */
    var titleText = ""
    var url = ""

    override fun onPreCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Order matters: the toolbar and extras step is last and is the one that sets url and starts
     * the page load.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        preInit()
        initState()
        initListeners()
        initToolbarAndExtras()
    }

    private fun preInit() {
    }

    private fun initState() {
    }

    private fun initListeners() {
    }

    private fun initToolbarAndExtras() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("title")) {
                    titleText = bundle.getString("title", "")
                    // Applies only when a "title" extra exists. An empty title reveals the back
                    // button, and a non-empty one reveals the toolbar; without the extra, neither
                    // visibility is changed here.
                    if (TextUtils.isEmpty(titleText)) {
                        mBinding.backButton.visibility = View.VISIBLE
                    } else {
                        mBinding.toolbar.visibility = View.VISIBLE
                    }
                    mBinding.titleView.text = titleText
                }
                if (bundle.containsKey("url")) {
                    url = bundle.getString("url", "")
                }
            }
        }
        setupWebView()
    }

    /**
     * Reads url, so it must run after the extras are parsed. Popups, third-party cookies and DOM
     * storage are allowed, and HTTP subresources on HTTPS pages are blocked.
     */
    fun setupWebView() {
        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(mBinding.webView, true)
        mBinding.webView.settings.setSupportMultipleWindows(true)
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Together with clearCache(true) below, every load comes from the network rather than the
        // cache.
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }

            // The bar is hidden again only by onProgressChanged at 100.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mBinding.loadProgressBar.visibility = View.VISIBLE
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every branch, and the fall-through, returns true, so the WebView never navigates
                // on its own; ordinary links reach the page only through loadUrl at the end.
                var url = request?.url.toString()
                if (!StringUtils.isEmpty(url) && url.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With the component and selector cleared and BROWSABLE added, only the
                        // parsed package, action and data decide which activity handles the link.
                        intent.component = null
                        intent.selector = null
                        when {
                            packageManager.getLaunchIntentForPackage(intent.getPackage()!!) != null -> {
                                startActivity(intent)
                                return true
                            }
                            else -> {
                                val marketIntent = Intent(Intent.ACTION_VIEW)
                                marketIntent.data =
                                    Uri.parse("market://details?id=" + intent.getPackage()!!)
                                startActivity(marketIntent)
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!StringUtils.isEmpty(url) && url.startsWith("market://")) {
                    try {
                        // A market URL is not in intent syntax, so parseUri yields a plain view
                        // intent with that URI as its data.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!StringUtils.isEmpty(url) && url.startsWith("sms:")) {
                    try {
                        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                        if (!StringUtils.isEmpty(smsIntent)) {
                            startActivity(smsIntent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!StringUtils.isEmpty(url) && url.startsWith("tel:")) {
                    try {
                        // ACTION_CALL places the call directly. Any exception from startActivity
                        // is caught, and the link then falls through to loadUrl.
                        val callIntent = Intent(Intent.ACTION_CALL, Uri.parse(url))
                        if (!StringUtils.isEmpty(callIntent)) {
                            startActivity(callIntent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!StringUtils.isEmpty(url) && url.startsWith("mailto:")) {
                    try {
                        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                        if (!StringUtils.isEmpty(emailIntent)) {
                            startActivity(emailIntent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                view?.loadUrl(url)
                return true
            }
        }
        // Paired with setSupportMultipleWindows above. Without this override, window.open requests
        // would have no WebView to load into.
        mBinding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                message: Message?
            ): Boolean {
                // The child WebView is returned through the transport message. It is not added to
                // any layout here and gets no clients of its own.
                message?.let {
                    val newWebView = WebView(this@WebViewActivity)
                    (it.obj as WebView.WebViewTransport).webView = newWebView
                    it.sendToTarget()
                }
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mBinding.loadProgressBar.progress = newProgress
                if (newProgress == 100) {
                    mBinding.loadProgressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // Clears the disk cache as well, so the first load cannot reuse stored files.
        mBinding.webView.clearCache(true)
        mBinding.webView.loadUrl(url)
        // WebView KeyBack
        mBinding.webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Only the key-up is consumed, and only while history exists. Otherwise the event
                // goes on to the activity, whose onBackPressed applies the same history check.
                return@setOnKeyListener if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack()
                    true
                } else {
                    false
                }
            }
            false
        }
    }

    /**
     * The back step never plays a transition animation: overridePendingTransition(0, 0) runs right
     * after finishing.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * 닫기
     */
    fun onClickClose(v: View) {
        // Calls the base class directly, skipping this class's history check, so the screen closes
        // even when the page has history.
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same route as system back, stepping through page history
        // first.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
