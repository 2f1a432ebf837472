/*
 * Draws hockey player discs on top of the layout's child views, each with a number or position
 * label and an optional name underneath. onMeasure saves the content size and calls initPlayers,
 * which places one team-0 and one team-1 player in the players list. dispatchDraw then paints
 * every player with the shared Paint objects. Both paths read settings through Utils on every
 * call, so a changed setting shows up at the next measure or redraw. The gab field carries the
 * name's half height from the start of a player's drawing into the circle and number offsets.
 */
package com.meldatro.apps.icehockeyboard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.PlayerInfoData
import common.utils.Utils
import logging.Logger

class PlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Content size without padding, saved by onMeasure; initPlayers uses it to place the players.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    private var players = mutableListOf<PlayerInfoData>()

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private var numberPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val teamAPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val teamBPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val namePaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    /**
     * Vertical shift of a player's disc and number, equal to half the name layout's height, or 0
     * when names are hidden. It lets the disc and the name below it sit together around circleY.
     */
    var gab = 0f

    private val numberTextSize = 17f
    private val nameTextSize = 15f

    /**
     * dispatchDraw uses it only to choose the name colour; the disc outline instead reads the
     * BOARD_BACKGROUND_COLOR setting.
     */
    var boardBackgroundColor =
        ContextCompat.getColor(context, R.color.player_board_background_color)

    init {
        initPaints()
    }

    /**
     * Replaces all players with a default pair, which also wipes any earlier positions. The radius
     * is the PLAYER_SIZE setting in dp plus 20 dp. Each team's colour comes from its saved
     * setting, or from the colour resource when nothing is saved.
     */
    fun initPlayers(isInvalidate: Boolean = false) {
        Logger.log("initPlayer")

        val playerSizeDp = Utils.getFloat(context, "PLAYER_SIZE", 0f)
        val playerRadius = Utils.dpToPx(context, playerSizeDp) + Utils.dpToPx(context, 20f)
        players.clear()

        val playerName: String = context.getString(R.string.player_text)
        val playerPosition = context.resources.getStringArray(R.array.player_position)

        // Players sit at a quarter and three quarters of the width, both at half the height. For
        // example, with an 800 x 600 content area they are at (200, 300) and (600, 300). The id
        // comes from System.nanoTime().
        val player1 = PlayerInfoData(
            System.nanoTime(), "$playerName 1",
            0, 1,
            viewWidth / 2f - (viewWidth / 2f) / 2f,
            viewHeight / 2f,
            playerRadius,
            Utils.getInt(
                context,
                "TEAM_A_PLAYER_COLOR",
                ContextCompat.getColor(context, R.color.icehockeyboard_team_a_player_button_bg_color)
            )
        ).apply {
            position = playerPosition[(0 % playerPosition.size)]
        }
        players.add(player1)

        val player2 = PlayerInfoData(
            System.nanoTime(), "$playerName 1",
            1, 1,
            viewWidth / 2f + (viewWidth / 2f) / 2f,
            viewHeight / 2f,
            playerRadius,
            Utils.getInt(
                context,
                "TEAM_B_PLAYER_COLOR",
                ContextCompat.getColor(context, R.color.icehockeyboard_team_b_player_button_bg_color)
            )
        ).apply {
            position = playerPosition[(0 % playerPosition.size)]
        }
        players.add(player2)

        // Off by default because onMeasure calls this during layout, and drawing follows layout.
        if (isInvalidate)
            invalidate()
    }

    /**
     * Returning true claims every touch stream that reaches this view, so later MOVE and UP events
     * are delivered here too.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.log("onTouchEvent")
        return true
    }

    /**
     * Only logs. Interception is left to FrameLayout, so child views still receive their touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Logger.log("onInterceptTouchEvent")
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.log("ACTION_DOWN 1")
            }
            MotionEvent.ACTION_UP -> {
                Logger.log("ACTION_UP 1")
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun initPaints() {
        fillPaint.apply {
            color = context.getColor(R.color.icehockeyboard_player_fill_color)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        strokePaint.apply {
            color = context.getColor(R.color.icehockeyboard_player_stroke_color)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 5f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        numberPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(context, numberTextSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }
        teamAPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(context, numberTextSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }
        teamBPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(context, numberTextSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }
        namePaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(context, nameTextSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }
    }

    /**
     * The spec sizes are used whatever their mode. On a size change, the padding-reduced size is
     * saved and the players are rebuilt.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
        if (this.viewWidth != viewWidth || this.viewHeight != viewHeight) {
            Logger.log("mViewWidth == 0")
            this.viewWidth = viewWidth - paddingLeft - paddingRight
            this.viewHeight = viewHeight - paddingTop - paddingBottom

            initPlayers()
        }
    }

    /**
     * Runs after super, so the discs and labels are drawn over the child views.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val nameColor: Int
        val nameShadowColor: Int
        // The name colour contrasts with the board: black text with a white shadow on a light
        // board, and white with a black shadow on a dark one.
        if (!Utils.isDarkColor(boardBackgroundColor)) {
            nameColor = android.graphics.Color.BLACK
            nameShadowColor = android.graphics.Color.WHITE
        } else {
            nameColor = android.graphics.Color.WHITE
            nameShadowColor = android.graphics.Color.BLACK
        }
        namePaint.color = nameColor
        namePaint.setShadowLayer(1.5f, 2f, 2f, nameShadowColor)

        players.forEach { player ->
            //Draw Player Name
            val isShowPlayerName = Utils.getBoolean(context, "IS_PLAYER_NAME", true)

            if (isShowPlayerName) {
                val text: String = player.name
                val nameLayout: StaticLayout =
                    StaticLayout.Builder
                        .obtain(text, 0, text.length, namePaint, 1000)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setLineSpacing(0f, 1.2f)
                        .setIncludePad(true)
                        .setMaxLines(1)
                        .build()
                // This name layout is built only to measure its height. For example, a height of
                // 40 px gives gab 20, so the disc is drawn 20 px above circleY.
                gab = nameLayout.height / 2f
            } else {
                gab = 0f
            }

            fillPaint.color = player.color
            val playerSizeDp = Utils.getFloat(context, "PLAYER_SIZE", 0f)
            val playerSize = Utils.dpToPx(context, playerSizeDp)
            // Recomputed from the current setting, not from the radius stored by initPlayers. For
            // example, with PLAYER_SIZE 10 the radius is dpToPx(10) + dpToPx(20).
            val playerRadius = Utils.dpToPx(context, 20f) + playerSize
            canvas.drawCircle(player.circleX, (player.circleY - gab), playerRadius, fillPaint)

            val backgroundColor = Utils.getInt(
                context,
                "BOARD_BACKGROUND_COLOR",
                ContextCompat.getColor(context, R.color.player_board_background_color)
            )

            strokePaint.color = android.graphics.Color.WHITE

            // The outline is white by default and turns black on a light board so it stays
            // visible.
            if (!Utils.isDarkColor(backgroundColor)) {
                strokePaint.color = android.graphics.Color.BLACK
            }

            canvas.drawCircle(player.circleX, (player.circleY - gab), playerRadius, strokePaint)

            var numberColor = 0
            var outlineColor = 0

            //Top
            if (player.team == 0 && Utils.isDarkColor(player.color)) {
                numberColor = android.R.color.white
                outlineColor = android.R.color.black
            } else {
                numberColor = android.R.color.black
                outlineColor = android.R.color.white
            }
            // Team 0 on a dark disc gets white text with a black shadow; every other case gets
            // black text with a white shadow.
            teamAPaint.color = context.getColor(numberColor)
            teamAPaint.setShadowLayer(
                1.5f, 2f, 2f, ContextCompat.getColor(
                    context,
                    outlineColor
                )
            )

            //Bottom
            if (player.team == 1 && Utils.isDarkColor(player.color)) {
                numberColor = android.R.color.black
                outlineColor = android.R.color.white
            } else {
                numberColor = android.R.color.white
                outlineColor = android.R.color.black
            }
            // The fill comes from outlineColor and the shadow from numberColor. For team 1 on a
            // dark disc, that gives white text with a black shadow; otherwise black text with a
            // white shadow.
            teamBPaint.color = context.getColor(outlineColor)
            teamBPaint.setShadowLayer(
                1.5f,
                2f,
                2f,
                ContextCompat.getColor(context, numberColor)
            )

            // numberPaint now points at one of the team paints, so the text size set next stays on
            // that team paint.
            numberPaint = if (player.team == 0) {
                teamAPaint
            } else {
                teamBPaint
            }

            // The player size in px is added to the 17 sp base, so labels grow with the discs.
            numberPaint.textSize =
                Utils.spToPx(context, numberTextSize) + playerSize

            var text: String = player.number.toString()
            // Setting value 1 shows the position label instead of the jersey number.
            if (Utils.getInt(context, "PLAYER_VIEW_TYPE", 0) == 1) {
                text = player.position.toString()
            }
            // The layout is 1000 px wide with centred text. Shifting left by half its width (500)
            // centres the text on circleX.
            val numberLayout: StaticLayout =
                StaticLayout.Builder.obtain(text, 0, text.length, numberPaint, 1000)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1.2f)
                    .setIncludePad(true)
                    .setMaxLines(1)
                    .build()
            canvas.save()
            // Integer halves of the layout size are used. The 1 dp lift and gab keep the label
            // centred in the shifted disc.
            canvas.translate(
                (player.circleX - (numberLayout.width / 2)),
                (player.circleY - (numberLayout.height / 2)) - Utils.dpToPx(context, 1f) - gab
            )
            numberLayout.draw(canvas)
            canvas.restore()


            //Draw Name
            if (isShowPlayerName) {
                namePaint.textSize = Utils.spToPx(context, nameTextSize) + playerSize
                text = player.name
                val nameLayout: StaticLayout =
                    StaticLayout.Builder.obtain(text, 0, text.length, namePaint, 1000)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setLineSpacing(0f, 1.2f)
                        .setIncludePad(true)
                        .setMaxLines(1)
                        .build()
                canvas.save()
                canvas.translate(
                    (player.circleX - (nameLayout.width / 2)),
                    player.circleY + playerRadius - (nameLayout.height / 2f)
                )
                gab = nameLayout.height / 2f
                nameLayout.draw(canvas)
                canvas.restore()
            } else {
                gab = 0f
            }
        }
    }
}
