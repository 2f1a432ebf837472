/*
 * Runs the drawing board screen: a draw view layered over a hockey board, a sliding tools panel
 * with width, opacity, palette and line-type sub-panels, and save, share and reset actions.
 * Drawing settings are saved through Utils key-value calls under keys such as DRAW_WIDTH,
 * DRAW_OPACITY and DRAW_PALETTE_COLOR_INDEX, and initComponents reads them back each time the view
 * is created. onViewCreated must call initBinding before initComponents, because every step reads
 * the views through mainBinding. The panel's position is kept only in toolsLayout.translationY,
 * which the handlers compare with dpToPx(0), dpToPx(56) and dpToPx(112): slideView moves it
 * between 0 and 56, and animateSlide moves it between 56 and 112. A board chosen from the list
 * arrives as the REQUEST_BOARD_LIST fragment result, which clears the drawing and the touch view's
 * lists and then loads the board in a coroutine on the main dispatcher.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import binding.FragmentMainBinding
import model.BoardInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.customview.customView
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.DrawInfoData
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import com.google.android.material.slider.Slider
import common.utils.Utils
import common.utils.JsonHelper
import dialog.TextInputDialog
import constants.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import viewmodel.MainViewModel

/**
 * Gives the base class a layout resource id and the view model class, and also implements
 * BaseFragment.Callback; registerOwner passes this instance to setCallback so the base class can
 * reach onRefresh.
 */
