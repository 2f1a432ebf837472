/*
 * Drives a settings screen that reads stored preferences into its widgets on start and writes each
 * change straight back through Utils put calls, keyed by names such as TEAM_A_PLAYER_COUNT,
 * HOCKEY_TYPE or BOARD_BACKGROUND_COLOR. onActivityReady registers the listeners and then calls
 * setupContent, which builds the toolbar and the three steppers, restores the widgets from storage
 * and loads a banner unless remove_ads is set. Steppers, the public onClick methods,
 * MaterialDialog pickers and three activity-result launchers store their changes, then refresh the
 * swatches, board previews and playerView so the screen matches storage. The activity finishes
 * with result code 5 after a language change and with 6 on back or up.
 */
package com.meldatro.apps.icehockeyboard.ui.setting

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import appsettings.LanguageStore
import appsettings.ThemeManager
import base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.ThemeColorData
import com.meldatro.apps.icehockeyboard.ui.purchase.RemoveAdsActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import common.utils.Utils
import constants.PrefKeys
import binding.SettingActivityBindingBase
import logging.Logger
import stepper.Stepper
import viewmodel.SettingViewModel

/**
 * The layout id and SettingViewModel class are handed to BaseActivity, which supplies the binding
 * and viewModel used throughout. The activity itself is the listener for both switches and for the
 * label radio group, so two onCheckedChanged overloads below serve those two sources.
 */
