/*
 * Shows the remove-ads purchase screen and starts buying or restoring that purchase through
 * BillingHelper. On creation it registers the back handler, attaches BillingHelper to this
 * activity, then sets up the toolbar and fills the title, the description and the price text. The
 * price comes from BillingManager's product details under the "remove_ads" key. System back and
 * the toolbar up button both end in the same callback, which just finishes the activity.
 */
package com.meldatro.apps.icehockeyboard.ui.purchase

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseActivity
import billing.BillingHelper
import binding.RemoveAdsBindingBase
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.ProductDetailsData
import com.meldatro.apps.icehockeyboard.manager.BillingManager
import purchase.RemoveAdsViewModel

class RemoveAdsActivity :
    BaseActivity<RemoveAdsBindingBase, RemoveAdsViewModel>(R.layout.activity_remove_ads, RemoveAdsViewModel::class) {

    // 뒤로 가기 콜백
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // Also called directly from onOptionsItemSelected, so system back and the up arrow behave
        // the same: finish with no result set.
        override fun handleOnBackPressed() {
            finish() // 액티비티 종료
        }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
    }

    override fun onCreateScreen(savedInstanceState: Bundle?) {

        // 백버튼 핸들러 등록
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Runs before bindPrices, so BillingHelper is attached to this activity before bindPrices
        // registers it on the process lifecycle.
        initBilling()

        initViewState()

        initAnalytics()

        bindPrices()
    }

    private fun initViewState() {

    }

    private fun initBilling() {
        BillingHelper.attach(this)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPrices() {
        setupToolbar()

        val lifecycleOwner = ProcessLifecycleOwner.get()
        // Observing ProcessLifecycleOwner means BillingHelper receives app-wide lifecycle events,
        // not this activity's.
        lifecycleOwner.lifecycle.addObserver(BillingHelper) // ✅ Activity가 아닌 BillingHelper를 등록

        BillingManager.initialize(this)

        // productDetails() may return null; a null map or a missing "remove_ads" entry both leave
        // productDetails null.
        val productDetailsMap = BillingManager.productDetails()
        val productDetails: ProductDetailsData? = productDetailsMap?.get("remove_ads")

        val descriptionText: TextView = binding.adsDescriptionText
        val titleText: TextView = binding.adsTitleText
        descriptionText.text = getString(R.string.remove_ads_description)
        titleText.text = getString(R.string.remove_ads_title)

        val priceText: TextView = binding.restorePurchaseText

        val orderDetails =  productDetails?.oneTimePurchaseOfferDetails
        // Any null along the chain, or a missing "formattedPrice" key, yields an empty string. A
        // non-String value would make the cast throw.
        val oneTimePrice = orderDetails?.get("formattedPrice") as String? ?: ""

        priceText.text = oneTimePrice
    }

    private fun initAnalytics() {

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in setupToolbar.
        if (item.itemId == android.R.id.home) {
            backPressedCallback.handleOnBackPressed() // 실행
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onClickRemoveAds(_view: View) {
        // Uses the same product id that bindPrices looks up for the price.
        BillingHelper.launchPurchase("remove_ads")
    }

    fun onClickRestorePurchase(_view: View) {
        BillingHelper.restorePurchases(isPurchase = true)
    }
}