class MainFragment : BaseFragment<FragmentMainBinding, MainViewModel>(
    2131558459,
    MainViewModel::class
), BaseFragment.Callback {
    /**
     * Stays null until a REQUEST_BOARD_LIST result arrives with type -1 and a board in it.
     * onInputDialogClick uses its name to prefill the text field.
     */
    var selectedBoardInfo: BoardInfo? = null

    private val mainBinding: FragmentMainBinding? get() = binding
    /**
     * When invoked, finishes the host activity and passes 0, 0 to overridePendingTransition so
     * that no exit animation plays.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.finish()
            activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * Returns true so the long press is consumed. Without it, the eraser's click listener
     * (onEraserClick) would also fire after the long press.
     */
    private fun onClearLongClick(view: View): Boolean {
        mainBinding?.drawView?.g()
        slideView(mainBinding?.toolsLayout,false)
        return true
    }

    /**
     * Three cases. If the panel is collapsed (56dp) it slides up to 0. If it is open and the width
     * slider is already showing, the same tap slides it back down. If it is open with another
     * sub-panel showing, it stays open and only the content changes. While an animation is
     * running, translationY matches neither value, so only the content changes.
     */
    private fun onWidthToolClick(view: View) {
        if(mainBinding?.toolsLayout?.translationY == dpToPx(56)) {
            slideView(mainBinding?.toolsLayout, true)
        } else if(mainBinding?.toolsLayout?.translationY == dpToPx(0)) {
            if(mainBinding?.widthSlider?.visibility == View.VISIBLE){
                slideView(mainBinding?.toolsLayout, false)
            }
        }
        // circleLarge is the width preview (its radius follows the width slider) and circleSmall
        // is the opacity preview, so each sub-panel shows only its own preview.
        mainBinding?.circleLarge?.visibility = View.VISIBLE
        mainBinding?.circleSmall?.visibility = View.GONE
        mainBinding?.widthSlider?.visibility = View.VISIBLE
        mainBinding?.opacitySlider?.visibility = View.GONE
        mainBinding?.palette?.root?.visibility = View.GONE // 색팔레트 가리기
        mainBinding?.toolScroll?.visibility = View.GONE // 도구 패널 가리기
    }
    /**
     * Uses the same open, collapse and switch logic as onWidthToolClick, except that the collapse
     * test checks whether opacitySlider is visible.
     */
    private fun onOpacityToolClick(view: View) {
        if(mainBinding?.toolsLayout?.translationY == dpToPx(56)) {
            slideView(mainBinding?.toolsLayout, true)
        } else if(mainBinding?.toolsLayout?.translationY == dpToPx(0)) {
            if(mainBinding?.opacitySlider?.visibility == View.VISIBLE){
                slideView(mainBinding?.toolsLayout, false)
            }
        }
        mainBinding?.circleLarge?.visibility = View.GONE
        mainBinding?.circleSmall?.visibility = View.VISIBLE
        mainBinding?.widthSlider?.visibility = View.GONE
        mainBinding?.opacitySlider?.visibility = View.VISIBLE
        mainBinding?.palette?.root?.visibility = View.GONE // 색팔레트 가리기
        mainBinding?.toolScroll?.visibility = View.GONE // 도구 패널 가리기
    }
    /**
     * Uses the same three-way logic, keyed on whether the palette root is visible. Both previews
     * are hidden while the palette is showing.
     */
    private fun onPaletteToolClick(view: View) {
        if(mainBinding?.toolsLayout?.translationY == dpToPx(56)) {
            slideView(mainBinding?.toolsLayout, true)
        } else if(mainBinding?.toolsLayout?.translationY == dpToPx(0)) {
            if(mainBinding?.palette?.root?.visibility == View.VISIBLE){
                slideView(mainBinding?.toolsLayout, false)
            }
        }
        mainBinding?.circleLarge?.visibility = View.GONE
        mainBinding?.circleSmall?.visibility = View.GONE
        mainBinding?.widthSlider?.visibility = View.GONE
        mainBinding?.opacitySlider?.visibility = View.GONE
        mainBinding?.palette?.root?.visibility = View.VISIBLE // 색팔레트 보이기
        mainBinding?.toolScroll?.visibility = View.GONE // 도구 패널 가리기

    }
    /**
     * Restores the saved palette choice. Indexes 0 to 7 each pair a fixed color resource with one
     * slot view, and index 8 means the user's custom color. The color goes to drawView and both
     * previews, and then the matching swatch is enlarged. Each slot's resource id here must match
     * the one in its onPaletteSlotNClick, or the color shown after a restart would differ from the
     * one that was picked.
     */
    private fun applyPaletteColor() {
        val view: View?
        val currentColor: Int
        val slot = Utils.getInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            0
        )
        when (slot) {
            0 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099756, null)
                view = mainBinding?.palette?.colorSlot0
            }

            1 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099762, null)
                view = mainBinding?.palette?.colorSlot1
            }

            2 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099761, null)
                view = mainBinding?.palette?.colorSlot2
            }

            3 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099763, null)
                view = mainBinding?.palette?.colorSlot3
            }

            4 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099759, null)
                view = mainBinding?.palette?.colorSlot4
            }

            5 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099757, null)
                view = mainBinding?.palette?.colorSlot5
            }

            6 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099760, null)
                view = mainBinding?.palette?.colorSlot6
            }

            7 -> {
                currentColor = ResourcesCompat.getColor(resources, 2131099758, null)
                view = mainBinding?.palette?.colorSlot7
            }

            8 -> {
                // Index 8 is written only by onCustomColorClick, so this reads the custom color
                // that was saved with it. White is used if none was stored.
                currentColor = Utils.getInt(
                    context,
                    "DRAW_PALETTE_CUSTOM_COLOR",
                    Color.WHITE
                )
                view = mainBinding?.palette?.customColorView
            }

            else -> {
                currentColor = 0
                view = null
            }
        }
        // The color is applied before highlightColorView, so the stroke color and the previews are
        // already updated when the swatch is enlarged.
        mainBinding?.drawView?.setColor(currentColor)
        mainBinding?.circleSmall?.setColor(currentColor)
        mainBinding?.circleLarge?.setColor(currentColor)
        highlightColorView(view!!)
    }
    /**
     * Animates the panel between open (0) and collapsed (56dp) with the view's own property
     * animator. It attaches no listener, so unlike animateSlide it never changes the toolsHandle
     * icon. A new call retargets any slide already running.
     */
    fun slideView(rootView: View?,isShow: Boolean) {
        if (isShow) {
            rootView?.animate()?.translationY(dpToPx(0))
        } else {
            rootView?.animate()?.translationY(dpToPx(56))
        }
    }
    /**
     * Calls applyPaletteColor first so the draw view starts with the saved color before any swatch
     * is tapped. Slots 0 to 7 then get their click handlers.
     */
    private fun setupPaletteListeners() {
        applyPaletteColor()
        mainBinding?.palette?.colorSlot0?.setOnClickListener {    onPaletteSlot0Click(
            it
        )  }
        mainBinding?.palette?.colorSlot1?.setOnClickListener {    onPaletteSlot1Click(
            it
        )  }
        mainBinding?.palette?.colorSlot2?.setOnClickListener {    onPaletteSlot2Click(
            it
        )  }
        mainBinding?.palette?.colorSlot3?.setOnClickListener {     onPaletteSlot3Click(
            it
        ) }
        mainBinding?.palette?.colorSlot4?.setOnClickListener {     onPaletteSlot4Click(
            it
        ) }
        mainBinding?.palette?.colorSlot5?.setOnClickListener {    onPaletteSlot5Click(
            it
        ) }
        mainBinding?.palette?.colorSlot6?.setOnClickListener {    onPaletteSlot6Click(
            it
        ) }
        mainBinding?.palette?.colorSlot7?.setOnClickListener {    onPaletteSlot7Click(
            it
        ) }
        // The custom swatch is painted from the saved custom color even when a fixed slot is the
        // active one, so it always shows the last custom pick.
        val customColor: Int = Utils.getInt(
            context,
            "DRAW_PALETTE_CUSTOM_COLOR",
            Color.WHITE
        )
        Utils.setColor(mainBinding?.palette?.customColorView!!, customColor)
        mainBinding?.palette?.customColorButton?.setOnClickListener {     onCustomColorClick(
            it
        ) }
    }
    /**
     * Uses an ObjectAnimator instead of slideView because it needs an end callback to swap the
     * handle icon. onBottomSheetToggleClick and onLockToggle call it.
     */
    private fun animateSlide(rootView: View?,isShow: Boolean) {
        if (isShow) {
            // isShow = true moves the panel to 56dp (collapsed, not fully open), and false moves
            // it to 112dp. The toolsHandle icon is swapped only in onAnimationEnd, so it changes
            // after the slide has landed.
            val animator = ObjectAnimator.ofFloat(rootView, "translationY", dpToPx(56))
            animator.removeAllListeners()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    mainBinding?.toolsHandle?.setCompoundDrawablesWithIntrinsicBounds(
                        2131230959,
                        0,
                        0,
                        0
                    )
                }
            })
            animator.start()
        } else {
            // The hidden position is 112dp, double the collapsed offset. onBottomSheetToggleClick
            // checks for this exact value to decide which way to toggle.
            val animator = ObjectAnimator.ofFloat(rootView, "translationY", dpToPx(112))
            animator.removeAllListeners()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    mainBinding?.toolsHandle?.setCompoundDrawablesWithIntrinsicBounds(
                        2131230961,
                        0,
                        0,
                        0
                    )
                }
            })
            animator.start()
        }
    }
    /**
     * Applies the slot color to the stroke and both previews, enlarges the swatch, and saves index
     * 0 so applyPaletteColor picks this slot on the next start.
     */
    private fun onPaletteSlot0Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099756, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot0)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            0
        )
    }
    /**
     * Same as slot 0, but saves index 1 with its own color resource.
     */
    private fun onPaletteSlot1Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099762, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot1)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            1
        )
    }
    /**
     * Same as slot 0, saving index 2.
     */
    private fun onPaletteSlot2Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099761, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot2)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            2
        )
    }

    /**
     * Same as slot 0, saving index 3.
     */
    private fun onPaletteSlot3Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099763, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot3)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            3
        )
    }

    /**
     * Same as slot 0, saving index 4.
     */
    private fun onPaletteSlot4Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099759, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot4)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            4
        )
    }

    /**
     * Same as slot 0, saving index 5.
     */
    private fun onPaletteSlot5Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099757, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot5)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            5
        )
    }

    /**
     * Same as slot 0, saving index 6.
     */
    private fun onPaletteSlot6Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099760, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot6)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            6
        )
    }

    /**
     * Same as slot 0, saving index 7.
     */
    private fun onPaletteSlot7Click(v: View) {
        val c = ResourcesCompat.getColor(resources, 2131099758, null)
        mainBinding?.drawView?.setColor(c)
        mainBinding?.circleSmall?.setColor(c)
        mainBinding?.circleLarge?.setColor(c)
        highlightColorView(mainBinding?.palette?.colorSlot7)
        Utils.putInt(
            context,
            "DRAW_PALETTE_COLOR_INDEX",
            7
        )
    }

    /**
     * Opens a color chooser with 14 preset colors. The saved custom color is preselected, and
     * because custom ARGB and the alpha selector are allowed, the result may carry its own alpha.
     * The chosen color is applied to the swatch, the stroke and the previews, then saved both as
     * the custom color and as index 8.
     */
    private fun onCustomColorClick(v: View) {
        val c = Utils.getInt(
            context,
            "DRAW_PALETTE_CUSTOM_COLOR",
            Color.WHITE
        )
        val colors = intArrayOf(
            Color.BLACK,
            ContextCompat.getColor(requireContext(), 2131100520),
            ContextCompat.getColor(requireContext(), 2131100521),
            ContextCompat.getColor(requireContext(), 2131100531),
            Color.BLUE,
            Color.CYAN,
            Color.DKGRAY,
            Color.GRAY,
            Color.GREEN,
            Color.LTGRAY,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
        )

        MaterialDialog(requireContext()).show {
            title(2131951866)
            colorChooser(
                colors = colors,
                initialSelection = c,
                allowCustomArgb = true,
                showAlphaSelector = true,
            ){ dialog, color ->
                mainBinding?.palette?.customColorView?.let { Utils.setColor(it, color) }

                mainBinding?.drawView?.setColor(color)
                mainBinding?.circleSmall?.setColor(color)
                mainBinding?.circleLarge?.setColor(color)

                Utils.putInt(
                    context,
                    "DRAW_PALETTE_CUSTOM_COLOR",
                    color
                )
                // Saving index 8 makes applyPaletteColor take its custom-color branch on the next
                // start, instead of falling back to a fixed slot.
                Utils.putInt(
                    context,
                    "DRAW_PALETTE_COLOR_INDEX",
                    8 // 직접 지정한 색은 index 8 처럼 관리
                )

                highlightColorView(mainBinding?.palette?.customColorView)
            }

            positiveButton(android.R.string.ok)
            negativeButton(android.R.string.cancel)
        }
    }
    /**
     * Gives this fragment to the base class as its Callback. It runs before initComponents in
     * onViewCreated.
     */
    private fun registerOwner() {
        setCallback(this)
    }

    private fun initEmptyHook() {
    }

    // dp를 픽셀 단위로 변환
    private fun dpToPx(dp: Int): Float {
        // Multiplies by the system display density. For example, at density 2.75, 56dp gives
        // 154.0f and 112dp gives 308.0f. The exact float comparisons in the tool handlers work
        // only because every position is both set and tested through this same function.
        return dp * Resources.getSystem().displayMetrics.density
    }

    /**
     * The board-result listener is registered first. Then come the background, the click handlers,
     * the palette, the two sliders and the line type, then the puck and ball buttons, the
     * draw-view save callback, and last the restore of the saved drawing.
     */
    fun initComponents() {
        // 툴바 영역
        setupToolbar(mainBinding?.mainToolbar)
        mainBinding?.mainToolbar?.elevation = 0f

        // 보드 선택 결과 받기
        setFragmentResultListener("REQUEST_BOARD_LIST")
        { requestKey, result ->
            if (result.containsKey(PrefKeys.typeKey())) {
                // Only type -1 with a board present is handled here. Other types, or results
                // without the info key, leave the screen as it is. mode picks which status or
                // bottom bar is shown.
                val type = result.getInt(PrefKeys.typeKey())
                val mode = result.getInt(PrefKeys.modeKey())
                if (type == -1 && result.containsKey(PrefKeys.infoKey())) {
                    // On API 33 and up, the typed getParcelable is used. Older versions use the
                    // deprecated call with a safe cast, so a value of the wrong type becomes null
                    // instead of throwing.
                    selectedBoardInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable(PrefKeys.infoKey(), BoardInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        result.getParcelable<Parcelable>(PrefKeys.infoKey()) as? BoardInfo
                    }
                    Logger.log("@@@ selectBoardInfo : "+selectedBoardInfo);

                    // The board stays hidden behind the progress bar until the coroutine below has
                    // loaded the chosen board.
                    mainBinding?.boardLayout?.visibility = View.GONE
                    mainBinding?.progressBar?.visibility = View.VISIBLE

                    // mode 1 shows bottomLayout and hides statusLayout. Any other mode does the
                    // reverse, which is the same pair that onGroundPanelShow sets.
                    if(mode == 1){
                        mainBinding?.statusLayout?.visibility = View.GONE
                        mainBinding?.bottomLayout?.visibility = View.VISIBLE
                    }else{
                        mainBinding?.statusLayout?.visibility = View.VISIBLE
                        mainBinding?.bottomLayout?.visibility = View.GONE
                    }
                    //초기화
                    resetDrawView()
                    mainBinding?.drawView?.j()
                    // The touch view's player and equipment lists are emptied before the load, so
                    // the loaded board does not mix with items from the previous one.
                    mainBinding?.touchView?.playerList?.clear()
                    mainBinding?.touchView?.equipmentList?.clear()

                    // Coroutine 실행
                    try {
                        // The try covers only starting the coroutine. An exception thrown inside
                        // runLoadBoardInfoRoutine() goes to the coroutine scope, not to this catch.
                        CoroutineScope(Dispatchers.Main).launch {
                            // The progress bar is hidden and the board shown only after
                            // runLoadBoardInfoRoutine returns. If it throws, the board stays
                            // hidden.
                            runLoadBoardInfoRoutine()
                            mainBinding?.progressBar?.visibility = View.GONE
                            mainBinding?.boardLayout?.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        initBoardBackground()
        setupClickListeners()
        setupPaletteListeners()
        initOpacitySlider()
        initWidthSlider()
        initLineTypeButtons()

        // HOCKEY_TYPE 0 shows puckButton and any other value shows ballButton. Both are marked
        // selected from IS_VISIBLE_BALL. refreshBoard repeats this logic, so both places must
        // change together.
        val hockeyType = Utils.getInt(context, "HOCKEY_TYPE", 0)
        if (hockeyType == 0) {
            mainBinding?.puckButton?.visibility = View.VISIBLE
            mainBinding?.ballButton?.visibility = View.GONE
        } else {
            mainBinding?.puckButton?.visibility = View.GONE
            mainBinding?.ballButton?.visibility = View.VISIBLE
        }

        // 볼 보이기/숨기기
        val isVisibleBall = Utils.getBoolean(context, "IS_VISIBLE_BALL", false)
        mainBinding?.puckButton?.isSelected = isVisibleBall
        mainBinding?.ballButton?.isSelected = isVisibleBall

        // DrawView 콜백
        mainBinding?.drawView?.setDataCallbackEvent { map ->
            Logger.log("callbackMethod")
            Logger.log("data : $map")

            // Copies whichever of paths, lastPaths and undonePaths the map contains into a
            // DrawInfoData and saves it as JSON under DRAW_INFO_JSON. A missing key leaves that
            // field at DrawInfoData's own value. The casts are unchecked, so each entry must
            // really be a LinkedHashMap of MyPath to PaintOptions.
            val data = DrawInfoData()
            if(map?.containsKey("paths")!!){
                data.paths = map["paths"] as LinkedHashMap<MyPath, PaintOptions>
            }
            if(map?.containsKey("lastPaths")!!){
                data.lastPaths = map["lastPaths"] as LinkedHashMap<MyPath, PaintOptions>
            }
            if(map?.containsKey("undonePaths")!!){
                data.undonePaths = map["undonePaths"] as LinkedHashMap<MyPath, PaintOptions>
            }

            val drawInfoJson = data.toJsonString()
            Logger.log("## drawInfoJson : $drawInfoJson")
            Utils.putString(context, "DRAW_INFO_JSON", drawInfoJson)
        }

        // A blank string means no drawing was saved and nothing is restored. Otherwise the JSON
        // written by the callback above is parsed with DrawInfoTypeReference and its three maps
        // are given to drawView's l().
        val drawInfoJson = Utils.getString(context, "DRAW_INFO_JSON", "")
        if(drawInfoJson.isNotBlank()){
            val jsonHelper = JsonHelper.getInstance()
            val data: DrawInfoData? = jsonHelper?.fromJson(drawInfoJson, DrawInfoTypeReference())
            mainBinding?.drawView?.let {
                it.l(
                    data?.paths!!,
                    data?.lastPaths!!,
                    data?.undonePaths!!
                )
            }
        }
    }

    private fun setupNoop() {}

    /**
     * Renders boardLayout, with the drawing and touch layers inside it, into a bitmap and shares
     * it with a string resource as the message.
     */
    private fun shareBoardBitmap() {
        val saveView: ConstraintLayout = mainBinding?.boardLayout!!
        val finalBitmap = Utils.getBitmapFromView(saveView)
        val message = getString(2131951966)
        Utils.shareImage(context, finalBitmap, message, "")
    }


    /**
     * Resets all nine swatches (eight slots plus the custom one) to scale 1.0, then enlarges only
     * the chosen one to 1.5. Passing null removes every highlight.
     */
    fun highlightColorView(selectedView: View?) {
        mainBinding?.palette?.colorSlot0?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot0?.setScaleY(1.0f)
        mainBinding?.palette?.colorSlot1?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot1?.setScaleY(1.0f)
        mainBinding?.palette?.colorSlot2?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot2?.setScaleY(1.0f)
        mainBinding?.palette?.colorSlot3?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot3?.setScaleY(1.0f)
        mainBinding?.palette?.colorSlot4?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot4?.setScaleY(1.0f)
        mainBinding?.palette?.colorSlot5?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot5?.setScaleY(1.0f)
        mainBinding?.palette?.colorSlot6?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot6?.setScaleY(1.0f)
        mainBinding?.palette?.colorSlot7?.setScaleX(1.0f)
        mainBinding?.palette?.colorSlot7?.setScaleY(1.0f)
        mainBinding?.palette?.customColorView?.setScaleX(1.0f)
        mainBinding?.palette?.customColorView?.setScaleY(1.0f)

        selectedView?.setScaleX(1.5f)
        selectedView?.setScaleY(1.5f)
    }

    private fun initOpacitySlider() {
        val savedOpacity = Utils.getFloat(
            context,
            "DRAW_OPACITY",
            100f
        )
        // opacitySlider carries the alpha value, defaulting to 100. Alpha is applied as an Int, so
        // for example 57.8 becomes 57.
        mainBinding?.opacitySlider?.value = savedOpacity
        mainBinding?.drawView?.setAlpha(savedOpacity.toInt())
        mainBinding?.circleSmall?.setAlpha(savedOpacity.toInt())
        // The listener is added after the saved value is set, so restoring the value does not run
        // applyOpacity or write the preference again.
        mainBinding?.opacitySlider?.addOnChangeListener { slider, value, fromUser ->
            applyOpacity(slider, value, fromUser)
        }
    }
    /**
     * Applies the alpha to the stroke and the small preview on every change, but saves it only
     * when the user moved the slider, so changes made in code are not saved.
     */
    private fun applyOpacity(slider: Slider,value: Float,fromUser: Boolean) {
        mainBinding?.drawView?.setAlpha(value.toInt())
        mainBinding?.circleSmall?.setAlpha(value.toInt())
        if (fromUser) {
            // 실제 값 저장
            Utils.putFloat(
                context,
                "DRAW_OPACITY",
                value
            )
        }
    }
    /**
     * Same three-way open, collapse and switch logic as the other tools, keyed on toolScroll,
     * which holds the dashed and solid line buttons.
     */
    private fun onLineTypeToolClick(view: View) {
        if(mainBinding?.toolsLayout?.translationY == dpToPx(56)) {
            slideView(mainBinding?.toolsLayout, true)
        } else if(mainBinding?.toolsLayout?.translationY == dpToPx(0)) {
            if (mainBinding?.toolScroll?.visibility == View.VISIBLE) {
                slideView(mainBinding?.toolsLayout, false)
            }
        }
        mainBinding?.circleLarge?.visibility = View.GONE
        mainBinding?.circleSmall?.visibility = View.GONE
        mainBinding?.widthSlider?.visibility = View.GONE
        mainBinding?.opacitySlider?.visibility = View.GONE
        mainBinding?.palette?.root?.visibility = View.GONE // 색팔레트 가리기
        mainBinding?.toolScroll?.visibility = View.VISIBLE // 도구 패널 보이기
    }
    /**
     * Dashed is line type 0 and solid is 1. initLineTypeButtons reads the same mapping back, so
     * both must change together.
     */
    private fun onDashedLineClick(view: View) {
        mainBinding?.dashedLineButton?.isSelected = true
        mainBinding?.solidLineButton?.isSelected = false
        Utils.putInt(
            context,
            "DRAW_LINE_TYPE",
            0
        )
        mainBinding?.drawView?.setLineType(0)
    }
    private fun onSolidLineClick(view: View) {
        mainBinding?.dashedLineButton?.isSelected = false
        mainBinding?.solidLineButton?.isSelected = true
        Utils.putInt(
            context,
            "DRAW_LINE_TYPE",
            1
        )
        mainBinding?.drawView?.setLineType(1)
    }
    /**
     * Like initOpacitySlider, the listener is attached only after the saved value has been
     * applied.
     */
    private fun initWidthSlider() {
        val savedWidth = Utils.getFloat(
            context,
            "DRAW_WIDTH",
            10f
        )
        // widthSlider carries the stroke width, defaulting to 10. circleLarge previews it by
        // using the width as its radius.
        mainBinding?.widthSlider?.value = savedWidth
        mainBinding?.drawView?.setStrokeWidth(savedWidth)
        mainBinding?.circleLarge?.setCircleRadius(savedWidth)
        mainBinding?.widthSlider?.addOnChangeListener { slider, value, fromUser ->
            applyStrokeWidth(slider, value, fromUser)
        }

    }
    /**
     * Updates the stroke width and the circleLarge radius on every change, but saves DRAW_WIDTH
     * only for changes made by the user.
     */
    private fun applyStrokeWidth(slider: Slider,value: Float,fromUser: Boolean) {
        mainBinding?.drawView?.setStrokeWidth(value)
        mainBinding?.circleLarge?.setCircleRadius(value)
        if (fromUser) {
            Utils.putFloat(
                context,
                "DRAW_WIDTH",
                value
            )
        }
    }

    private fun setupClickListeners() {
        // circleSmall previews opacity only, so its radius is fixed at 100 while circleLarge
        // follows the width.
        mainBinding?.circleSmall?.setCircleRadius(100f)

        mainBinding?.eraserButton?.setOnClickListener { view: View -> onEraserClick(view) }
        mainBinding?.eraserButton?.setOnLongClickListener { view: View -> onClearLongClick(view) }

        mainBinding?.widthButton?.setOnClickListener { view: View -> onWidthToolClick(view) }
        mainBinding?.opacityButton?.setOnClickListener { view: View ->
            onOpacityToolClick(
                view
            )
        }
        mainBinding?.paletteButton?.setOnClickListener { view: View ->
            onPaletteToolClick(
                view
            )
        }

        // The draw view's background starts transparent on every initComponents run. The saved
        // DRAW_BACKGROUND_COLOR is read only by onBackgroundColorClick, to preselect the dialog.
        mainBinding?.drawView?.setBgColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        mainBinding?.backgroundColorButton?.setOnClickListener { view: View ->
            onBackgroundColorClick(
                view
            )
        }

        mainBinding?.undoButton?.setOnClickListener { view: View -> onUndoClick(view) }
        mainBinding?.redoButton?.setOnClickListener { view: View -> onRedoClick(view) }
        mainBinding?.clearAllButton?.setOnClickListener { view: View -> onClearAllClick(view) }
        mainBinding?.resetDrawingButton?.setOnClickListener { view: View -> onResetDrawingClick(view) }
        mainBinding?.toolsHandle?.setOnClickListener { view: View -> onBottomSheetToggleClick(view) }
    }

    /**
     * Uses the same 14-color chooser as onCustomColorClick, preselected from DRAW_BACKGROUND_COLOR
     * with white as the fallback. The picked color goes to drawView's background and is saved.
     */
    private fun onBackgroundColorClick(view: View) {
        val c = Utils.getInt(
            context,
            "DRAW_BACKGROUND_COLOR",
            Color.WHITE
        )
        val colors = intArrayOf(
            Color.BLACK,
            ContextCompat.getColor(requireContext(), 2131100520),
            ContextCompat.getColor(requireContext(), 2131100521),
            ContextCompat.getColor(requireContext(), 2131100531),
            Color.BLUE,
            Color.CYAN,
            Color.DKGRAY,
            Color.GRAY,
            Color.GREEN,
            Color.LTGRAY,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
        )

        MaterialDialog(requireContext()).show {
            title(2131951852)
            colorChooser(
                colors = colors,
                initialSelection = c,
                allowCustomArgb = true,
                showAlphaSelector = true,
            ){ dialog, color ->
                mainBinding?.drawView?.setBgColor(color)
                Utils.putInt(
                    context,
                    "DRAW_BACKGROUND_COLOR",
                    color
                )
            }

            positiveButton(android.R.string.ok)
            negativeButton(android.R.string.cancel)
        }
    }
    /**
     * Calls drawView's n(), collapses the panel and asks the host to switch content. The cast
     * assumes the host activity is MainActivity.
     */
    private fun onUndoClick(view: View) {
        mainBinding?.drawView?.n()
        slideView(mainBinding?.toolsLayout,false)
        (baseActivity as MainActivity).switchMainContent()
    }
    /**
     * Same as onUndoClick but calls i() on drawView.
     */
    private fun onRedoClick(view: View) {
        mainBinding?.drawView?.i()
        slideView(mainBinding?.toolsLayout,false)
        (baseActivity as MainActivity).switchMainContent()
    }
    /**
     * drawView's g() runs only after OK is confirmed. Unlike the long press on the eraser, this
     * does not collapse the panel.
     */
    private fun onClearAllClick(view: View) {
        MaterialDialog(requireContext()).show {
            title(2131951930)
            message(2131951931)
            positiveButton(android.R.string.ok) {
                mainBinding?.drawView?.g()
            }
            negativeButton(android.R.string.cancel)
        }
    }
    /**
     * drawView's j() and the panel collapse run only after OK is confirmed.
     */
    private fun onResetDrawingClick(view: View) {
        MaterialDialog(requireContext()).show {
            title(2131951964)
            message(2131951965)
            positiveButton(android.R.string.ok) {
                mainBinding?.drawView?.j()
                slideView(mainBinding?.toolsLayout,false)
            }
            negativeButton(android.R.string.cancel)
        }

    }
    private fun onBottomSheetToggleClick(view: View) {
        // From hidden (112dp) it slides to collapsed (56dp). From collapsed or open it slides to
        // hidden. During an animation translationY matches none of these values, so the tap is
        // ignored.
        if(mainBinding?.toolsLayout?.translationY == dpToPx(112)) {
            animateSlide(mainBinding?.toolsLayout, true)
        } else if(mainBinding?.toolsLayout?.translationY == dpToPx(56) || mainBinding?.toolsLayout?.translationY == dpToPx(0)) {
            animateSlide(mainBinding?.toolsLayout, false)
        }
    }
    /**
     * Calls drawView's m() and then sets the eraser button's selected state from h(), so the
     * button follows the draw view's state instead of toggling on its own.
     */
    private fun onEraserClick(view: View) {
        mainBinding?.drawView?.m()
        mainBinding?.eraserButton?.isSelected = mainBinding?.drawView?.h()!!
        slideView(mainBinding?.toolsLayout,false)
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The order matters: the binding must exist before initComponents reads it, and
        // registerOwner sets the callback before any listener is attached.
        initBinding()
        setupNoop()
        registerOwner()
        initEmptyHook()
        initComponents()
    }

    override fun onResume() {
        super.onResume()
        // Hides adLayout when remove_ads is set. Nothing here shows it again, so once hidden it
        // stays hidden while this view exists.
        val removeAds = Utils.getBoolean(context, "remove_ads", false)
        Logger.log("removeAds : " +removeAds)
        if(removeAds){
            mainBinding?.adLayout?.visibility = View.GONE
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRefresh() {}

    /**
     * Deselects the drawing button, locks drawView and hides the tools panel. Board loading and
     * onResetConfirmClick both use it to return to the locked state.
     */
    fun resetDrawView() {
        mainBinding?.drawingButton?.isSelected = false
        mainBinding?.drawView?.setLock(true)
        mainBinding?.toolsLayout?.visibility = View.GONE // 도구 패널 가리기
    }
    fun onRemoveAdsClick(view: View) {
        (baseActivity as MainActivity).onClickRemoveAds(view)
    }
    fun onResetConfirmClick(view: View) {
        // Does nothing if the fragment has no context. After OK, it calls drawView's j(), resets
        // players and equipment, locks the drawing and switches the host's content.
        context?.let { ctx ->
            MaterialDialog(ctx).show {
                message(2131951955)
                cancelable(true)
                positiveButton(android.R.string.ok) {
                    mainBinding?.drawView?.j()
                    mainBinding?.touchView?.resetPlayer()
                    mainBinding?.touchView?.resetEquipment()

                    resetDrawView()
                    (baseActivity as MainActivity).switchMainContent()
                }
                negativeButton(android.R.string.cancel)
            }
        }
    }
    fun onSettingClick(view: View) {
        (baseActivity as MainActivity).onClickSetting(view)
    }
    fun onShareClick(view: View){
        // Posting to boardLayout delays the capture until the view's pending layout and drawing
        // have run.
        mainBinding?.boardLayout?.post(Runnable { this.shareBoardBitmap() })
    }
    fun onLockToggle(view: View) {
        // new is the state being switched to. Selecting unlocks drawing, shows the panel and
        // animates it to the collapsed 56dp position. Deselecting locks drawing and hides the
        // panel. The final line flips isSelected to match new.
        val new = !view.isSelected
        if (new) {
            mainBinding?.drawView?.setLock(false)
            mainBinding?.toolsLayout?.visibility = View.VISIBLE // 도구 패널 표시
            animateSlide(mainBinding?.toolsLayout, true)
        } else {
            mainBinding?.drawView?.setLock(true)
            mainBinding?.toolsLayout?.visibility = View.GONE // 도구 패널 가리기
        }
        view.isSelected = !view.isSelected
    }
    fun onSecondInputDialogClick(view: View) {
        // Starts with an empty name field. The keyboard is opened for the field inside the show
        // block, so it comes up together with the dialog.
        val inputDialog = TextInputDialog(requireContext())
        MaterialDialog(requireContext()).show {
            title(2131951859)
            customView(view = inputDialog, scrollable = true, horizontalPadding = true)
            positiveButton(android.R.string.ok) {
                //보드 저장
                val title = inputDialog.getText()
                // The save chain stores the whole board (players, equipment, settings, drawing)
                // as a new row under the typed name. selectedBoardInfo is not touched.
                SaveCopyDialogAction(BoardInfo(title, null), this@MainFragment, it).invoke(it)
            }
            negativeButton(android.R.string.cancel) {}
            Utils.showKeyboard(requireContext(), inputDialog.binding?.inputEditText!!)
        }
    }
    fun onNavigateClick(view: View) {
        var bundle = Bundle()
        // Opens the board destination with an empty bundle. Board results are handled by the
        // REQUEST_BOARD_LIST listener registered in initComponents.
        findNavController().navigate(R.id.nav_board, bundle)
    }
    fun onInputDialogClick(view: View) {
        // The name field is prefilled from selectedBoardInfo, or left empty when that is null.
        val inputDialog: TextInputDialog = TextInputDialog(requireContext(), selectedBoardInfo?.name)

        MaterialDialog(requireContext()).show {
            title(2131951857)
            customView(view = inputDialog, scrollable = true, horizontalPadding = true)
            positiveButton(android.R.string.ok) {
                //보드 저장
                val title = inputDialog.getText()

                // The save chain writes the whole board over the selected board's row under the
                // typed name. This path requires a board to have been chosen from the list.
                SaveBoardDialogAction(BoardInfo(title, null), this@MainFragment, it).invoke(it)

            }
            negativeButton(android.R.string.cancel) {}
            Utils.showKeyboard(requireContext(), inputDialog.binding?.inputEditText!!)
        }
    }
    /**
     * Shows the status bar and hides the bottom bar, the same pair the board loader sets for any
     * mode other than 1.
     */
    fun onGroundPanelShow(view: View) {
        mainBinding?.statusLayout?.visibility = View.VISIBLE
        mainBinding?.bottomLayout?.visibility = View.GONE
    }
    fun onBallToggleClick(view: View) {
        // Reads the button's current state before flipping it. Turning the ball off also clears
        // EQUIPMENT_LIST_INFO_JSON, so saved equipment placements are dropped. touchView then
        // reloads its settings from these values.
        if(!view.isSelected){
            Utils.putBoolean(
                context,
                "IS_VISIBLE_BALL",
                true
            )
        }else{
            Utils.putBoolean(
                context,
                "IS_VISIBLE_BALL",
                false
            )
            Utils.putString(
                context,
                "EQUIPMENT_LIST_INFO_JSON",
                ""
            )
        }
        view.isSelected = !view.isSelected
        mainBinding?.touchView?.refreshSettingInfo()
    }

    /**
     * Board color comes from BOARD_BACKGROUND_COLOR, falling back to a color resource. HOCKEY_TYPE
     * and GROUND_STYLE_TYPE are pushed into boardView, with 0 for each when unset.
     */
    fun initBoardBackground() {
        val defaultColor = ContextCompat.getColor(requireContext(), 2131099723)
        val backgroundColor = Utils.getInt(requireContext(), "BOARD_BACKGROUND_COLOR", defaultColor)
        mainBinding?.boardBackground?.setBackgroundColor(backgroundColor)
        val hockeyType = Utils.getInt(context, "HOCKEY_TYPE", 0)
        mainBinding?.boardView?.hockeyType = hockeyType
        val groundStyleType = Utils.getInt(context, "GROUND_STYLE_TYPE", 0)
        mainBinding?.boardView?.groundStyleType = groundStyleType
    }

    /**
     * Reloads touchView settings first, then the background and the puck and ball buttons, so the
     * board reflects settings changed elsewhere without recreating the fragment.
     */
    fun refreshBoard() {
        mainBinding?.touchView?.refreshSettingInfo()
        initBoardBackground()
        val hockeyType = Utils.getInt(context, "HOCKEY_TYPE", 0)
        if (hockeyType == 0) {
            mainBinding?.puckButton?.visibility = View.VISIBLE
            mainBinding?.ballButton?.visibility = View.GONE
        } else {
            mainBinding?.puckButton?.visibility = View.GONE
            mainBinding?.ballButton?.visibility = View.VISIBLE
        }
        val isVisibleBall = Utils.getBoolean(context, "IS_VISIBLE_BALL", false)
        mainBinding?.puckButton?.isSelected = isVisibleBall
        mainBinding?.ballButton?.isSelected = isVisibleBall
    }

    fun initLineTypeButtons() {
        // Any value other than 0 or 1 leaves both buttons' selected states as they were, but is
        // still passed to drawView's setLineType.
        val lineType = Utils.getInt(context, "DRAW_LINE_TYPE", 0)
        if (lineType == 0) {
            mainBinding?.dashedLineButton?.isSelected = true
            mainBinding?.solidLineButton?.isSelected = false
        } else if (lineType == 1) {
            mainBinding?.dashedLineButton?.isSelected = false
            mainBinding?.solidLineButton?.isSelected = true
        }
        mainBinding?.drawView?.setLineType(lineType)
        mainBinding?.toolButton?.setOnClickListener { view: View -> onLineTypeToolClick(view) }
        mainBinding?.dashedLineButton?.setOnClickListener { view: View -> onDashedLineClick(view) }
        mainBinding?.solidLineButton?.setOnClickListener { view: View -> onSolidLineClick(view) }
    }

}
