/*
 * Shows a fixed list of team colour pairs and finishes with the one the user picks. Each row's
 * ThemeColorViewHolder is given the activity's SettingViewModel, and when a value reaches that
 * view model's selectedTheme, the observer sets an OK result carrying the ThemeColorData and
 * closes the screen. A banner ad is added unless the remove_ads preference is set, and the up
 * arrow closes the screen with no result set.
 */
package com.meldatro.apps.icehockeyboard.ui.setting

import adapter.CustomMultiItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewholder.ThemeColorViewHolder
import base.BaseActivity
import binding.ThemeColorSettingBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.ThemeColorData
import common.utils.Utils
import constants.PrefKeys
import viewmodel.SettingViewModel

/**
 * Lists team colour pairs; a pick is returned to SettingActivity under PrefKeys.themeColorExtra().
 */
class ThemeColorSettingActivity : BaseActivity<ThemeColorSettingBinding, SettingViewModel>(
    R.layout.activity_theme_color_setting,
    SettingViewModel::class,
) {

    /**
     * Each pair is team A then team B, in the order the rows are shown.
     */
    private val themeColors = listOf(
        ThemeColorData("#D32F2F", "#1976D2"),
        ThemeColorData("#000000", "#FFFFFF"),
        ThemeColorData("#FBC02D", "#388E3C"),
        ThemeColorData("#7B1FA2", "#F57C00"),
        ThemeColorData("#C2185B", "#0097A7"),
        ThemeColorData("#5D4037", "#FFEB3B"),
        ThemeColorData("#303F9F", "#E64A19"),
        ThemeColorData("#455A64", "#8BC34A"),
    )

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The toolbar becomes the action bar, so its up arrow arrives in onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every row is a ThemeColorViewHolder holding this activity's viewModel, the same object
        // whose selectedTheme is observed below.
        val adapter = CustomMultiItemAdapter { parent, _ -> ThemeColorViewHolder.create(parent, viewModel) }
        adapter.getItems().addAll(themeColors)
        binding.mContent.layoutManager = LinearLayoutManager(this)
        binding.mContent.adapter = adapter

        // remove_ads is one of the keys Utils.clear keeps, so a reset of settings does not bring
        // the banner back.
        if (!Utils.getBoolean(this, "remove_ads", false)) {
            loadBannerAd()
        }

        // If selectedTheme already holds a value when observation starts, LiveData delivers it and
        // the screen closes at once.
        viewModel.selectedTheme.observe(this) { data ->
            setResult(RESULT_OK, Intent().putExtra(PrefKeys.themeColorExtra(), data))
            finish()
        }
    }

    private fun loadBannerAd() {
        val adView = AdView(this).apply {
            // this@ThemeColorSettingActivity is needed because inside apply a plain this is the
            // AdView.
            setAdSize(Utils.adSize(this@ThemeColorSettingActivity))
            adUnitId = Utils.getMetaValue(this@ThemeColorSettingActivity, "admob_banner_ad_unitId")
        }
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The ad view is as wide as adLayout and centred in it.
        binding.adLayout.addView(adView, params)
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
