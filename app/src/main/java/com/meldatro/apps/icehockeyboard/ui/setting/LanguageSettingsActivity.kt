/*
 * Lets the user pick a language and hands the chosen index back to the calling screen as an
 * activity result. On creation, setupSpinner seeds the view model's selection with the current
 * language's position in the language_options array. observeSelection then mirrors the view
 * model's selectedIndex LiveData into a local field. initScreen sets up the toolbar, loads a
 * banner unless ads were removed, and builds the list. Last, it applies the language in the
 * background and refreshes the list on the main thread. onClickOk returns RESULT_OK with the
 * index; back or up returns RESULT_CANCELED.
 */
package com.meldatro.apps.icehockeyboard.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import binding.LanguageSettingsBindingBase
import com.meldatro.apps.icehockeyboard.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.appbar.AppBarLayout
import common.utils.Utils
import constants.PrefKeys
import decoration.SpacingItemDecoration
import extensions.scrollToItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languagesettings.LanguageListAdapter
import viewmodel.SettingViewModel
import appsettings.LanguageStore
import logging.Logger
class LanguageSettingsActivity :
    BaseActivity<LanguageSettingsBindingBase, SettingViewModel>(
        R.layout.activity_language_settings, SettingViewModel::class
    ) {

    /**
     * Lazy, so the adapter and its Glide request manager are built on first use rather than at
     * construction; setupRecyclerView is the first caller.
     */
    private val adapterLazy = lazy { LanguageListAdapter(viewModel, Glide.with(this)) }

    /**
     * Local copy of viewModel.selectedIndex. It stays 0 until the LiveData delivers a value, and
     * it is what onClickOk returns and what the list scrolls to.
     */
    private var selectedIndex = 0
    private var spinnerAdapter: ArrayAdapter<CharSequence>? = null

    // 뒤로 가기 콜백
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // The result intent carries no extra, so a cancelling caller gets no language index.
        override fun handleOnBackPressed() {
            val resultIntent = Intent()
            setResult(Activity.RESULT_CANCELED, resultIntent) // 결과 코드 설정
            finish() // 액티비티 종료
        }
    }

    private var languages: List<Any> = mutableListOf()

    override fun onPreCreate(savedInstanceState: Bundle?) {
    }

    override fun onCreateScreen(savedInstanceState: Bundle?) {

        // 백버튼 핸들러 등록
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The selection is set before observeSelection attaches its observer. LiveData still
        // delivers the latest value once this activity is started, so selectedIndex picks it up.
        setupSpinner()
        initPlaceholder()

        observeSelection()

        initScreen()
    }

    private fun setupSpinner() {
        // ArrayAdapter에 스피너 옵션 배열을 설정
        spinnerAdapter = ArrayAdapter.createFromResource(
            this, R.array.language_options, android.R.layout.simple_spinner_item
        )

        // getPosition returns -1 when LanguageStore.currentLanguage() is not among the options, and that -1
        // is passed on. The !! covers only a null adapter.
        val languageIndex = spinnerAdapter?.getPosition(LanguageStore.currentLanguage())
        viewModel.selectLanguage(languageIndex!!)
    }

    private fun initPlaceholder() {
    }

    private fun initScreen() {
        setupToolbar()

        // The banner loads only when the stored "remove_ads" flag is false or absent, because the
        // default is false.
        if ((!Utils.getBoolean(
                this,
                "remove_ads",
                false
            ))
        ) loadBannerAd()

        setupRecyclerView()

        // Called after setupRecyclerView because its main-thread part refreshes the adapter,
        // scrolls the recycler view and changes the collapsing toolbar.
        applyLanguageAsync()
    }

    private fun observeSelection() {
        // ViewModel의 LiveData 관찰
        viewModel.selectedIndex.observe(this) { index ->
            selectedIndex = index
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // 툴바의 제목 비활성화
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false) // ✅ 타이틀 비활성화
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressedCallback.handleOnBackPressed() // 실행
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onClickOk(v: View) {
        val resultIntent = Intent()
        resultIntent.putExtra(PrefKeys.languageExtra(), selectedIndex)
        setResult(Activity.RESULT_OK, resultIntent) // 데이터와 함께 결과 설정
        finish() // 액티비티 종료
    }

    private fun applyLanguageAsync() {
        // Coroutine을 사용하여 언어 설정을 백그라운드에서 실행
        lifecycleScope.launch(Dispatchers.Default) {
            // Runs on Dispatchers.Default, off the main thread. The adapter was already created on
            // the main thread by setupRecyclerView, so this only reads it.
            viewModel.applyLanguage(this@LanguageSettingsActivity, getListAdapter().getSelectedLanguage())

            // View changes must happen on the main thread, so the refresh, scroll and toolbar
            // change switch back here.
            withContext(Dispatchers.Main) {
                getListAdapter().notifyDataSetChanged()
                // Uses whatever selectedIndex holds when this block runs.
                scrollToItem(binding.recyclerView, selectedIndex)
                disableAppBarScroll()
            }
        }
    }


    private fun disableAppBarScroll() {
        Logger.log("disableScroll")
        // The non-null cast requires AppBarLayout.LayoutParams and throws otherwise.
        val params = binding?.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
        // Clearing every scroll flag keeps the collapsing toolbar fixed while the list scrolls.
        // The params are reassigned below so the view applies the change.
        params.scrollFlags = 0 // 스크롤 동작 비활성화
        binding?.collapsingToolbar?.layoutParams = params
    }

    private fun getListAdapter(): LanguageListAdapter = adapterLazy.value

    private fun loadBannerAd() {

        // Clearing first keeps repeated calls from stacking banners in the container.
        binding.containerLayout.removeAllViews() // 기존 광고 삭제

        val newAdView = AdView(this)
        // Every callback only logs. A failed load leaves the empty AdView in place without
        // retrying.
        newAdView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Logger.log("onAdClicked")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Logger.log("onAdClosed")

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Logger.log("onAdFailedToLoad")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Logger.log("onAdImpression")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Logger.log("onAdLoaded")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Logger.log("onAdOpened")
            }
        }

        // Size and unit id must be set before loadAd. The unit id is read under the
        // "admob_banner_ad_unitId" metadata key.
        newAdView.setAdSize(Utils.adSize(this))
        newAdView.adUnitId = Utils.getMetaValue(this, "admob_banner_ad_unitId")

        val adLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The banner spans the container's width and is centred in it.
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        binding.containerLayout.addView(newAdView, adLayoutParams)

        // 광고 로드
        val adRequest = AdRequest.Builder().build()
        newAdView.loadAd(adRequest)
    }

    private fun setupRecyclerView() {

        val listView = binding.recyclerView
        val context = listView.context
        listView.adapter = getListAdapter()
        listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Removing earlier listeners keeps only one arrow listener active if this setup runs
        // again.
        listView.clearOnScrollListeners()
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With position 0 visible the arrow hides, and any later first position shows it.
                // An empty list reports -1, which matches neither branch, so the arrow keeps its
                // state.
                val layoutManager = listView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // 첫 번째 아이템이 보이는지 확인
                if (firstVisibleItemPosition == 0) {
                    // 첫 번째 아이템이 보이므로 상단에 있음
                    binding.scrollArrow.setVisibleArrow(View.GONE)
                } else if (firstVisibleItemPosition > 0) {
                    // 스크롤이 내려감 (첫 번째 아이템이 안보임)
                    binding.scrollArrow.setVisibleArrow(View.VISIBLE)
                }
            }
        })

        // 아이템 간 간격을 위한 ItemDecoration 추가
        val itemSpacingDp = 0f // 아이템 간 간격 (dp)
        // Item spacing is 0dp, and the only non-zero margin passed is 54dp at the top.
        val itemDecoration = SpacingItemDecoration(
            spanCount = 1, // 그리드 레이아웃 spanCount
            spacingInPx = Utils.dpToPx(context, itemSpacingDp), // 아이템 간 간격
        ).apply {
            // 좌측, 상단, 우측, 하단 개별적으로 여백 설정
            setMargins(
                listView,
                Utils.dpToPx(context, 0f),    // 좌측 여백
                Utils.dpToPx(context, 54f),   // 상단 여백
                Utils.dpToPx(context, 0f),    // 우측 여백
                Utils.dpToPx(context, 0f)     // 하단 여백
            )
        }

        // RecyclerView에 ItemDecoration 추가
        listView.addItemDecoration(itemDecoration)
    }
}
