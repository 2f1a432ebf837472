/*
 * Runs the web page screen and the settings screen under Robolectric and checks what each one
 * shows and which intents its taps and links send. openPage starts WebViewActivity with a title
 * and a fixed https url. request builds a main-frame GET so the tests can call the web client's
 * shouldOverrideUrlLoading directly. The shadow web view records the last loaded url and each
 * goBack call. The shadow activity queues the intents it started, and each test pulls them with
 * nextStartedActivity in the order of the taps.
 */
package com.meldatro.apps.icehockeyboard.links

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import androidx.test.core.app.ApplicationProvider
import binding.SettingActivityBindingImpl
import com.meldatro.apps.icehockeyboard.TestSupport
import com.meldatro.apps.icehockeyboard.ui.setting.SettingActivity
import com.meldatro.apps.icehockeyboard.ui.webview.WebViewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen and the settings links. */
@RunWith(RobolectricTestRunner::class)
class WebPageAndLinksTest {
    /**
     * The package id that the store links from the settings rows are expected to carry.
     */
    private val pkg = "com.meldatro.apps.icehockeyboard"

    /**
     * Passes the extras under the keys title and url. The url is the same in every test, so the
     * lastLoadedUrl checks compare against it.
     */
    private fun openPage(title: String) = TestSupport.launch(WebViewActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("title", title).putExtra("url", "https://example.org/")).get()

    /**
     * Only getUrl varies. The other methods describe a user-tapped main-frame GET with no headers
     * that is not a redirect.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webPageShowsTitleLoadsUrlAndBackWalksHistoryThenCloses() {
        val activity = openPage("Rules")
        val b = activity.mBinding
        val web = shadowOf(b.webView)
        assertEquals("Rules", b.titleView.text.toString())
        assertEquals(View.VISIBLE, b.toolbar.visibility)
        // With a non-empty title the toolbar shows and the close button stays gone; the
        // empty-title test checks the reverse.
        assertEquals(View.GONE, b.backButton.visibility)
        assertEquals("https://example.org/", web.lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, b.webView.settings.mixedContentMode)   // no plain-http parts in a secure page
        // Below 100 the bar stays visible and shows that value; at 100 it is hidden.
        web.webChromeClient.onProgressChanged(b.webView, 40)
        assertEquals(View.VISIBLE to 40, b.loadProgressBar.visibility to b.loadProgressBar.progress)
        web.webChromeClient.onProgressChanged(b.webView, 100)
        assertEquals(View.GONE, b.loadProgressBar.visibility)

        // A plain link loads in the page; the shadow keeps history only when told.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(b.webView, request("https://example.org/next")))
        // The client returns true and loads the url itself, so lastLoadedUrl moves to the new
        // page.
        assertEquals("https://example.org/next", web.lastLoadedUrl)
        // With two entries, the first back press steps back one page and leaves the screen open.
        // The second finds no earlier page and finishes the activity.
        listOf("https://example.org/", "https://example.org/next").forEach(web::pushEntryToHistory)
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyTitleShowsCloseButtonWhichClosesTheScreen() {
        val activity = openPage("")
        assertEquals(View.VISIBLE, activity.mBinding.backButton.visibility)
        assertEquals(View.GONE, activity.mBinding.toolbar.visibility)
        activity.mBinding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun specialSchemeLinksOpenOtherAppsInsteadOfLoading() {
        val activity = openPage("Rules")
        val web = shadowOf(activity.mBinding.webView)
        // Each pair maps a link to the expected action and data of the started intent. The intent:
        // link with a package ends as a market details link for that package rather than its https
        // target.
        val cases = listOf(
            "mailto:coach@mail.example" to (Intent.ACTION_SENDTO to "mailto:coach@mail.example"),
            "sms:123" to (Intent.ACTION_SENDTO to "sms:123"),
            "tel:123" to (Intent.ACTION_CALL to "tel:123"),
            "market://details?id=a.b" to (Intent.ACTION_VIEW to "market://details?id=a.b"),
            "intent://x#Intent;scheme=https;package=a.b;end" to (Intent.ACTION_VIEW to "market://details?id=a.b"),
        )
        for ((link, expected) in cases) {
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.mBinding.webView, request(link)))
            val started = shadowOf(activity).nextStartedActivity
            // The link is passed as the failure message, so a failing case names the scheme that
            // broke.
            assertEquals(link, expected, started.action to started.dataString)
        }
        // None of the special links reached the web view, so the last load is still the first url.
        assertEquals("https://example.org/", web.lastLoadedUrl)
    }

    @Test
    fun settingsLinksSendTheirIntents() {
        val activity = TestSupport.launch(SettingActivity::class.java).get()
        val b = activity.binding as SettingActivityBindingImpl
        val shadow = shadowOf(activity)
        // Taps a row and returns the intent it started, taking intents one at a time in tap order.
        fun click(row: View): Intent { row.performClick(); return shadow.nextStartedActivity }

        // The share row wraps an ACTION_SEND in another intent. The inner intent's text ends with
        // the app's store link.
        val share = click(b.mboundView25).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=$pkg"))

        // The email row sends a chooser around a mail intent with one recipient and the
        // app_name_ko string as its subject.
        val email = click(b.mboundView26)
        assertEquals(Intent.ACTION_CHOOSER, email.action)
        val mail = email.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("developer@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(activity.getString(com.meldatro.apps.icehockeyboard.R.string.app_name_ko), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        assertEquals("market://details?id=$pkg", click(b.mboundView24).dataString)
        val more = click(b.mboundView23)
        // The more-apps row names the store package directly and carries a web url as data.
        assertEquals(Intent.ACTION_VIEW to "com.android.vending", more.action to more.`package`)
        assertEquals("https://play.google.com/store/apps", more.dataString)
        assertEquals("https://blog.example/", click(b.mboundView27).dataString)
        assertEquals("https://privacy.example/policy", click(b.mboundView28).dataString)
        // Each row started exactly one intent, so nothing is left in the queue.
        assertNull(shadow.nextStartedActivity)
    }
}
