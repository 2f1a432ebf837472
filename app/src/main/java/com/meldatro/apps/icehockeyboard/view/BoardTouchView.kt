/*
 * Draws each team's players as coloured circles and the ball as a bitmap on top of this layout's
 * child views, lets the user drag them, and saves both lists as JSON strings under
 * PLAYER_LIST_INFO_JSON and EQUIPMENT_LIST_INFO_JSON. onMeasure derives sizeWidthRate and
 * sizeHeightRate from the reference size in BoardSizeHolder, then rebuilds both lists through
 * initPlayer and initEquipment. dispatchDraw multiplies stored centres by those rates, and
 * dragging divides by them, so stored coordinates stay in the reference scale. A touch-down picks
 * the topmost item under the finger and moves it to the end of its list, so it draws last; MOVE
 * drags it, and UP or CANCEL saves both lists and clamps positions. In viewMode the lists are not
 * reloaded, and colour, size, label type and name visibility come from public fields set by the
 * caller instead of stored settings.
 */
package com.meldatro.apps.icehockeyboard.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.EquipmentInfoData
import com.meldatro.apps.icehockeyboard.data.PlayerInfoData
import com.fasterxml.jackson.core.type.TypeReference

import common.utils.JsonHelper
import common.utils.Utils

import constants.PrefKeys
import board.BoardSizeHolder
import util.StringUtils

import logging.Logger

import playerinfo.PlayerInfoView

import kotlin.math.pow

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

/**
 *  BoardTouchView
 *  보드위에 선수 처리 뷰
 */

class BoardTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Gap between the finger and the item's drawn centre at ACTION_DOWN, in drawn pixels. Dragging
     * keeps this gap, so the item does not jump to centre under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Time of the last UP or CANCEL, in milliseconds. A DOWN on the same item within MAX_DURATION
     * of it counts as a double tap.
     */
    var lastUpTime = 0L
    /**
     * The player hit by the previous DOWN. It is compared with == to the newly hit player to
     * detect a double tap; selectEquipmentInfoData plays the same role for the ball.
     */
    var selectPlayerInfoData: PlayerInfoData? = null
    var selectEquipmentInfoData: EquipmentInfoData? = null
    /**
     * When true, onTouchEvent returns false at once, so nothing can be picked, moved or saved by
     * touch.
     */
    var lock = false
    /**
     * Set only through setViewMode. When true, initPlayer and initEquipment leave the lists
     * untouched, and dispatchDraw reads colours, size and label options from the public fields
     * rather than the stored settings.
     */
    private var viewMode = false
    /**
     * Loaded once in initPaints. dispatchDraw uses ballBitmapOne for type "ball1" and
     * ballBitmapTwo for any other type, dereferencing both with !!.
     */
    private var ballBitmapOne: Bitmap? = null
    private var ballBitmapTwo: Bitmap? = null
    /**
     * Destination square for the ball bitmap, replaced for each item in dispatchDraw.
     */
    private var equipmentBounds = RectF()

    /**
     * Index of the dragged item, or -1 when none. DOWN sets it to the last index, because the hit
     * item is moved to the end of its list; UP or CANCEL resets both indices.
     */
    var playerTouchIndex = -1
    var equipmentTouchIndex = -1

    /**
     * View content size divided by the reference board size, set in onMeasure. For example, a 1080
     * px wide view over a 720 px reference gives 1.5. Only the width rate scales radii and text,
     * so circles stay round when the two rates differ.
     */
    var sizeWidthRate = 1.0f
    var sizeHeightRate = 1.0f

    /**
     * viewPlayerViewType, boardBackgroundColor and playerSize are read only in viewMode, in place
     * of the stored PLAYER_VIEW_TYPE, BOARD_BACKGROUND_COLOR and PLAYER_SIZE settings. playerSize
     * is in dp and goes through the same dp conversion.
     */
    var viewPlayerViewType = 0
    var boardBackgroundColor = 0
    var playerSize = 0f

    /**
     * Content size without padding, set in onMeasure. Start positions, the ball's centre and the
     * limits in keepInBounds are all taken from it.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * List order is drawing order: later entries are painted over earlier ones. Touch tests walk
     * from the end, so the player drawn on top is hit first.
     */
    val playerList: MutableList<PlayerInfoData> = mutableListOf()
    val equipmentList: MutableList<EquipmentInfoData> = mutableListOf()

    private val playerCirclePaint = Paint()
    private val playerBorderPaint = Paint()

    /**
     * A var because dispatchDraw points it at teamATextPaint or teamBTextPaint for every player.
     * After the first draw it is one of those two paints, not the instance set up in initPaints.
     */
    private var numberTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val teamATextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val teamBTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val nameTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)


    /**
     * Largest gap in milliseconds between the last UP and a new DOWN on the same item for the DOWN
     * to count as a double tap.
     */
    val MAX_DURATION = 150
    /**
     * Base text sizes in sp. dispatchDraw scales each by sizeWidthRate and adds the player size in
     * pixels.
     */
    private val playerTextSize = 17f
    private val nameTextSize = 15f
    /**
     * Read only in viewMode, instead of the IS_PLAYER_NAME setting.
     */
    var viewIsPlayerName = true

    /**
     * Paints and bitmaps must exist before the first dispatchDraw, which dereferences the bitmaps
     * with !!.
     */
    init {
        initPaints()
    }


    /**
     * Takes the spec sizes as they are, whatever the measure mode, so the view fills the space its
     * parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)

        //보드 판이 변경 되었을때
        if (viewWidth != measuredWidth || viewHeight != measuredHeight) {
            // Stored sizes exclude padding. Everything that places or clamps items uses these
            // content sizes.
            viewWidth = measuredWidth - paddingLeft - paddingRight
            viewHeight = measuredHeight - paddingTop - paddingBottom

            Logger.log("mViewWidth : $viewWidth, mViewHeight : $viewHeight")
            Logger.log("widthPixels : ${BoardSizeHolder.getDisplayMetrics()?.widthPixels}")

            // A reference width of 0 means no reference is set yet. The first view measured then
            // becomes the reference and gets rates of 1.0, and later boards of another size scale
            // against it.
            if (BoardSizeHolder.getBoardSize().width == 0){
                BoardSizeHolder.setBoardSize(Size(viewWidth, viewHeight))
            }

            // Example: a 1000×600 reference and an 800×480 view give rates of 0.8 and 0.8.
            sizeWidthRate = viewWidth.toFloat() / BoardSizeHolder.getBoardSize().width.toFloat()
            sizeHeightRate = viewHeight.toFloat() / BoardSizeHolder.getBoardSize().height.toFloat()

            Logger.log("BoardTouchView sizeWidthRate : $sizeWidthRate, sizeHeightRate : $sizeHeightRate")

            //초기화
            initPlayer()
            // Both lists are rebuilt here, after initPlayer, because the rates and radius have
            // just changed. Neither call invalidates; the coming layout pass draws the result.
            initEquipment()
        }
    }

    /**
     * Clamps every player and ball centre into [radius, viewWidth − radius] horizontally and
     * [radius, viewHeight − radius] vertically. Stored coordinates are compared directly with the
     * content size. It runs at the end of every UP or CANCEL.
     */
    private fun keepInBounds() {
        val sizeDp = Utils.dpToPx(getContext(), Utils.getFloat(getContext(), "PLAYER_SIZE", 0f))
        val dp20 = Utils.dpToPx(getContext(), 20f)
        // The item radius: (PLAYER_SIZE dp + 20 dp) × sizeWidthRate. With PLAYER_SIZE 10, density 2
        // and rate 1, that is (20 + 40) × 1 = 60 px.
        val radius = (sizeDp + dp20) * sizeWidthRate
        var isChange = false

        for (it in playerList) {
            val centerX = it.circleX
            val centerY = it.circleY

            if (centerX < radius) {
                it.circleX = radius
                isChange = true
            } else if (centerX > (this.viewWidth - radius)) {
                it.circleX = (this.viewWidth - radius)
                isChange = true
            }

            if (centerY < radius) {
                it.circleY = radius
                isChange = true
            } else if (centerY > (this.viewHeight - radius)) {
                it.circleY = (this.viewHeight - radius)
                isChange = true
            }
        }

        // The ball uses the same radius and limits as the players.
        for (it in equipmentList) {
            val centerX = it.circleX
            val centerY = it.circleY

            if (centerX < radius) {
                it.circleX = radius
                isChange = true
            } else if (centerX > (this.viewWidth - radius)) {
                it.circleX = (this.viewWidth - radius)
                isChange = true
            }

            if (centerY < radius) {
                it.circleY = radius
                isChange = true
            } else if (centerY > (this.viewHeight - radius)) {
                it.circleY = (this.viewHeight - radius)
                isChange = true
            }
        }

        // Redraws only when at least one centre was moved.
        if (isChange) {
            invalidate()
        }
    }

    /**
     * Sets the base style of every paint. The fill colour is set per player in dispatchDraw, the
     * border is a 5 px stroke, and the text paints start as bold white text with a black shadow.
     * dispatchDraw later overwrites the text colours, shadows and sizes on each draw.
     */
    private fun initPaints() {
        playerCirclePaint.apply {
            color = context.getColor(R.color.player_circle)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        playerBorderPaint.apply {
            color = context.getColor(R.color.color_border)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 5f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        numberTextPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(getContext(), playerTextSize)
            color = ContextCompat.getColor(getContext(), android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.black))
        }

        teamATextPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(getContext(), playerTextSize)
            color = ContextCompat.getColor(getContext(), android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.black))
        }

        teamBTextPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(getContext(), playerTextSize)
            color = ContextCompat.getColor(getContext(), android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.black))
        }

        nameTextPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(getContext(), nameTextSize)
            color = ContextCompat.getColor(getContext(), android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.black))
        }

        ballBitmapOne = Utils.getBitmap(getContext(), R.drawable.ball_one)
        ballBitmapTwo = Utils.getBitmap(getContext(), R.drawable.ball_two)
    }

    /**
     * Outside viewMode, replaces equipmentList with the saved list if its JSON is non-empty.
     * Otherwise it places one ball at the centre when IS_VISIBLE_BALL is set, or leaves the list
     * empty. In viewMode it changes nothing. Pass isInvalidate = true to redraw afterwards.
     */
    fun initEquipment(isInvalidate: Boolean = false) {
        val sizeDp = Utils.dpToPx(getContext(), Utils.getFloat(getContext(), "PLAYER_SIZE", 0f))
        val dp20 = Utils.dpToPx(getContext(), 20f)
        val radius = (sizeDp + dp20) * sizeWidthRate
        val ballVisible = Utils.getBoolean(getContext(), "IS_VISIBLE_BALL", false)
        val equipmentInfoJson = Utils.getString(getContext(), "EQUIPMENT_LIST_INFO_JSON", "")
        Logger.log("## equipmentInfoJson : $equipmentInfoJson")

        // Saved JSON takes precedence over IS_VISIBLE_BALL: a non-empty string loads the saved
        // list even when the ball setting is off.
        if (!TextUtils.isEmpty(equipmentInfoJson) && !viewMode) {
            try {
                // The list is cleared before parsing. A parse error lands in the catch, and so
                // does a null result, through the !! below; either way the list is left empty.
                equipmentList.clear()

                val equipmentListInfoType =
                    object : TypeReference<List<EquipmentInfoData>>() {}
                val equipmentTempList = JsonHelper.getInstance()?.fromJson(equipmentInfoJson, equipmentListInfoType)

                // Each loaded item's type is derived again from HOCKEY_TYPE, 0 giving "ball1" and
                // any other value "ball2". A saved board therefore shows the ball of the current
                // hockey type.
                equipmentTempList?.forEach {
                    it.type = when (Utils.getInt(getContext(), "HOCKEY_TYPE", 0)) {
                        0 -> {
                            "ball1"
                        }
                        else -> {
                            "ball2"
                        }
                    }
                }
                equipmentList.addAll(equipmentTempList!!)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (!viewMode) {
                equipmentList.clear()
                if (ballVisible) {
                    // The new ball sits at the centre of the content area, with the same radius
                    // formula as the players.
                    val centerX = (this.viewWidth / 2f)
                    val centerY = (this.viewHeight / 2f)
                    val type = when (Utils.getInt(getContext(), "HOCKEY_TYPE", 0)) {
                        0 -> {
                            "ball1"
                        }
                        else -> {
                            "ball2"
                        }
                    }

                    val data = EquipmentInfoData(
                        System.nanoTime(),
                        type,
                        centerX,
                        centerY,
                        radius)

                    equipmentList.add(data)

                } else {
                    equipmentList.clear()
                }
            }
        }

        // onMeasure uses the default of false, since the layout pass draws anyway;
        // refreshSettingInfo passes true.
        if (isInvalidate) {
            invalidate()
        }
    }

    /**
     * Drawing after super puts the items over the child views. All players are drawn first, then
     * all balls, so a ball always covers a player it overlaps.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // The board colour chooses the name style: white text with a black shadow on a dark board,
        // black text with a white shadow on a light one. viewMode uses boardBackgroundColor
        // instead of the setting.
        val defaultBackgroundColor = ContextCompat.getColor(getContext(), R.color.board_background)     //배경
        val backgroundColor = Utils.getInt(getContext(), "BOARD_BACKGROUND_COLOR", defaultBackgroundColor)

        if (Utils.isDarkColor(if (viewMode) boardBackgroundColor else backgroundColor)) {
            nameTextPaint.color = Color.WHITE
            nameTextPaint.setShadowLayer(1.5f, 2f, 2f, Color.BLACK)
        } else {
            nameTextPaint.color = Color.BLACK
            nameTextPaint.setShadowLayer(1.5f, 2f, 2f, Color.WHITE)
        }

        Logger.log("dispatchDraw : $playerList")

        for (data in playerList) {
            // The fill comes from the team colour settings outside viewMode (team 0 uses A, any
            // other value uses B), and from the player's own color field in viewMode.
            if (!viewMode) {
                if (data.team == 0) {
                    //TeamA
                    val defaultColor = ContextCompat.getColor(getContext(), R.color.color_A)     //기본 Team A 색
                    val colorA = Utils.getInt(getContext(), "TEAM_A_PLAYER_COLOR", defaultColor)
                    playerCirclePaint.color = colorA

                } else {
                    //TeamB
                    val defaultColor = ContextCompat.getColor(getContext(), R.color.color_B)     //기본 Team B 색
                    val colorB = Utils.getInt(getContext(), "TEAM_B_PLAYER_COLOR", defaultColor)
                    playerCirclePaint.color = colorB
                }
            } else {
                playerCirclePaint.color = data.color
            }

            // Radius = (size dp + 20 dp) in pixels × sizeWidthRate, the same formula used for hit
            // tests and clamping.
            var getSizeDp = Utils.getFloat(getContext(), "PLAYER_SIZE", 0f)
            if (viewMode) {
                getSizeDp = playerSize
            }
            val sizeDp = Utils.dpToPx(getContext(), getSizeDp)
            val dp20 = Utils.dpToPx(getContext(), 20f)
            val mainRadius = (sizeDp + dp20) * sizeWidthRate

            // Drawn centre = stored centre × rates. For example, stored (400, 300) with rates 1.5
            // and 1.2 is drawn at (600, 360).
            val x = data.circleX * sizeWidthRate
            val y = data.circleY * sizeHeightRate

            // Fill and outline share a centre and radius. The outline is white on a dark board and
            // black on a light one.
            canvas.drawCircle(x, y, mainRadius, playerCirclePaint)

            //배경
            val defaultBackgroundColor = ContextCompat.getColor(getContext(), R.color.board_background)     //배경
            val backgroundColor = Utils.getInt(getContext(), "BOARD_BACKGROUND_COLOR", defaultBackgroundColor)

            //원형 테두리
            playerBorderPaint.color = Color.WHITE
            if (!Utils.isDarkColor(if (viewMode) boardBackgroundColor else backgroundColor)) {
                playerBorderPaint.color = Color.BLACK
            }

            //외곽 그리기용
            canvas.drawCircle(x, y, mainRadius, playerBorderPaint)

            // Label colour follows the player's own color field, even outside viewMode where the
            // fill comes from the settings. A player on its own team with a dark color gets white
            // text and a black shadow, and every other case gets black text and a white shadow.
            // Both team paints are reset on every iteration.
            if (data.team == 0 && Utils.isDarkColor(data.color)) {
                teamATextPaint.color = context.getColor(android.R.color.white)
                teamATextPaint.setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.black))
            } else {
                teamATextPaint.color = context.getColor(android.R.color.black)
                teamATextPaint.setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.white))
            }

            if (data.team == 1 && Utils.isDarkColor(data.color)) {
                teamBTextPaint.color = context.getColor(android.R.color.white)
                teamBTextPaint.setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.black))
            } else {
                teamBTextPaint.color = context.getColor(android.R.color.black)
                teamBTextPaint.setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(getContext(), android.R.color.white))
            }

            // Team 0 uses teamATextPaint and any other team uses teamBTextPaint.
            numberTextPaint = if (data.team == 0) {
                teamATextPaint
            } else {
                teamBTextPaint
            }

            //숫자 or 포지션
            numberTextPaint.textSize = Utils.spToPx(
                getContext(),
                playerTextSize
            ) * sizeWidthRate + sizeDp
            // Text size is the base sp size in pixels × sizeWidthRate + the player size in pixels,
            // so bigger circles get bigger labels. The layout is 1000 px wide and centre-aligned,
            // so its width is 1000, and translating by x − 500 puts the centred text on the
            // circle's centre.
            val textWidth = 1000
            val number = data.number.toString()
            val position = data.position

            // PLAYER_VIEW_TYPE 1 shows the position; 0 and any other value show the number.
            var playerViewType = Utils.getInt(getContext(), "PLAYER_VIEW_TYPE", 0)
            if (viewMode) {
                playerViewType = viewPlayerViewType
            }

            val text: String = when (playerViewType) {
                0 -> {
                    number
                }

                1 -> {
                    position.toString()
                }

                else -> {
                    number
                }
            }

            // The layout is limited to a single line, with padding included and a line-spacing
            // multiplier of 1.2.
            val builder = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                numberTextPaint,
                textWidth
            ).setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(
                    0.0f,
                    1.2f
                )
                .setIncludePad(true)
                .setMaxLines(1)

            val staticLayoutText = builder.build()
            // save and restore confine the translation to this label.
            canvas.save()
            // The label's middle is placed on the centre, raised by 1 dp × sizeHeightRate.
            canvas.translate(
                x - (staticLayoutText.width / 2),
                y - (staticLayoutText.height / 2) - Utils.dpToPx(getContext(), 1f) * sizeHeightRate
            )
            staticLayoutText.draw(canvas)
            canvas.restore()

            // Names show when IS_PLAYER_NAME is set (default true), or when viewIsPlayerName is
            // set in viewMode.
            var isPlayerName = Utils.getBoolean(getContext(), "IS_PLAYER_NAME", true)
            if (viewMode) {
                isPlayerName = viewIsPlayerName
            }

            if (isPlayerName) {
                //선수 이름
                nameTextPaint.textSize = Utils.spToPx(
                    getContext(),
                    nameTextSize   //숫자/이름 사이즈
                ) * sizeWidthRate + sizeDp

                // Uses the same size formula with the 15 sp base. The name layout's top sits
                // mainRadius below the centre, at the bottom edge of the circle, and is centred
                // horizontally the same way as the number.
                val nameText = data.name
                val nameBuilder = StaticLayout.Builder.obtain(
                    nameText,
                    0,
                    nameText.length,
                    nameTextPaint,
                    textWidth
                ).setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(
                        0.0f,
                        1.2f
                    )
                    .setIncludePad(true)
                    .setMaxLines(1)

                val nameStaticLayoutText = nameBuilder.build()
                canvas.save()
                canvas.translate(
                    x - (nameStaticLayoutText.width / 2),
                    y + mainRadius         //반지름만큼 원 아래를 기준으로 하게된다.
                )

                nameStaticLayoutText.draw(canvas)
                canvas.restore()
            }
        }

        // Each ball is a square of side 2 × radius around its drawn centre, and the whole bitmap
        // is scaled into it. The radius and rates are the same as for players.
        for (data in equipmentList) {
            //원형 반지름
            var getSizeDp = Utils.getFloat(getContext(), "PLAYER_SIZE", 0f)
            if (viewMode) {
                getSizeDp = playerSize
            }
            val sizeDp = Utils.dpToPx(getContext(), getSizeDp)
            val dp20 = Utils.dpToPx(getContext(), 20f)
            val mainRadius = (sizeDp + dp20) * sizeWidthRate

            equipmentBounds = RectF()
            equipmentBounds.left = data.circleX * sizeWidthRate - mainRadius
            equipmentBounds.top = data.circleY * sizeHeightRate - mainRadius
            equipmentBounds.right = equipmentBounds.left + (mainRadius * 2f)
            equipmentBounds.bottom = equipmentBounds.top + (mainRadius * 2f)

            // "ball1" selects the first bitmap; any other type selects the second.
            if (data.type == "ball1") {
                canvas.drawBitmap(ballBitmapOne!!, null, equipmentBounds, null)
            } else {
                canvas.drawBitmap(ballBitmapTwo!!, null, equipmentBounds, null)
            }
        }
    }


    /**
     * Outside viewMode, rebuilds playerList. With saved JSON it keeps at most TEAM_A_PLAYER_COUNT
     * team-0 and TEAM_B_PLAYER_COUNT team-1 players, then creates default players for the missing
     * slots. Without JSON it builds both teams from defaults. With isInvalidate it also recolours
     * loaded players from the current team colour settings and redraws.
     */
    fun initPlayer(isInvalidate: Boolean = false) {
        Logger.log("initPlayer")
        val sizeDp = Utils.dpToPx(getContext(), Utils.getFloat(getContext(), "PLAYER_SIZE", 0f))
        val dp20 = Utils.dpToPx(getContext(), 20f)
        val radius = (sizeDp + dp20) * sizeWidthRate
        val positionArray = context.resources.getStringArray(R.array.player_position_array)
        val playerInfoJson = Utils.getString(getContext(), "PLAYER_LIST_INFO_JSON", "")

        Logger.log("## playerListInfoJson : $playerInfoJson")

        if (!TextUtils.isEmpty(playerInfoJson) && !viewMode) {
            // Cleared before parsing. A parse error, or a null result hitting the !! below, ends
            // in the catch with the list empty.
            playerList.clear()
            try {
                val playerListInfoType =
                    object : TypeReference<MutableList<PlayerInfoData>>() {}
                var playerTempList = JsonHelper.getInstance()?.fromJson(playerInfoJson, playerListInfoType)

                //정리
                if (playerTempList!!.size > 1) {
                    // Sorting by number before trimming keeps the lowest numbers. For example,
                    // with a count of 3 and saved team-A numbers 7, 2, 5 and 1, the players kept
                    // are 1, 2 and 5.
                    playerTempList.sortWith { thisData, thatData ->
                        compareValues(
                            thisData.number,
                            thatData.number
                        )
                    }
                }

                val teamAPlayerCount = Utils.getInt(
                    getContext(),
                    "TEAM_A_PLAYER_COUNT",
                    PrefKeys.defaultPlayerCount()
                )
                val teamBPlayerCount = Utils.getInt(
                    getContext(),
                    "TEAM_B_PLAYER_COUNT",
                    PrefKeys.defaultPlayerCount()
                )
                val playerAList = mutableListOf<PlayerInfoData>()
                val playerBList = mutableListOf<PlayerInfoData>()
                var teamAKept = 0
                var teamBKept = 0
                for (index in 0 until playerTempList.size) {
                    val playerInfoData = playerTempList[index]
                    // Recolouring covers every loaded player, including those dropped by the count
                    // check below.
                    if (isInvalidate) {
                        if (playerInfoData.team == 0) {
                            //TeamA
                            val defaultColor = ContextCompat.getColor(getContext(), R.color.color_A)     //기본 Team A 색
                            val colorA = Utils.getInt(getContext(), "TEAM_A_PLAYER_COLOR", defaultColor)
                            playerInfoData.color = colorA
                        } else {
                            //TeamB
                            val defaultColor = ContextCompat.getColor(getContext(), R.color.color_B)     //기본 Team B 색
                            val colorB = Utils.getInt(getContext(), "TEAM_B_PLAYER_COLOR", defaultColor)
                            playerInfoData.color = colorB
                        }
                    }

                    // Players whose team is neither 0 nor 1 are dropped.
                    if (playerInfoData.team == 0 && teamAPlayerCount > teamAKept) {
                        teamAKept++
                        playerAList.add(playerInfoData)
                    } else if (playerInfoData.team == 1 && teamBPlayerCount > teamBKept) {
                        teamBKept++
                        playerBList.add(playerInfoData)
                    }
                }

                //정리
                if (playerAList.size > 1) {
                    playerAList.sortWith { thisData, thatData ->
                        compareValues(
                            thisData.number,
                            thatData.number
                        )
                    }
                }

                if (playerBList.size > 1) {
                    playerBList.sortWith { thisData, thatData ->
                        compareValues(
                            thisData.number,
                            thatData.number
                        )
                    }
                }

                // After both teams are joined, sorting by uniqueKey restores drawing order. DOWN
                // gives the touched item a fresh nanoTime key and moves it last, so the most
                // recently touched player is drawn on top again after a reload.
                playerList.addAll(playerAList)    //Team A
                playerList.addAll(playerBList)    //Team B

                //정리
                if (playerList.size > 1) {
                    playerList.sortWith { thisData, thatData ->
                        compareValues(
                            thisData.uniqueKey,
                            thatData.uniqueKey
                        )
                    }
                }

                Logger.log("playerAList : $playerAList")
                Logger.log("playerBList : $playerBList")

                val playerName = context.getString(R.string.player_default_name)    //선수이름

                // TeamA: 부족한 인원만 추가
                var startX = (this.viewWidth / 2) - radius - (Utils.dpToPx(getContext(), 4f) * sizeWidthRate)
                // New players start 50 dp × sizeHeightRate above the bottom. Team A's x is left of
                // the middle by radius + 4 dp × rate, and Team B's is right of it by the same
                // amount. With viewWidth 1000, radius 60 and 4 dp = 8 px at rate 1, that gives 432
                // and 568. The width is halved with integer division, and every new player of a
                // team starts at that team's point.
                var startY = this.viewHeight - (Utils.dpToPx(getContext(), 50f) * sizeHeightRate)

                var defaultColor = ContextCompat.getColor(getContext(), R.color.color_A)     //기본 Team A 색
                var circleColor = Utils.getInt(getContext(), "TEAM_A_PLAYER_COLOR", defaultColor)

                // Only missing players are added, numbered from teamAKept + 1. With a count of 6 and 4
                // saved Team A players, players 5 and 6 are created.
                for (i in teamAKept until teamAPlayerCount) {
                    val no = i + 1
                    val data = PlayerInfoData(
                        System.nanoTime(),      //uniqueKey
                        "${playerName} ${no}",  //name
                        0,                      //team
                        no,                     //number
                        startX,
                        startY,
                        radius,               //radius
                        circleColor             //color
                    )


                    // Positions cycle through the resource array by index: with five positions,
                    // the sixth player gets the first one.
                    data.position = positionArray[i % positionArray.size]
                    playerList.add(data)
                }

                defaultColor = ContextCompat.getColor(getContext(), R.color.color_B)     //기본 Team B 색
                circleColor = Utils.getInt(getContext(), "TEAM_B_PLAYER_COLOR", defaultColor)

                // TeamB: 부족한 인원만 추가
                startX = (this.viewWidth / 2) + radius + (Utils.dpToPx(getContext(), 4f) * sizeWidthRate)
                // Team B's missing players reuse startY, with their own x and colour.
                for (i in teamBKept until teamBPlayerCount) {
                    val no = i + 1
                    val data = PlayerInfoData(
                        System.nanoTime(),      //uniqueKey
                        "${playerName} ${no}",  //name
                        1,                      //team
                        no,                     //number
                        startX,
                        startY,
                        radius,               //radius
                        circleColor             //color
                    )


                    data.position = positionArray[i % positionArray.size]
                    playerList.add(data)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // No saved JSON: both teams are built from defaults, numbered 1 to count, positioned
            // by index and stacked at the two start points. In viewMode nothing changes.
            if (!viewMode) {
                playerList.clear()
                val playerName = context.getString(R.string.player_default_name)    //선수이름

                var startX = (this.viewWidth / 2) - radius - (Utils.dpToPx(getContext(), 4f) * sizeWidthRate)
                val startY = this.viewHeight - (Utils.dpToPx(getContext(), 50f) * sizeHeightRate)
                var defaultColor = ContextCompat.getColor(getContext(), R.color.color_A)     //기본 Team A 색
                var circleColor = Utils.getInt(getContext(), "TEAM_A_PLAYER_COLOR", defaultColor)
                val teamAPlayerCount = Utils.getInt(
                    getContext(),
                    "TEAM_A_PLAYER_COUNT",
                    PrefKeys.defaultPlayerCount()
                )

                // A count of 0 or less creates no players for that team.
                for (i in 0 until teamAPlayerCount) {
                    val no = i + 1
                    val data = PlayerInfoData(
                        System.nanoTime(),      //uniqueKey
                        "${playerName} ${no}",  //name
                        0,                      //team
                        no,                     //number
                        startX,
                        startY,
                        radius,               //radius
                        circleColor             //color
                    )


                    data.position = positionArray[i % positionArray.size]
                    playerList.add(data)
                }

                defaultColor = ContextCompat.getColor(getContext(), R.color.color_B)     //기본 Team B 색
                circleColor = Utils.getInt(getContext(), "TEAM_B_PLAYER_COLOR", defaultColor)
                val teamBPlayerCount = Utils.getInt(
                    getContext(),
                    "TEAM_B_PLAYER_COUNT",
                    PrefKeys.defaultPlayerCount()
                )
                startX =
                    (this.viewWidth / 2) + radius + (Utils.dpToPx(getContext(), 4f) * sizeWidthRate)
                for (i in 0 until teamBPlayerCount) {
                    val no = i + 1
                    val data = PlayerInfoData(
                        System.nanoTime(),      //uniqueKey
                        "${playerName} ${no}",  //name
                        1,                      //team
                        no,                     //number
                        startX,
                        startY,
                        radius,               //radius
                        circleColor             //color
                    )


                    data.position = positionArray[i % positionArray.size]
                    playerList.add(data)
                }
            }

        }

        if (isInvalidate) {
            invalidate()
        }
    }

    /**
     * Returns true only for a DOWN that hits an item. Android then sends the rest of that gesture
     * here; a DOWN that hits nothing falls through to false and gets no further events for that
     * gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        Logger.log("onTouchEvent")
        if (lock) {
            return false
        }

        // Only DOWN, MOVE and UP (or CANCEL) are handled. Secondary-pointer actions match none of
        // these cases.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.log("ACTION_DOWN 2")
                // Hits are tested against the circles as onDraw draws them: scaled centres and the
                // radius from the current player size.
                val radius = (Utils.dpToPx(getContext(), Utils.getFloat(getContext(), "PLAYER_SIZE", 0f)) + Utils.dpToPx(getContext(), 20f)) * sizeWidthRate
                //장비
                for (i in equipmentList.indices.reversed()) {
                    // Balls are tested first, from the end of the list, so a ball lying over a
                    // player takes the touch.
                    val data = equipmentList[i]
                    val centerX = data.circleX * sizeWidthRate
                    val centerY = data.circleY * sizeHeightRate

                    // A hit needs the touch strictly inside the drawn radius: dx² + dy² < r². For
                    // a radius of 60 and a touch 30 right and 40 down from the centre, 900 + 1600
                    // = 2500 < 3600, so it hits.
                    if (((x - centerX).toDouble().pow(2.0) + (y - centerY).toDouble().pow(2.0)) < radius.toDouble().pow(2.0)) {
                        // The hit item gets a new uniqueKey and moves to the end of its list. It
                        // is then drawn on top, and the uniqueKey sort in initPlayer keeps that
                        // order after a reload.
                        equipmentList.removeAt(i)
                        data.uniqueKey = System.nanoTime()
                        equipmentList.add(data)
                        equipmentTouchIndex = equipmentList.size - 1

                        // Example: a drawn centre at (600, 360) touched at (620, 350) gives an
                        // offset of (20, −10). A finger moved to (700, 400) then puts the drawn
                        // centre at (680, 410).
                        touchOffsetX = event.x - centerX
                        touchOffsetY = event.y - centerY
                        Logger.log("gabX : $touchOffsetX, gabY : $touchOffsetY")

                        // A double tap needs the same item as the previous DOWN and at most 150 ms
                        // since the last UP. For the ball this calls onClickEquipmentInfo, which
                        // only logs.
                        if (System.currentTimeMillis() - lastUpTime <= MAX_DURATION && selectEquipmentInfoData == data) {
                            Logger.log("DOUBLE TAP")
                            onClickEquipmentInfo(data)
                        }

                        selectEquipmentInfoData = data
                        return true
                    }
                }

                //선수
                if (equipmentTouchIndex == -1) {
                    // Reached only when no ball was hit, since a ball hit returns above.
                    for (i in playerList.indices.reversed()) {
                        val data = playerList[i]
                        val centerX = data.circleX * sizeWidthRate
                        val centerY = data.circleY * sizeHeightRate
                        if (((x - centerX).toDouble().pow(2.0) + (y - centerY).toDouble().pow(2.0)) < radius.toDouble().pow(2.0)
                        ) {
                            playerList.removeAt(i)
                            data.uniqueKey = System.nanoTime()
                            playerList.add(data)
                            playerTouchIndex = playerList.size - 1

                            touchOffsetX = event.x - centerX
                            touchOffsetY = event.y - centerY
                            Logger.log("gabX : $touchOffsetX, gabY : $touchOffsetY")

                            // A double tap on a player opens the edit dialog. The DOWN still
                            // returns true, so the drag continues.
                            if (System.currentTimeMillis() - lastUpTime <= MAX_DURATION && selectPlayerInfoData == data) {
                                Logger.log("DOUBLE TAP")
                                showPlayerInfoDialog(data)
                            }

                            selectPlayerInfoData = data
                            return true
                        }
                    }
                }
            }

            // Drags whichever item DOWN picked. The gesture keeps arriving, because its DOWN
            // returned true.
            MotionEvent.ACTION_MOVE -> {
                Logger.log("ACTION_MOVE")
                if (playerTouchIndex != -1) {
                    //선수
                    moveSelectedPlayer(x, y, playerTouchIndex)
                }
                if (equipmentTouchIndex != -1) {
                    //장비
                    moveSelectedEquipment(x, y, equipmentTouchIndex)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Logger.log("ACTION_UP 2")
                // Ends the drag and records the time for double-tap detection. Both lists are then
                // written back, an empty list as "", and keepInBounds runs only after the save.
                lastUpTime = System.currentTimeMillis()
                playerTouchIndex = -1
                equipmentTouchIndex = -1

                if (!StringUtils.isEmpty(playerList)) {
                    val playerInfoJson = JsonHelper.getInstance()?.toJson(playerList)
                    Logger.log("## playerListInfoJson : $playerInfoJson")
                    if (playerInfoJson != null) {
                        Utils.putString(getContext(), "PLAYER_LIST_INFO_JSON", playerInfoJson)
                    }
                } else {
                    Utils.putString(getContext(), "PLAYER_LIST_INFO_JSON", "")
                }

                if (!StringUtils.isEmpty(equipmentList)) {
                    val equipmentListInfoJson = JsonHelper.getInstance()?.toJson(equipmentList)
                    Logger.log("## equipmentListInfoJson : $equipmentListInfoJson")
                    if (equipmentListInfoJson != null) {
                        Utils.putString(getContext(), "EQUIPMENT_LIST_INFO_JSON", equipmentListInfoJson)
                    }
                } else {
                    Utils.putString(getContext(), "EQUIPMENT_LIST_INFO_JSON", "")
                }

                keepInBounds()
            }
        }
        return false
    }


    /**
     * Only logs, then returns FrameLayout's own decision.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        Logger.log("onInterceptTouchEvent")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.log("ACTION_DOWN 1")
            }

            MotionEvent.ACTION_UP -> {
                Logger.log("ACTION_UP 1")
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * No limits apply while dragging; keepInBounds clamps on UP. Example: a drawn centre of (680,
     * 410) with rates 1.5 and 1.2 is stored as about (453.3, 341.7).
     */
    private fun moveSelectedPlayer(mouseX: Float, mouseY: Float, touchIndex: Int) {
        val data = playerList[touchIndex]
        // Back from the drawn scale, as onDraw multiplies the stored centre by the rates.
        data.circleX = (mouseX - touchOffsetX) / sizeWidthRate
        data.circleY = (mouseY - touchOffsetY) / sizeHeightRate

        invalidate()
    }

    private fun moveSelectedEquipment(mouseX: Float, mouseY: Float, touchIndex: Int) {
        val data = equipmentList[touchIndex]
        // Back from the drawn scale, as onDraw multiplies the stored centre by the rates.
        data.circleX = (mouseX - touchOffsetX) / sizeWidthRate
        data.circleY = (mouseY - touchOffsetY) / sizeHeightRate

        invalidate()
    }


    /**
     * Called on a ball double tap; it only logs.
     */
    private fun onClickEquipmentInfo(equipmentInfoData: EquipmentInfoData) {
        Logger.log("onClickEquipmentInfo")
    }

    /**
     * Edits one player in a dialog built on PlayerInfoView. On OK, the player is found in
     * playerList by uniqueKey, the edited values are copied in with settingData, it gets a new
     * key, and the list is saved and redrawn. If no player matches, only the save and redraw
     * happen. Cancel changes nothing.
     */
    private fun showPlayerInfoDialog(playerInfoData: PlayerInfoData) {
        val playerInfoContent = PlayerInfoView(context, playerInfoData)
        val dlgPlayerInfo = MaterialDialog(context)
        dlgPlayerInfo.title(R.string.add_player_info) //항목 추가
        dlgPlayerInfo.customView(view = playerInfoContent, scrollable = true, horizontalPadding = true)
        dlgPlayerInfo.positiveButton(android.R.string.ok) {
            val playerInfoDataClone = playerInfoContent.playerInfoData
            Logger.log("onClickPlayerInfo## playerInfoDataClone : $playerInfoDataClone")

            val findData = playerList.firstOrNull {
                it.uniqueKey == playerInfoData.uniqueKey
            }
            Logger.log("onClickPlayerInfo## findData : $findData")


            findData?.settingData(playerInfoDataClone)
            // The new key makes the edited player sort last, and so draw on top, when initPlayer
            // reloads the list.
            findData?.uniqueKey = System.nanoTime()

            if (!StringUtils.isEmpty(playerList)) {
                val playerInfoJson = JsonHelper.getInstance()?.toJson(playerList)
                Logger.log("## playerListInfoJson : $playerInfoJson")
                if (playerInfoJson != null) {
                    Utils.putString(dlgPlayerInfo.context, "PLAYER_LIST_INFO_JSON", playerInfoJson)
                }
            } else {
                Utils.putString(dlgPlayerInfo.context, "PLAYER_LIST_INFO_JSON", "")
            }

            invalidate()
        }
        dlgPlayerInfo.negativeButton(android.R.string.cancel) {

        }
        dlgPlayerInfo.show()
    }



    /**
     * Applies changed settings. Each list is rebuilt first with isInvalidate = true, which
     * recolours players and redraws, and then saved. That order lets initPlayer read the old JSON
     * before the trimmed or completed list replaces it.
     */
    fun refreshSettingInfo() {
        Logger.log("refreshSettingInfo")
        initPlayer(true)
        if (!StringUtils.isEmpty(playerList)) {
            val playerInfoJson = JsonHelper.getInstance()?.toJson(playerList)
            Logger.log("## playerListInfoJson : $playerInfoJson")
            if (playerInfoJson != null) {
                Utils.putString(context, "PLAYER_LIST_INFO_JSON", playerInfoJson)
            }
        } else {
            Utils.putString(context, "PLAYER_LIST_INFO_JSON", "")
        }

        initEquipment(true)
        if (!StringUtils.isEmpty(equipmentList)) {
            val equipmentListInfoJson = JsonHelper.getInstance()?.toJson(equipmentList)
            Logger.log("## equipmentListInfoJson : $equipmentListInfoJson")
            if (equipmentListInfoJson != null) {
                Utils.putString(context, "EQUIPMENT_LIST_INFO_JSON", equipmentListInfoJson)
            }
        } else {
            Utils.putString(context, "EQUIPMENT_LIST_INFO_JSON", "")
        }
    }


    /**
     * Clears the saved ball JSON, then rebuilds the list as initEquipment does without JSON: one
     * centre ball if IS_VISIBLE_BALL is set, else none. This happens regardless of viewMode. The
     * new ball is not saved until the next UP or refreshSettingInfo.
     */
    fun resetEquipment() {
        Utils.putString(getContext(), "EQUIPMENT_LIST_INFO_JSON", "")

        val sizeDp = Utils.dpToPx(getContext(), Utils.getFloat(getContext(), "PLAYER_SIZE", 0f))
        val dp20 = Utils.dpToPx(getContext(), 20f)
        val radius = (sizeDp + dp20) * sizeWidthRate
        val ballVisible = Utils.getBoolean(getContext(), "IS_VISIBLE_BALL", false)

        equipmentList.clear()
        if (ballVisible) {
            val centerX = (this.viewWidth / 2f)
            val centerY = (this.viewHeight / 2f)
            val type = when (Utils.getInt(getContext(), "HOCKEY_TYPE", 0)) {
                0 -> {
                    "ball1"
                }

                else -> {
                    "ball2"
                }
            }

            val data = EquipmentInfoData(
                System.nanoTime(),
                type,
                centerX,
                centerY,
                radius)

            equipmentList.add(data)
        }

        invalidate()
    }

    /**
     * Clears the saved player JSON and builds both teams from defaults, as initPlayer does without
     * JSON, regardless of viewMode. The new players are not saved until the next save.
     */
    fun resetPlayer() {
        Logger.log("resetPlayer")
        Utils.putString(getContext(), "PLAYER_LIST_INFO_JSON", "")
        val sizeDp = Utils.dpToPx(getContext(), Utils.getFloat(getContext(), "PLAYER_SIZE", 0f))
        val dp20 = Utils.dpToPx(getContext(), 20f)
        val radius = (sizeDp + dp20) * sizeWidthRate

        playerList.clear()
        val playerName = context.getString(R.string.player_default_name)    //선수이름
        val positionArray = context.resources.getStringArray(R.array.player_position_array)
        var startX = (this.viewWidth / 2) - radius - (Utils.dpToPx(getContext(), 4f) * sizeWidthRate)
        var startY = this.viewHeight - (Utils.dpToPx(getContext(), 50f) * sizeHeightRate)
        var defaultColor = ContextCompat.getColor(getContext(), R.color.color_A)     //기본 Team A 색
        var circleColor = Utils.getInt(getContext(), "TEAM_A_PLAYER_COLOR", defaultColor)
        val teamAPlayerCount = Utils.getInt(
            getContext(),
            "TEAM_A_PLAYER_COUNT",
            PrefKeys.defaultPlayerCount()
        )

        for (i in 0 until teamAPlayerCount) {
            val no = i + 1
            val data = PlayerInfoData(
                System.nanoTime(),
                "${playerName} ${no}",
                0,
                no,
                startX,
                startY,
                radius,
                circleColor
            )
            data.position = positionArray[i % positionArray.size]
            playerList.add(data)
        }

        defaultColor = ContextCompat.getColor(getContext(), R.color.color_B)     //기본 Team B 색
        circleColor = Utils.getInt(getContext(), "TEAM_B_PLAYER_COLOR", defaultColor)
        val teamBPlayerCount = Utils.getInt(
            getContext(),
            "TEAM_B_PLAYER_COUNT",
            PrefKeys.defaultPlayerCount()
        )
        startX = (this.viewWidth / 2) + radius + (Utils.dpToPx(getContext(), 4f) * sizeWidthRate)

        for (i in 0 until teamBPlayerCount) {
            val no = i + 1
            val data = PlayerInfoData(
                System.nanoTime(),
                "${playerName} ${no}",
                1,
                no,
                startX,
                startY,
                radius,
                circleColor
            )
            data.position = positionArray[i % positionArray.size]
            playerList.add(data)
        }

        invalidate()
    }

    // A board loaded from outside replaces the lists' contents; the lists themselves stay.
    fun setPlayerList(list: List<PlayerInfoData>) {
        playerList.clear()
        playerList.addAll(list)
    }

    /**
     * Same as setPlayerList: the list object is kept and its contents replaced, with no redraw.
     */
    fun setEquipmentList(list: List<EquipmentInfoData>) {
        equipmentList.clear()
        equipmentList.addAll(list)
    }

    /**
     * Does not redraw or reload. It takes effect on the next initPlayer, initEquipment or
     * dispatchDraw call.
     */
    fun setViewMode(viewMode: Boolean) {
        this.viewMode = viewMode
    }

}
