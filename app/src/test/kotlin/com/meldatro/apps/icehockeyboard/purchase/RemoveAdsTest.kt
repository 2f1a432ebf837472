/*
 * Checks the remove-ads purchase and the ad banners by tapping screens by their visible text, as a
 * user would. BillingClient.setTestPurchased decides whether buy and restore report a purchase,
 * and the outcome lands in the boolean remove_ads, read through Utils. Each navigation step takes
 * the intent the previous screen started and launches it, so opened must directly follow the click
 * that started that screen. tearDown clears both the purchase flag and the database so one test's
 * paid state cannot leak into the next.
 */
package com.meldatro.apps.icehockeyboard.purchase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.TestSupport
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity
import com.meldatro.apps.icehockeyboard.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.icehockeyboard.ui.setting.LanguageSettingsActivity
import com.meldatro.apps.icehockeyboard.ui.setting.SettingActivity
import com.meldatro.apps.icehockeyboard.ui.setting.ThemeColorSettingActivity
import common.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Remove ads through the billing stand-in, and the ad banners. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    private val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        BillingClient.setTestPurchased(false)
        TestSupport.resetDatabase()
    }

    /**
     * Collects every TextView under v depth-first in child order, so click picks the earliest
     * match in the layout.
     */
    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    /** Clicks the first view showing [text] that (or whose parent) listens to clicks, as a user taps it. */
    private fun Activity.click(text: String) {
        // Only shown views count, so hidden views with the same text are skipped. For each match
        // it walks up through the parents to the first view with a click listener. firstNotNullOf
        // throws when no match has one, which fails the test.
        val target = texts(window.decorView).filter { it.text.toString() == text && it.isShown }.firstNotNullOf {
            generateSequence<View>(it) { v -> v.parent as? View }.firstOrNull(View::hasOnClickListeners)
        }
        target.performClick()
        // Lets the work queued by the tap run before the caller checks the results.
        TestSupport.idle(200)
    }

    private fun <T : Activity> opened(from: Activity, type: Class<T>): ActivityController<T> {
        // Asserts that the next started intent targets type and then launches it, so a wrong or
        // missing start fails here.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return TestSupport.launch(type, intent)
    }

    /**
     * Reaches settings through the main screen's settings label and returns the controller, so
     * tests can drive its lifecycle.
     */
    private fun settings() = TestSupport.launch(MainActivity::class.java).get().run {
        click(getString(R.string.main_label_settings))
        opened(this, SettingActivity::class.java)
    }

    /**
     * Reads remove_ads with false as the default, so an unset key counts as unpaid.
     */
    private fun removeAdsPaid() = Utils.getBoolean(ctx, "remove_ads", false)

    /**
     * A banner counts only when the container is shown and holds an AdView child. Hiding the
     * container or removing the child both read as no banner.
     */
    private fun bannerShown(container: ViewGroup) =
        container.isShown && (0 until container.childCount).any { container.getChildAt(it) is AdView }

    /** The banner containers of the board list, settings, language and theme screens, reached as a user does. */
    private fun bannerContainers(): List<ViewGroup> {
        val main = TestSupport.launch(MainActivity::class.java).get()
        main.click(main.getString(R.string.main_label_list))
        // On the board list, the banner sits in loading_layout of the main activity after it
        // switches to the list.
        val list = main.findViewById<ViewGroup>(R.id.loading_layout)
        val setting = settings().get()
        setting.click(setting.getString(R.string.title_language_setting))
        val language = opened(setting, LanguageSettingsActivity::class.java).get()
        setting.click(setting.getString(R.string.setting_team_color_themes))
        val theme = opened(setting, ThemeColorSettingActivity::class.java).get()
        // The !! fails the test if any screen lacks its container, instead of silently dropping
        // it.
        return listOf(list, setting.binding.adLayout, language.binding.containerLayout, theme.binding.adLayout).map { it!! }
    }

    @Test
    fun removeAdsScreenShowsTitleDescriptionAndPrice() {
        val main = TestSupport.launch(MainActivity::class.java).get()
        main.click(main.getString(R.string.main_label_remove_ads))
        // Only checks that the main screen's label opens the purchase screen; the content is
        // checked through the settings route.
        opened(main, RemoveAdsActivity::class.java)

        val setting = settings().get()
        setting.click(setting.getString(R.string.remove_ads_title))
        val screen = opened(setting, RemoveAdsActivity::class.java).get()
        assertEquals(screen.getString(R.string.remove_ads_title), screen.binding.adsTitleText.text.toString())
        assertEquals(screen.getString(R.string.remove_ads_description), screen.binding.adsDescriptionText.text.toString())
        // The price is asserted on restorePurchaseText.
        assertEquals("$0.99", screen.binding.restorePurchaseText.text.toString())
    }

    @Test
    fun unpaidBuyAndRestoreChangeNothing() {
        val setting = settings()
        setting.get().click(setting.get().getString(R.string.remove_ads_title))
        val screen = opened(setting.get(), RemoveAdsActivity::class.java).get()
        screen.click(screen.getString(R.string.remove_ads_buy))
        screen.click(screen.getString(R.string.remove_ads_restore))
        // Without a purchase, neither buy nor restore writes remove_ads.
        assertFalse(removeAdsPaid())

        // Cycles settings through stop and restart, so the banner check follows a return to the
        // screen after the purchase screen.
        setting.pause().stop().restart().start().resume()
        assertTrue(bannerShown(setting.get().binding.adLayout))
    }

    @Test
    fun paidBuyOrRestoreRecordsRemoveAdsAndHidesBanners() {
        BillingClient.setTestPurchased(true)
        val setting = settings()
        assertTrue(bannerShown(setting.get().binding.adLayout))
        setting.get().click(setting.get().getString(R.string.remove_ads_title))
        val screen = opened(setting.get(), RemoveAdsActivity::class.java).get()
        screen.click(screen.getString(R.string.remove_ads_restore))
        assertTrue(removeAdsPaid())

        // Clears the flag so the buy path must record the purchase on its own, not pass on the
        // earlier restore.
        Utils.putBoolean(ctx, "remove_ads", false)
        screen.click(screen.getString(R.string.remove_ads_buy))
        assertTrue(removeAdsPaid())

        setting.pause().stop().restart().start().resume()
        assertFalse(bannerShown(setting.get().binding.adLayout))
        // Every banner screen, reached afresh, also hides its banner once paid.
        assertTrue(bannerContainers().none(::bannerShown))
    }

    @Test
    fun unpaidScreensShowTheBanner() {
        // Without setTestPurchased, all four containers carry a shown AdView.
        assertTrue(bannerContainers().all(::bannerShown))
    }
}