class SettingActivity : BaseActivity<SettingActivityBindingBase, SettingViewModel>(
    R.layout.setting_activity,
    SettingViewModel::class,
), CompoundButton.OnCheckedChangeListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * These are kept so updateTeamACount, updateTeamBCount and the reset dialog can push values
     * back into the steppers. All three stay null until setupPlayerCounters builds them, which is
     * why every use goes through a safe call.
     */
    private var playerSizeStepper: Stepper? = null
    private var teamACountStepper: Stepper? = null
    private var teamBCountStepper: Stepper? = null

    /**
     * The launchers are property initializers because registerForActivityResult has to be called
     * before the activity reaches STARTED. Each one routes its result to the matching handle
     * method near the end of the class.
     */
    private val languageSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleLanguageSettingsResult,
    )

    /**
     * Results arrive in handleThemeColorSettingResult, which reads both team colors out of a
     * ThemeColorData extra.
     */
    private val themeColorSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleThemeColorSettingResult,
    )

    /**
     * Launched from onClickRemoveAds. Its handler does not change the banner, which onResume hides
     * instead by reading remove_ads.
     */
    private val removeAdsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleRemoveAdsResult,
    )

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Registering with this activity as lifecycle owner ties the callback to it. The toolbar
        // up arrow calls the same callback directly, so both exits return result code 6.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        initPlaceholder()
        binding.keepScreenOnSwitch.setOnCheckedChangeListener(this)
        binding.playerNameSwitch.setOnCheckedChangeListener(this)
        // The radio listener is attached before setupContent runs restoreSettings. Setting the
        // label radios there fires onCheckedChanged whenever the checked button actually changes,
        // which rewrites PLAYER_VIEW_TYPE and rebuilds playerView.
        binding.radioGroup.setOnCheckedChangeListener(this)
        setupExtras()
        // setupContent must run after the listeners are attached. Inside it the steppers are built
        // before restoreSettings, and the banner loads last.
        setupContent()
    }

    private fun initPlaceholder() {}

    override fun onInitLayout(savedInstanceState: Bundle?) {}

    /**
     * Reports banner lifecycle events to Logger and does nothing else. Every override calls
     * through to super first, and the class holds no state.
     */
    class BannerAdListener : AdListener() {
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

    private fun loadBannerAd() {
        // Clearing adLayout first keeps a repeated call from stacking a second AdView next to an
        // old one.
        binding.adLayout.removeAllViews()
        // The ad size comes from Utils.adSize for this activity, and the unit id comes from
        // Utils.getMetaValue under the key admob_banner_ad_unitId.
        val adView = AdView(this).apply {
            adListener = BannerAdListener()
            setAdSize(Utils.adSize(this@SettingActivity))
            adUnitId = Utils.getMetaValue(this@SettingActivity, "admob_banner_ad_unitId")
        }

        // Full width and content height, centered inside the RelativeLayout host.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.adLayout.addView(adView, params)

        // A default request with no extras. Load success or failure is only logged through
        // BannerAdListener.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun setupExtras() = Unit

    private fun setupContent() {
        setupToolbar()
        setupPlayerCounters()
        restoreSettings()
        // Ads load only while remove_ads is false at setup time. If the flag has since become
        // true, onResume hides adLayout on a later resume.
        val removeAds = Utils.getBoolean(this, "remove_ads", false)
        if (!removeAds) {
            loadBannerAd()
        }
    }

    private fun setupToolbar() {
        // The title is hidden and the home-as-up arrow is shown. Taps on the arrow arrive in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupPlayerCounters() {
        // The stored count seeds both the label and the stepper's initial value, so the two agree
        // on first display. A missing key falls back to PrefKeys.defaultPlayerCount.
        val teamACount = Utils.getInt(this, "TEAM_A_PLAYER_COUNT", PrefKeys.defaultPlayerCount())
        binding.teamACountText.text = teamACount.toString()
        // Team A stepper: 0 to 11 in steps of 1 with no wrapping, and 50 passed as the repeat
        // delay. Each callback vibrates and logs, but only a callback whose holder is the matching
        // team A button stores the value.
        teamACountStepper = Stepper.Builder()
            .plusButton(binding.teamAPlusButton)
            .minusButton(binding.teamAMinusButton)
            .minValue(0)
            .maxValue(11)
            .circular(false)
            .repeatDelay(50)
            .step(1)
            .initial(teamACount.toLong())
            .listener(object : Stepper.Listener {
                override fun onIncrement(holder: View, i: Long) {
                    vibrateFeedback()
                    Logger.log("teamA Player count onIncrement : $i")
                    // For example, i of 7 from the plus button becomes 7 in the label, in the
                    // stepper and in TEAM_A_PLAYER_COUNT via updateTeamACount.
                    if (holder == binding.teamAPlusButton) {
                        updateTeamACount(i.toInt())
                    }
                }

                override fun onDecrement(holder: View, i: Long) {
                    vibrateFeedback()
                    Logger.log("teamA Player count onDecrement : $i")
                    if (holder == binding.teamAMinusButton) {
                        updateTeamACount(i.toInt())
                    }
                }
            })
            .build()

        // Same wiring as team A, but bound to the team B buttons, the team B label and
        // TEAM_B_PLAYER_COUNT, with the same 0 to 11 range.
        val teamBCount = Utils.getInt(this, "TEAM_B_PLAYER_COUNT", PrefKeys.defaultPlayerCount())
        binding.teamBCountText.text = teamBCount.toString()
        teamBCountStepper = Stepper.Builder()
            .plusButton(binding.teamBPlusButton)
            .minusButton(binding.teamBMinusButton)
            .minValue(0)
            .maxValue(11)
            .circular(false)
            .repeatDelay(50)
            .step(1)
            .initial(teamBCount.toLong())
            .listener(object : Stepper.Listener {
                override fun onIncrement(holder: View, i: Long) {
                    vibrateFeedback()
                    Logger.log("teamB PlayerCount onIncrement : $i")
                    if (holder == binding.teamBPlusButton) {
                        updateTeamBCount(i.toInt())
                    }
                }

                override fun onDecrement(holder: View, i: Long) {
                    vibrateFeedback()
                    Logger.log("teamB PlayerCount onDecrement : $i")
                    if (holder == binding.teamBMinusButton) {
                        updateTeamBCount(i.toInt())
                    }
                }
            })
            .build()

        // Size is stored as a float, and toLong truncates toward zero, so a stored 2.7 starts the
        // stepper at 2.
        val playerSize = Utils.getFloat(this, "PLAYER_SIZE", 0.0f)
        // Player size ranges from -5 to 10 without wrapping. Note playerSizePlusButton is plus and
        // playerSizeMinusButton is minus.
        playerSizeStepper = Stepper.Builder()
            .plusButton(binding.playerSizePlusButton)
            .minusButton(binding.playerSizeMinusButton)
            .minValue(-5)
            .maxValue(10)
            .circular(false)
            .repeatDelay(50)
            .step(1)
            .initial(playerSize.toLong())
            .listener(object : Stepper.Listener {
                override fun onIncrement(holder: View, i: Long) {
                    vibrateFeedback()
                    Logger.log("playerSizePlusBt onIncrement : $i")
                    if (holder == binding.playerSizePlusButton) {
                        // The long is narrowed to Int and then widened to Float, so step 4 is
                        // stored as 4.0. playerView.initPlayers(true) is called only after the
                        // write.
                        Utils.putFloat(this@SettingActivity, "PLAYER_SIZE", i.toInt().toFloat())
                        binding.playerView.initPlayers(true)
                    }
                }

                override fun onDecrement(holder: View, i: Long) {
                    vibrateFeedback()
                    Logger.log("playerSizeMinusBt onDecrement : $i")
                    if (holder == binding.playerSizeMinusButton) {
                        Utils.putFloat(this@SettingActivity, "PLAYER_SIZE", i.toInt().toFloat())
                        binding.playerView.initPlayers(true)
                    }
                }
            })
            .build()
    }

    /**
     * Reads each stored setting, with a resource color or literal as its default, and pushes it
     * into swatches, switches, radios, selection states and board previews. It stores nothing
     * directly, but the radio changes can trigger the group listener.
     */
    private fun restoreSettings() {
        val teamAColor = ContextCompat.getColor(this, R.color.default_team_a_player)
        // The stored team A color is used when present; otherwise the resource
        // default_team_a_player color is shown.
        val teamAPlayerColor = Utils.getInt(this, "TEAM_A_PLAYER_COLOR", teamAColor)
        Utils.setColor(binding.teamAPlayerColorIv, teamAPlayerColor)

        val teamBColor = ContextCompat.getColor(this, R.color.default_team_b_player)
        val teamBPlayerColor = Utils.getInt(this, "TEAM_B_PLAYER_COLOR", teamBColor)
        Utils.setColor(binding.teamBPlayerColorIv, teamBPlayerColor)

        // Keep screen on and player name both default to true, so with nothing stored both
        // switches start checked.
        val keepScreenOn = Utils.getBoolean(this, "IS_KEEP_SCREEN_ON", true)
        // keepScreenOnSwitch mirrors IS_KEEP_SCREEN_ON and playerNameSwitch mirrors IS_PLAYER_NAME. The
        // row click handlers below are what persist them, not onCheckedChanged.
        binding.keepScreenOnSwitch.isChecked = keepScreenOn

        val hockeyColor = ContextCompat.getColor(this, R.color.default_hockey_color)
        // One board color feeds the swatch, the five icon backgrounds, the player-size background,
        // the five previews and, after a delay, playerView.
        val hockeyColorCode = Utils.getInt(this, "BOARD_BACKGROUND_COLOR", hockeyColor)
        Utils.setColor(binding.boardBgColorIv, hockeyColorCode)

        binding.iconImage1.setBackgroundColor(hockeyColorCode)
        binding.iconImage2.setBackgroundColor(hockeyColorCode)
        binding.iconImage3.setBackgroundColor(hockeyColorCode)
        binding.iconImage4.setBackgroundColor(hockeyColorCode)
        binding.iconImage5.setBackgroundColor(hockeyColorCode)

        binding.playerSizeBackground.setBackgroundColor(hockeyColorCode)

        val personNameView = Utils.getBoolean(this, "IS_PLAYER_NAME", true)
        binding.playerNameSwitch.isChecked = personNameView

        // Defaults to 0, which selects the number label.
        val playerViewType = Utils.getInt(this, "PLAYER_VIEW_TYPE", 0)
        // Any stored value other than 0 selects playerLabelPositionRadio.
        if (playerViewType == 0) {
            binding.playerLabelNumberRadio.isChecked = true
            binding.playerLabelPositionRadio.isChecked = false
        } else {
            binding.playerLabelNumberRadio.isChecked = false
            binding.playerLabelPositionRadio.isChecked = true
        }

        // Values 0 to 3 select exactly one of the four type layouts. Any other value selects none,
        // yet it is still handed to the previews below.
        val hockeyType = Utils.getInt(this, "HOCKEY_TYPE", 0)
        when (hockeyType) {
            0 -> {
                binding.hockeyTypeLayout1.isSelected = true
                binding.hockeyTypeLayout2.isSelected = false
                binding.hockeyTypeLayout3.isSelected = false
                binding.hockeyTypeLayout4.isSelected = false
            }

            1 -> {
                binding.hockeyTypeLayout1.isSelected = false
                binding.hockeyTypeLayout2.isSelected = true
                binding.hockeyTypeLayout3.isSelected = false
                binding.hockeyTypeLayout4.isSelected = false
            }

            2 -> {
                binding.hockeyTypeLayout1.isSelected = false
                binding.hockeyTypeLayout2.isSelected = false
                binding.hockeyTypeLayout3.isSelected = true
                binding.hockeyTypeLayout4.isSelected = false
            }

            3 -> {
                binding.hockeyTypeLayout1.isSelected = false
                binding.hockeyTypeLayout2.isSelected = false
                binding.hockeyTypeLayout3.isSelected = false
                binding.hockeyTypeLayout4.isSelected = true
            }
        }
        // Each preview gets its type and color first and is invalidated afterwards, so its next
        // draw sees both new values.
        binding.boardPreview1.hockeyType = hockeyType
        binding.boardPreview1.bgColor = hockeyColorCode

        binding.boardPreview2.hockeyType = hockeyType
        binding.boardPreview2.bgColor = hockeyColorCode

        binding.boardPreview3.hockeyType = hockeyType
        binding.boardPreview3.bgColor = hockeyColorCode

        binding.boardPreview4.hockeyType = hockeyType
        binding.boardPreview4.bgColor = hockeyColorCode

        binding.boardPreview5.hockeyType = hockeyType
        binding.boardPreview5.bgColor = hockeyColorCode

        binding.boardPreview1.invalidate()
        binding.boardPreview2.invalidate()
        binding.boardPreview3.invalidate()
        binding.boardPreview4.invalidate()
        binding.boardPreview5.invalidate()

        // The same one-of-five selection for GROUND_STYLE_TYPE values 0 to 4. Any other value
        // leaves all five layouts unselected.
        val groundStyle = Utils.getInt(this, "GROUND_STYLE_TYPE", 0)
        when (groundStyle) {
            0 -> {
                binding.boardStyleLayout1.isSelected = true
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout4.isSelected = false
                binding.boardStyleLayout5.isSelected = false
            }

            1 -> {
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout2.isSelected = true
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout4.isSelected = false
                binding.boardStyleLayout5.isSelected = false
            }

            2 -> {
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout3.isSelected = true
                binding.boardStyleLayout4.isSelected = false
                binding.boardStyleLayout5.isSelected = false
            }

            3 -> {
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout4.isSelected = true
                binding.boardStyleLayout5.isSelected = false
            }

            4 -> {
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout4.isSelected = false
                binding.boardStyleLayout5.isSelected = true
            }
        }

        // These three posts run 100 ms later on the main thread, after the first layout pass. The
        // scroll calls depend on measured children, since boardStyleLayout4.x and boardStyleLayout5.x are
        // still 0 before layout.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.playerView.boardBackgroundColor = hockeyColorCode
                binding.playerView.invalidate()
            },
            100
        )
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // HOCKEY_TYPE is read again when the post runs rather than taken from the captured
                // hockeyType, so a tap within those 100 ms is honored. Only type 3 scrolls the row
                // fully to the right.
                if (Utils.getInt(this, "HOCKEY_TYPE", 0) == 3) {
                    binding.hockeyTypeScroll.fullScroll(View.FOCUS_RIGHT)
                }
            },
            100
        )
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val groundStyleType = Utils.getInt(this, "GROUND_STYLE_TYPE", 0)
                when (groundStyleType) {
                    // Styles 3 and 4 scroll until the chosen layout's left edge sits at the scroll
                    // view's left. Styles 0 to 2 leave the row where it is.
                    3 -> binding.boardStyleScroll.scrollTo(binding.boardStyleLayout4.x.toInt(), 0)
                    4 -> binding.boardStyleScroll.scrollTo(binding.boardStyleLayout5.x.toInt(), 0)
                }
            },
            100
        )
    }

    /**
     * The label, the stepper and TEAM_A_PLAYER_COUNT are set together so all three show one count.
     * This holds whether the caller is a stepper callback, the swap or the reset.
     */
    private fun updateTeamACount(count: Int) {
        binding.teamACountText.text = count.toString()
        teamACountStepper?.setValue(count)
        Utils.putInt(this, "TEAM_A_PLAYER_COUNT", count)
    }

    /**
     * The team B twin of updateTeamACount, writing TEAM_B_PLAYER_COUNT.
     */
    private fun updateTeamBCount(count: Int) {
        binding.teamBCountText.text = count.toString()
        teamBCountStepper?.setValue(count)
        Utils.putInt(this, "TEAM_B_PLAYER_COUNT", count)
    }

    private fun vibrateFeedback() {
        // Utils.vibrate is passed 5. Every stepper callback and the swap call this before doing
        // anything else.
        Utils.vibrate(this, 5)
    }

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (compoundButton == binding.keepScreenOnSwitch) {
        } else if (compoundButton == binding.playerNameSwitch) {
        }
    }

    /**
     * A public wrapper that takes a View and forwards to a private action. Most handlers below
     * follow this pattern and ignore the view unless they need to tell buttons apart.
     */
    fun onClickBlog(view: View) = onClickBlogAction()

    private fun onClickBlogAction() {
        // Opens the fixed address with ACTION_VIEW in whichever app resolves the URI.
        val uri = Uri.parse("https://blog.example/")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun onClickBoardBgColor(view: View) = onClickBoardBgColorAction()

    /**
     * Offers 43 swatches and preselects the stored board color. The first array holds 33 and
     * IntArray plus appends 10 more. Custom ARGB entry is allowed, but the alpha slider is hidden.
     */
    private fun onClickBoardBgColorAction() {
        val defaultColor = ContextCompat.getColor(this, R.color.default_hockey_color)
        val boardBgColor = Utils.getInt(this, "BOARD_BACKGROUND_COLOR", defaultColor)
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.hockey_color_01),
            ContextCompat.getColor(this, R.color.hockey_color_02),
            ContextCompat.getColor(this, R.color.hockey_color_03),
            ContextCompat.getColor(this, R.color.hockey_color_04),
            ContextCompat.getColor(this, R.color.hockey_color_05),
            ContextCompat.getColor(this, R.color.hockey_color_05a),
            Color.BLACK,
            Color.DKGRAY,
            Color.GRAY,
            ContextCompat.getColor(this, R.color.md_amber_50),
            ContextCompat.getColor(this, R.color.md_amber_300),
            ContextCompat.getColor(this, R.color.md_amber_400),
            ContextCompat.getColor(this, R.color.md_amber_500),
            ContextCompat.getColor(this, R.color.md_amber_600),
            ContextCompat.getColor(this, R.color.md_amber_700),
            ContextCompat.getColor(this, R.color.md_amber_800),
            ContextCompat.getColor(this, R.color.md_amber_900),
            ContextCompat.getColor(this, R.color.md_amber_a100),
            ContextCompat.getColor(this, R.color.md_blue_500),
            ContextCompat.getColor(this, R.color.md_blue_600),
            ContextCompat.getColor(this, R.color.md_blue_700),
            ContextCompat.getColor(this, R.color.md_blue_800),
            ContextCompat.getColor(this, R.color.md_blue_900),
            ContextCompat.getColor(this, R.color.md_blue_a100),
            ContextCompat.getColor(this, R.color.md_blue_a200),
            ContextCompat.getColor(this, R.color.md_blue_a400),
            ContextCompat.getColor(this, R.color.md_blue_a700),
            ContextCompat.getColor(this, R.color.md_blue_grey_50),
            ContextCompat.getColor(this, R.color.md_blue_grey_500),
            ContextCompat.getColor(this, R.color.md_blue_grey_600),
            ContextCompat.getColor(this, R.color.md_blue_grey_700),
            ContextCompat.getColor(this, R.color.md_blue_grey_800),
            ContextCompat.getColor(this, R.color.md_blue_grey_900),
        ) + intArrayOf(
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.LTGRAY,
            Color.MAGENTA,
            Color.RED,
            Color.YELLOW,
            ContextCompat.getColor(this, R.color.md_brown_100),
            ContextCompat.getColor(this, R.color.md_brown_200),
            ContextCompat.getColor(this, R.color.md_brown_300)
        )

        MaterialDialog(this).show {
            title(R.string.title_board_color_setting)
            // A pick stores BOARD_BACKGROUND_COLOR and updates every board-colored view. The
            // previews keep their hockeyType and change only bgColor before invalidating.
            // playerView gets the color before initPlayers runs.
            colorChooser(
                colors = colors,
                initialSelection = boardBgColor,
                allowCustomArgb = true,
                showAlphaSelector = false,
            ) { _, color ->
                Utils.putInt(context, "BOARD_BACKGROUND_COLOR", color)
                Utils.setColor(binding.boardBgColorIv, color)

                binding.iconImage1.setBackgroundColor(color)
                binding.iconImage2.setBackgroundColor(color)
                binding.iconImage3.setBackgroundColor(color)
                binding.iconImage4.setBackgroundColor(color)
                binding.iconImage5.setBackgroundColor(color)

                binding.boardPreview1.bgColor = color
                binding.boardPreview2.bgColor = color
                binding.boardPreview3.bgColor = color
                binding.boardPreview4.bgColor = color
                binding.boardPreview5.bgColor = color

                binding.boardPreview1.invalidate()
                binding.boardPreview2.invalidate()
                binding.boardPreview3.invalidate()
                binding.boardPreview4.invalidate()
                binding.boardPreview5.invalidate()

                binding.playerSizeBackground.setBackgroundColor(color)

                binding.playerView.boardBackgroundColor = color
                binding.playerView.initPlayers(true)
            }
            positiveButton(android.R.string.ok)
            negativeButton(android.R.string.cancel)
        }
    }

    fun onClickBoardStyle(view: View) = onClickBoardStyleAction(view)

    /**
     * Marks the tapped layout selected, clears the other four and stores the layout's index, 0 to
     * 4, as GROUND_STYLE_TYPE. A view that is none of the five changes nothing. The previews are
     * not touched here.
     */
    private fun onClickBoardStyleAction(view: View) {
        when {
            view == binding.boardStyleLayout1 -> {
                view.isSelected = true
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout4.isSelected = false
                binding.boardStyleLayout5.isSelected = false
                Utils.putInt(this, "GROUND_STYLE_TYPE", 0)
            }

            view == binding.boardStyleLayout2 -> {
                view.isSelected = true
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout4.isSelected = false
                binding.boardStyleLayout5.isSelected = false
                Utils.putInt(this, "GROUND_STYLE_TYPE", 1)
            }

            view == binding.boardStyleLayout3 -> {
                view.isSelected = true
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout4.isSelected = false
                binding.boardStyleLayout5.isSelected = false
                Utils.putInt(this, "GROUND_STYLE_TYPE", 2)
            }

            view == binding.boardStyleLayout4 -> {
                view.isSelected = true
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout5.isSelected = false
                Utils.putInt(this, "GROUND_STYLE_TYPE", 3)
            }

            view == binding.boardStyleLayout5 -> {
                view.isSelected = true
                binding.boardStyleLayout1.isSelected = false
                binding.boardStyleLayout2.isSelected = false
                binding.boardStyleLayout3.isSelected = false
                binding.boardStyleLayout4.isSelected = false
                Utils.putInt(this, "GROUND_STYLE_TYPE", 4)
            }
        }
    }

    fun onClickHockeyType(view: View) = onClickHockeyTypeAction(view)

    /**
     * The defaults match the first layout: hockeyType 0 and hockey_color_01. Each hockey type
     * carries its own board color, so choosing a type also overwrites BOARD_BACKGROUND_COLOR and
     * replaces any color picked earlier in the color dialog.
     */
    private fun onClickHockeyTypeAction(view: View) {
        var hockeyType = 0
        var boardBgColor = ContextCompat.getColor(this, R.color.hockey_color_01)

        // If the view is none of the four layouts, nothing is stored. The previews and playerView
        // below still receive type 0 and hockey_color_01.
        when {
            view == binding.hockeyTypeLayout1 -> {
                view.isSelected = true
                binding.hockeyTypeLayout2.isSelected = false
                binding.hockeyTypeLayout3.isSelected = false
                binding.hockeyTypeLayout4.isSelected = false
                Utils.putInt(this, "HOCKEY_TYPE", 0)
                boardBgColor = ContextCompat.getColor(this, R.color.hockey_color_01)
                Utils.putInt(this, "BOARD_BACKGROUND_COLOR", boardBgColor)
                Utils.setColor(binding.boardBgColorIv, boardBgColor)
            }

            view == binding.hockeyTypeLayout2 -> {
                view.isSelected = true
                binding.hockeyTypeLayout1.isSelected = false
                binding.hockeyTypeLayout3.isSelected = false
                binding.hockeyTypeLayout4.isSelected = false
                hockeyType = 1
                Utils.putInt(this, "HOCKEY_TYPE", 1)
                boardBgColor = ContextCompat.getColor(this, R.color.hockey_color_02)
                Utils.putInt(this, "BOARD_BACKGROUND_COLOR", boardBgColor)
                Utils.setColor(binding.boardBgColorIv, boardBgColor)
            }

            view == binding.hockeyTypeLayout3 -> {
                view.isSelected = true
                binding.hockeyTypeLayout1.isSelected = false
                binding.hockeyTypeLayout2.isSelected = false
                binding.hockeyTypeLayout4.isSelected = false
                hockeyType = 2
                Utils.putInt(this, "HOCKEY_TYPE", 2)
                boardBgColor = ContextCompat.getColor(this, R.color.hockey_color_03)
                Utils.putInt(this, "BOARD_BACKGROUND_COLOR", boardBgColor)
                Utils.setColor(binding.boardBgColorIv, boardBgColor)
            }

            // The fourth layout maps to type 3 and hockey_color_04. Type 3 is the value that
            // restoreSettings later uses to scroll the type row fully right.
            view == binding.hockeyTypeLayout4 -> {
                view.isSelected = true
                binding.hockeyTypeLayout1.isSelected = false
                binding.hockeyTypeLayout2.isSelected = false
                binding.hockeyTypeLayout3.isSelected = false
                hockeyType = 3
                Utils.putInt(this, "HOCKEY_TYPE", 3)
                boardBgColor = ContextCompat.getColor(this, R.color.hockey_color_04)
                Utils.putInt(this, "BOARD_BACKGROUND_COLOR", boardBgColor)
                Utils.setColor(binding.boardBgColorIv, boardBgColor)
            }
        }

        // The previews receive both type and color here, unlike the color dialog, which changes
        // only the color.
        binding.boardPreview1.hockeyType = hockeyType
        binding.boardPreview1.bgColor = boardBgColor
        binding.boardPreview2.hockeyType = hockeyType
        binding.boardPreview2.bgColor = boardBgColor
        binding.boardPreview3.hockeyType = hockeyType
        binding.boardPreview3.bgColor = boardBgColor
        binding.boardPreview4.hockeyType = hockeyType
        binding.boardPreview4.bgColor = boardBgColor
        binding.boardPreview5.hockeyType = hockeyType
        binding.boardPreview5.bgColor = boardBgColor

        binding.boardPreview1.invalidate()
        binding.boardPreview2.invalidate()
        binding.boardPreview3.invalidate()
        binding.boardPreview4.invalidate()
        binding.boardPreview5.invalidate()

        binding.playerSizeBackground.setBackgroundColor(boardBgColor)

        binding.playerView.boardBackgroundColor = boardBgColor
        binding.playerView.initPlayers(true)
    }

    fun onClickKeepScreenOn(view: View) = onClickKeepScreenOnAction()

    /**
     * The new state is taken from the switch's displayed state rather than from storage, so the
     * view and IS_KEEP_SCREEN_ON change together. A checked switch becomes unchecked, and false is
     * written.
     */
    private fun onClickKeepScreenOnAction() {
        val keepScreenOn = !binding.keepScreenOnSwitch.isChecked
        binding.keepScreenOnSwitch.isChecked = keepScreenOn
        Utils.putBoolean(this, "IS_KEEP_SCREEN_ON", keepScreenOn)
    }

    fun onClickLanguage(view: View) = onClickLanguageAction()

    /**
     * The current language's position in R.array.languages becomes the initial choice among
     * R.array.language_items. The chosen index is mapped back through the languages array, so both
     * arrays must list the languages in the same order.
     */
    private fun onClickLanguageAction() {
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.languages,
            android.R.layout.simple_spinner_item
        )
        // getPosition returns -1 for a language that is not in the array. In that case any pick
        // differs from index and counts as a change.
        val index = adapter.getPosition(LanguageStore.currentLanguage())

        MaterialDialog(this).show {
            title(R.string.title_language_setting)
            listItemsSingleChoice(
                R.array.language_items,
                initialSelection = index,
            ) { _, i, charSequence ->
                Logger.log("index : %d, text : %s", i, charSequence)
                // Picking the entry that is already current does nothing. A different one stores
                // the language, returns result code 5 and finishes. overridePendingTransition(0,
                // 0) suppresses the exit animation.
                if (index != i) {
                    LanguageStore.setLanguage(adapter.getItem(i).toString())
                    Logger.log("language : ${LanguageStore.currentLanguage()}")

                    setResult(5, Intent())
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
            positiveButton(android.R.string.ok) {}
            negativeButton(android.R.string.cancel)
        }
    }

    /**
     * The chosen language comes back as an index extra and is applied in
     * handleLanguageSettingsResult.
     */
    fun onClickLanguageSettings(view: View) {
        val intent = Intent(this, LanguageSettingsActivity::class.java)
        languageSettingsLauncher.launch(intent)
    }

    fun onClickMoreApps(view: View) = Utils.openMoreApps(this, true)

    fun onClickPlayerNameView(view: View) = onClickPlayerNameViewAction()

    /**
     * Uses the same flip-from-view pattern as keep screen on, then rebuilds playerView with
     * initPlayers(true) after the IS_PLAYER_NAME write.
     */
    private fun onClickPlayerNameViewAction() {
        val isPlayerName = !binding.playerNameSwitch.isChecked
        binding.playerNameSwitch.isChecked = isPlayerName
        Utils.putBoolean(this, "IS_PLAYER_NAME", isPlayerName)
        binding.playerView.initPlayers(true)
    }

    fun onClickPlayerSize(view: View) = onClickPlayerSizeAction(view)

    /**
     * Steps the stored PLAYER_SIZE by 1 between 0 and 10 for the two player-size buttons: minus
     * returns early at 0 and plus returns early at 10. For example, a stored 3.0 becomes 2.0 on
     * minus. Any other view changes nothing.
     */
    private fun onClickPlayerSizeAction(view: View) {
        val size = Utils.getFloat(this, "PLAYER_SIZE", 0.0f)

        when (view) {
            binding.playerSizeMinusButton -> {
                if (size == 0f) return
                Utils.putFloat(this, "PLAYER_SIZE", size - 1.0f)
                binding.playerView.initPlayers(true)
            }

            binding.playerSizePlusButton -> {
                if (size == 10f) return
                Utils.putFloat(this, "PLAYER_SIZE", size + 1.0f)
                binding.playerView.initPlayers(true)
            }
        }
    }

    /**
     * Team colors chosen there come back as a ThemeColorData extra and are handled in
     * handleThemeColorSettingResult.
     */
    fun onClickPlayerThemeColor(view: View) {
        val intent = Intent(this, ThemeColorSettingActivity::class.java)
        themeColorSettingLauncher.launch(intent)
    }

    fun onClickPrivacyPolicy(view: View) = onClickPrivacyPolicyAction()

    private fun onClickPrivacyPolicyAction() {
        val uri = Uri.parse("https://privacy.example/policy")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun onClickRating(view: View) = Utils.openRating(this)

    fun onClickRemoveAds(view: View) {
        val intent = Intent(this, RemoveAdsActivity::class.java)
        removeAdsLauncher.launch(intent)
    }

    fun onClickRest(view: View) = onClickRestAction()

    /**
     * Defaults are restored only after OK in a cancelable confirmation dialog. Counts go through
     * updateTeamACount and updateTeamBCount so labels, steppers and storage agree.
     */
    private fun onClickRestAction() {
        MaterialDialog(this).show {
            message(R.string.reset_info_str)
            cancelable(true)
            positiveButton(android.R.string.ok) {
                updateTeamACount(PrefKeys.defaultPlayerCount())
                updateTeamBCount(PrefKeys.defaultPlayerCount())

                // Both team colors return to their resource defaults, in storage and in the
                // swatches.
                val teamAColor = ContextCompat.getColor(this@SettingActivity, R.color.default_team_a_player)
                Utils.putInt(context, "TEAM_A_PLAYER_COLOR", teamAColor)
                Utils.setColor(binding.teamAPlayerColorIv, teamAColor)

                val teamBColor = ContextCompat.getColor(this@SettingActivity, R.color.default_team_b_player)
                Utils.putInt(context, "TEAM_B_PLAYER_COLOR", teamBColor)
                Utils.setColor(binding.teamBPlayerColorIv, teamBColor)

                val hockeyColor = ContextCompat.getColor(this@SettingActivity, R.color.default_hockey_color)
                Utils.putInt(this@SettingActivity, "BOARD_BACKGROUND_COLOR", hockeyColor)
                // Reading back right after the write gives the value just stored, hockeyColor.
                val boardBgColor = Utils.getInt(this@SettingActivity, "BOARD_BACKGROUND_COLOR", hockeyColor)
                Utils.setColor(binding.boardBgColorIv, boardBgColor)

                binding.iconImage1.setBackgroundColor(boardBgColor)
                binding.iconImage2.setBackgroundColor(boardBgColor)
                binding.iconImage3.setBackgroundColor(boardBgColor)
                binding.iconImage4.setBackgroundColor(boardBgColor)
                binding.iconImage5.setBackgroundColor(boardBgColor)
                binding.playerSizeBackground.setBackgroundColor(boardBgColor)

                // The previews' bgColor is not set at this point. onClickHockeyType below assigns
                // it together with the type.
                binding.boardPreview1.invalidate()
                binding.boardPreview2.invalidate()
                binding.boardPreview3.invalidate()
                binding.boardPreview4.invalidate()
                binding.boardPreview5.invalidate()

                // Player size returns to 0 both in storage and in the stepper, and playerView is
                // rebuilt after both.
                Utils.putFloat(this@SettingActivity, "PLAYER_SIZE", 0.0f)
                playerSizeStepper?.setValue(0)
                binding.playerView.initPlayers(true)

                // Calling the two click handlers reuses their selection and storage logic. The
                // hockey-type handler also stores hockey_color_01 as BOARD_BACKGROUND_COLOR,
                // replacing the default_hockey_color written above, and passes it to the previews
                // and playerView.
                onClickHockeyType(binding.hockeyTypeLayout1)
                onClickBoardStyle(binding.boardStyleLayout1)

                // Checking playerLabelNumberRadio fires the group listener, which writes PLAYER_VIEW_TYPE
                // 0 when the checked button changes.
                binding.playerLabelNumberRadio.isChecked = true
                binding.playerLabelPositionRadio.isChecked = false
                // IS_PLAYER_NAME is stored directly because checking the switch only reaches
                // onCheckedChanged, which does not write it.
                Utils.putBoolean(this@SettingActivity, "IS_PLAYER_NAME", true)
                binding.playerNameSwitch.isChecked = true
            }
            negativeButton(android.R.string.cancel)
        }
    }

    fun onClickSendEmail(view: View) = onClickSendEmailAction()

    private fun onClickSendEmailAction() {
        // EXTRA_EMAIL takes a String array. The subject is the app_name_ko string, and
        // createChooser lets the user pick the mail app.
        val email = arrayOf("developer@mail.example")
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, email)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name_ko))
            type = "text/csv"
        }
        startActivity(Intent.createChooser(intent, getString(R.string.choose_email_client)))
    }

    fun onClickShare(view: View) = onClickShareAction()

    private fun onClickShareAction() {
        // The shared text is the app name, a newline, then a store link built from this package's
        // name.
        val contents = StringBuffer(getString(R.string.app_name_ko)).append("\n")
            .append("https://play.google.com/store/apps/details?id=").append(packageName)
        val intent = Intent(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            putExtra(Intent.EXTRA_TEXT, contents.toString())
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, getString(R.string.choose_share)))
    }

    fun onClickSwitch(view: View) = onClickSwitchAction()

    // Swaps the two teams' colors and player counts.
    private fun onClickSwitchAction() {
        vibrateFeedback()

        // Both stored colors are read before either is written, so neither is lost. Team A's color
        // is shown on team B's swatch and the reverse. For example, A red with 5 players and B
        // blue with 3 become A blue with 3 and B red with 5.
        val defaultTeamAColor = ContextCompat.getColor(this, R.color.default_team_a_player)
        val teamAColor = Utils.getInt(this, "TEAM_A_PLAYER_COLOR", defaultTeamAColor)
        Utils.setColor(binding.teamBPlayerColorIv, teamAColor)

        val defaultTeamBColor = ContextCompat.getColor(this, R.color.default_team_b_player)
        val teamBColor = Utils.getInt(this, "TEAM_B_PLAYER_COLOR", defaultTeamBColor)
        Utils.setColor(binding.teamAPlayerColorIv, teamBColor)

        Utils.putInt(this, "TEAM_A_PLAYER_COLOR", teamBColor)
        Utils.putInt(this, "TEAM_B_PLAYER_COLOR", teamAColor)

        val teamAPlayerCount = Utils.getInt(this, "TEAM_A_PLAYER_COUNT", PrefKeys.defaultPlayerCount())
        val teamBPlayerCount = Utils.getInt(this, "TEAM_B_PLAYER_COUNT", PrefKeys.defaultPlayerCount())

        // These writes are repeated by updateTeamACount and updateTeamBCount, which also refresh
        // the labels and steppers.
        Utils.putInt(this, "TEAM_A_PLAYER_COUNT", teamBPlayerCount)
        Utils.putInt(this, "TEAM_B_PLAYER_COUNT", teamAPlayerCount)

        updateTeamACount(teamBPlayerCount)
        updateTeamBCount(teamAPlayerCount)
    }

    fun onClickTeamAPlayerColor(view: View) = onClickTeamAPlayerColorAction()

    /**
     * Sixteen choices, led by the two team defaults, with the stored team A color preselected.
     * Unlike the board dialog, alpha can be chosen. A pick stores TEAM_A_PLAYER_COLOR, updates the
     * swatch and rebuilds playerView.
     */
    private fun onClickTeamAPlayerColorAction() {
        val teamAColor = ContextCompat.getColor(this, R.color.default_team_a_player)
        val colors = arrayListOf(
            teamAColor,
            ContextCompat.getColor(this, R.color.default_team_b_player),
            Color.BLACK,
            ContextCompat.getColor(this, R.color.md_brown_100),
            ContextCompat.getColor(this, R.color.md_brown_200),
            ContextCompat.getColor(this, R.color.md_brown_300),
            Color.BLUE, Color.CYAN,
            Color.DKGRAY,
            Color.GRAY,
            Color.GREEN,
            Color.LTGRAY,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
        ).toIntArray()

        val teamACurrentColor = Utils.getInt(this, "TEAM_A_PLAYER_COLOR", teamAColor)

        MaterialDialog(this).show {
            title(R.string.title_team_color_setting)
            colorChooser(
                colors = colors,
                initialSelection = teamACurrentColor,
                allowCustomArgb = true,
                showAlphaSelector = true,
            ) { _, color ->
                Utils.putInt(context, "TEAM_A_PLAYER_COLOR", color)
                Utils.setColor(binding.teamAPlayerColorIv, color)
                binding.playerView.initPlayers(true)
            }
            positiveButton(android.R.string.ok)
            negativeButton(android.R.string.cancel)
        }
    }

    fun onClickTeamBPlayerColor(view: View) = onClickTeamBPlayerColorAction()

    /**
     * The same sixteen colors in the same order as the team A dialog. Only the stored key, the
     * swatch and the preselection differ.
     */
    private fun onClickTeamBPlayerColorAction() {
        val teamBColor = ContextCompat.getColor(this, R.color.default_team_b_player)
        val colors = arrayListOf(
            ContextCompat.getColor(this, R.color.default_team_a_player),
            teamBColor,
            Color.BLACK,
            ContextCompat.getColor(this, R.color.md_brown_100),
            ContextCompat.getColor(this, R.color.md_brown_200),
            ContextCompat.getColor(this, R.color.md_brown_300),
            Color.BLUE, Color.CYAN,
            Color.DKGRAY,
            Color.GRAY,
            Color.GREEN,
            Color.LTGRAY,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
        ).toIntArray()

        val initialSelection = Utils.getInt(this, "TEAM_B_PLAYER_COLOR", teamBColor)

        MaterialDialog(this).show {
            title(R.string.title_team_color_setting)
            colorChooser(
                colors = colors,
                initialSelection = initialSelection,
                allowCustomArgb = true,
                showAlphaSelector = true,
            ) { _, color ->
                Utils.putInt(context, "TEAM_B_PLAYER_COLOR", color)
                Utils.setColor(binding.teamBPlayerColorIv, color)
                binding.playerView.initPlayers(true)
            }
            positiveButton(android.R.string.ok)
            negativeButton(android.R.string.cancel)
        }
    }

    fun onClickTheme(view: View) = onClickThemeAction()

    /**
     * Theme names come from R.array.theme_values and labels from R.array.theme_items, matched by
     * index. The stored THEME_PREF, which defaults to "default", picks the initial item.
     */
    private fun onClickThemeAction() {
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.theme_values,
            android.R.layout.simple_spinner_item
        )
        val themeName = Utils.getString(this, "THEME_PREF", "default")
        val index = adapter.getPosition(themeName)

        MaterialDialog(this).show {
            title(R.string.title_theme_setting)
            listItemsSingleChoice(
                R.array.theme_items,
                initialSelection = index,
            ) { _, i, charSequence ->
                Logger.log("index : %d, text : %s", i, charSequence)
                // A new choice is stored, passed to viewModel.selectTheme and then to
                // ThemeManager.apply. The activity stays open, unlike after a language change.
                if (index != i) {
                    val selectedTheme = adapter.getItem(i).toString()
                    Utils.putString(context, "THEME_PREF", selectedTheme)
                    Logger.log("theme : $selectedTheme")
                    viewModel.selectTheme(selectedTheme)
                    ThemeManager.apply(selectedTheme)
                }
            }
            positiveButton(android.R.string.ok) {}
            negativeButton(android.R.string.cancel)
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reuses the back callback, so both exits leave with result code 6.
        return if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is checked again on every resume, so the banner is hidden once remove_ads is
        // true even though setupContent loaded it earlier.
        val removeAds = Utils.getBoolean(this, "remove_ads", false)
        Logger.log("removeAds : $removeAds")
        if (removeAds) {
            binding.adLayout.visibility = View.GONE
        }
    }

    /**
     * The number radio stores 0 and the position radio stores 1, the mapping restoreSettings
     * reads. playerView is rebuilt on any change in this group, including changes set by
     * restoreSettings and by the reset.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        if (radioGroup == binding.radioGroup) {
            if (checkedId == binding.playerLabelNumberRadio.id) {
                Utils.putInt(this, "PLAYER_VIEW_TYPE", 0)
            } else if (checkedId == binding.playerLabelPositionRadio.id) {
                Utils.putInt(this, "PLAYER_VIEW_TYPE", 1)
            }
            binding.playerView.initPlayers(true)
        }
    }

    /**
     * Only RESULT_OK with the language extra counts. The extra is an index into R.array.languages,
     * defaulting to 0, and it is compared with the current language's position so an unchanged
     * choice keeps the screen open. A change follows the dialog path and returns result code 5.
     */
    private fun handleLanguageSettingsResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            val intent = activityResult.data
            if (intent != null && intent.hasExtra(PrefKeys.languageExtra())) {
                val index = intent.getIntExtra(PrefKeys.languageExtra(), 0)
                val adapter = ArrayAdapter.createFromResource(
                    this,
                    R.array.languages,
                    android.R.layout.simple_spinner_item
                )
                val currentIndex = adapter.getPosition(LanguageStore.currentLanguage())
                if (currentIndex != index) {
                    LanguageStore.setLanguage(adapter.getItem(index).toString())
                    Logger.log("language : ${LanguageStore.currentLanguage()}")

                    setResult(5, Intent())
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    private fun handleThemeColorSettingResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            val data = activityResult.data
            if (data != null && data.hasExtra(PrefKeys.themeColorExtra())) {
                // From API 33 the typed getParcelableExtra is used. Older releases use the
                // deprecated untyped call with as?, so a parcel of another type yields null and is
                // ignored.
                val themeColorData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(PrefKeys.themeColorExtra(), ThemeColorData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>(PrefKeys.themeColorExtra()) as? ThemeColorData
                }
                if (themeColorData != null) {
                    // Color.parseColor accepts #RRGGBB or #AARRGGBB strings and a set of named
                    // colors, and it throws IllegalArgumentException on anything else. Both
                    // strings are parsed before either value is stored.
                    val teamACode = Color.parseColor(themeColorData.teamAColor)
                    val teamBCode = Color.parseColor(themeColorData.teamBColor)

                    // Both colors are stored and shown, then playerView is rebuilt once for the
                    // pair.
                    Utils.putInt(this, "TEAM_A_PLAYER_COLOR", teamACode)
                    Utils.setColor(binding.teamAPlayerColorIv, teamACode)

                    Utils.putInt(this, "TEAM_B_PLAYER_COLOR", teamBCode)
                    Utils.setColor(binding.teamBPlayerColorIv, teamBCode)

                    binding.playerView.initPlayers(true)
                }
            }
        }
    }

    private fun handleRemoveAdsResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
        }
    }

    /**
     * Every exit through this callback returns result code 6 with an empty Intent and finishes the
     * activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intent = Intent()
            setResult(6, intent)
            finish()
        }
    }
}
