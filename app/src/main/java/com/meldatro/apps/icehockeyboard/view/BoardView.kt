/*
 * Draws a top-down rink or field as a custom Android View, chosen by two integers: hockeyType
 * picks one of four marking layouts (0 to 3) and groundStyleType picks the full surface, a
 * right-hand half, a left-hand half, a plain background with a dashed outline, or a plain
 * background. The constructor reads those selectors and an optional background color from XML
 * attributes, then initView sets up the Paint objects that every draw reuses. onMeasure computes a
 * scale factor against the first board size stored in BoardSizeHolder. drawBoard, called from
 * onDraw, applies that factor to margins, stroke widths, radii and dp offsets before drawing. All
 * geometry comes from the view width: the playing area is the width minus two margins, 1.5 times
 * as tall as it is wide, and centred vertically.
 */
package com.meldatro.apps.icehockeyboard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import board.BoardSizeHolder
import com.meldatro.apps.icehockeyboard.R
import common.utils.Utils
import androidx.core.content.ContextCompat
import logging.Logger
import util.StringUtils

class BoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Caches the sizes taken from the measure specs in onMeasure. The scale factors are computed
     * from these cached values, so they follow the spec sizes rather than any later layout size.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0

    /**
     * When true, drawBoard ignores the stored BOARD_BACKGROUND_COLOR value and uses
     * boardBackgroundColor instead. A nonzero bgColor still takes precedence over both.
     */
    var viewMode = false
    /**
     * ARGB color that is read only while viewMode is true. Its default of 0 is fully transparent,
     * so turning on viewMode without setting this field gives a transparent background fill.
     */
    var boardBackgroundColor = 0

    private var resourceIds = listOf(
        2131100542, 2131100553, 2131100564, 2131100571, 2131100572,
        2131100573, 2131100574, 2131100575, 2131100576, 2131100532,
        2131100546, 2131100562, 2131100560, 2131100537, 2131100538,
        2131100544, 2131100557, 2131100559, 2131100563, 2131100569
    )

    val boardLineList: MutableList<PointF> = mutableListOf()
    /**
     * Fills the whole view rectangle behind the board. drawBoard sets its color to the resolved
     * background color on every call, so the transparent color from initView never reaches the
     * screen.
     */
    private val backgroundPaint = Paint()
    /**
     * Fills the playing-area shape. drawBoard gives it the same color as backgroundPaint, so the
     * surface matches its surroundings and only the stroked lines mark its edge.
     */
    private val surfacePaint = Paint()
    private val accentPaint = Paint()
    /**
     * Main stroke for boundaries and most lines. Its color follows the darkness of the background,
     * and its pathEffect is shared state: the groundStyleType 3 pass after the main when puts a
     * dash on it. That is why style branches 0 to 2 set it back to null before drawing.
     */
    private val linePaint = Paint()
    /**
     * Stroke for dashed arcs and creases in hockeyType 1 and 2. Those branches replace its dash
     * effect and width with values scaled by sizeWidthRate before each use.
     */
    private val dashedPaint = Paint()
    private val highlightPaint = Paint()
    private val outlinePaint = Paint()
    private val dotPaint = Paint()
    /**
     * markingPaint strokes and centerDotPaint fills with the same resource color, so a stroked
     * circle and its centre dot or goal fill match.
     */
    private val markingPaint = Paint()
    private val centerDotPaint = Paint()
    /**
     * trimPaint strokes and faceoffDotPaint fills with a second shared resource color. In
     * hockeyType 0 they draw the centre line, goal lines, faceoff circles and faceoff dots.
     */
    private val trimPaint = Paint()
    private val faceoffDotPaint = Paint()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)

    /**
     * Side margin in dp. drawBoard converts it to pixels and multiplies it by sizeWidthRate on
     * every call, which overwrites the unscaled value that initView stores in margin.
     */
    private val baseMargin = 10f  // 기본 마진
    /**
     * Text size in sp. drawBoard converts it with Utils.spToPx and scales it by sizeWidthRate on
     * each draw.
     */
    private val baseTextSize = 15f
    private var margin = 0f
    /**
     * Ratio of this view's measured width to the reference width held in BoardSizeHolder. It
     * scales the margin, stroke widths, corner radii, dash lengths and dp offsets. Example: with a
     * reference width of 1080 px and a view width of 540 px the ratio is 0.5, so 7 px strokes
     * become 3.5 px and a 250 px corner radius becomes 125 px.
     */
    var sizeWidthRate = 1f
    /**
     * The same ratio for height, set in onMeasure. drawBoard reads only sizeWidthRate, because
     * every vertical size it uses is also derived from the width.
     */
    var sizeHeightRate = 1f
    /**
     * Chooses the marking layout in drawBoard (0 to 3); any other value matches no branch of the
     * main when. It is a plain field with no setter, so a new value shows only on the next draw.
     */
    var hockeyType = 0
    /**
     * 0 draws the full surface, 1 and 2 draw mirrored half surfaces, 3 draws the background plus a
     * dashed outline in a separate pass after the main when, and 4 draws the background only.
     */
    var groundStyleType = 0
    /**
     * Background override that can come from XML or be set in code. Any nonzero value beats both
     * viewMode and the stored setting. Because 0 means "no override", fully transparent black
     * cannot be forced through this field.
     */
    var bgColor = 0

    init {
        if (!StringUtils.isEmpty(attrs)) {
            context.obtainStyledAttributes(attrs, R.styleable.BoardView).apply {
                try {
                    // The default of 0 for both attributes selects the full-surface layout of
                    // marking layout 0.
                    hockeyType = getInt(R.styleable.BoardView_hockeyType, 0)
                    groundStyleType = getInt(R.styleable.BoardView_groundStyleType, 0)

                    val colorString = getString(R.styleable.BoardView_boardBackgroundColor)
                    // The color is read only when boardBackgroundColor holds a value. An absent
                    // attribute leaves bgColor at 0, which drawBoard treats as "no override".
                    if (!StringUtils.isEmpty(colorString))
                        bgColor = getColor(R.styleable.BoardView_boardBackgroundColor, 0)

                } finally {
                    // The TypedArray returned by obtainStyledAttributes has to be recycled.
                    // Calling recycle in finally releases it even if a getter throws, and after
                    // that the array must not be read again.
                    recycle()
                }
            }
        }
        // Runs whether or not attributes were supplied, so the paints are always configured before
        // the first onDraw.
        initView()
    }

    /**
     * Sets the base style of each paint once. On every call, drawBoard overwrites the colors of
     * the background, surface, line, dashed, outline and dot paints, and the stroke width of most
     * paints. So what lasts from here is the fill or stroke style, the round caps and joins, and
     * the resource colors of the accent, marking, trim and faceoff paints.
     */
    private fun initView() {
        Logger.log("initView")

        backgroundPaint.apply {
            color = context.getColor(android.R.color.transparent)
            style = Paint.Style.FILL
            isAntiAlias = true
            // The 7 px base width matches the 7f * sizeWidthRate rescale in drawBoard, so at a
            // ratio of 1 the width stays the same.
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        surfacePaint.apply {
            color = context.getColor(android.R.color.transparent)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        accentPaint.apply {
            // A FILL paint that drawBoard uses only in hockeyType 2, to fill the end-side half of
            // each goal semicircle. Its stroke width is never rescaled; a filled arc does not
            // depend on stroke width.
            color = context.getColor(2131099834)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        linePaint.apply {
            color = context.getColor(android.R.color.white)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        dashedPaint.apply {
            color = context.getColor(android.R.color.white)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND

            // Four entries of 20 give alternating 20 px dashes and 20 px gaps. Every branch that
            // draws with this paint first swaps in a version scaled by sizeWidthRate, so this
            // effect is never drawn as is.
            val intervals = floatArrayOf(20f, 20f, 20f, 20f)
            pathEffect = DashPathEffect(intervals, 0f)
        }

        highlightPaint.apply {
            color = context.getColor(2131100623)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        outlinePaint.apply {
            color = context.getColor(android.R.color.white)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        dotPaint.apply {
            color = context.getColor(android.R.color.white)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        markingPaint.apply {
            // Stroke style here, whereas centerDotPaint below uses the same color with FILL style.
            // drawBoard strokes rings and lines with the first and fills dots and goal semicircles
            // with the second.
            color = context.getColor(2131099722)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        centerDotPaint.apply {
            color = context.getColor(2131099722)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        trimPaint.apply {
            color = context.getColor(2131100578)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        faceoffDotPaint.apply {
            color = context.getColor(2131100578)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        textPaint.apply {
            // Bold version of the default typeface. The size set just below is replaced on each
            // drawBoard call by a value scaled by sizeWidthRate.
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = Utils.spToPx(context, baseTextSize)
            color = ContextCompat.getColor(context, 2131099780)
        }

        // Unscaled starting margin. drawBoard recomputes it with the scale factor before any
        // geometry uses it.
        margin = Utils.dpToPx(context, baseMargin)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // All drawing is delegated to drawBoard. super.onDraw runs first, so anything the base
        // View draws ends up underneath the board.
        drawBoard(canvas)
    }

    /**
     * Public and takes a nullable canvas: with null, every canvas?. call is skipped, but the paint
     * widths, colors and margin are still updated. Geometry is recomputed from width and height on
     * each call, with no cached layout, so a resize or a change to hockeyType or groundStyleType
     * takes effect on the next call.
     */
    fun drawBoard(canvas: Canvas?) {
        // Example: 10 dp at density 3 is 30 px. With sizeWidthRate 0.5 the margin becomes 15 px.
        // The worked numbers below assume a 1080 x 1800 view at density 3 with a ratio of 1, which
        // gives a 30 px margin.
        margin = Utils.dpToPx(context, baseMargin) * sizeWidthRate

        // Widths are rescaled from the constant 7 each time rather than multiplied in place, so
        // repeated draws do not compound the factor. dashedPaint is scaled inside the branches
        // that use it.
        surfacePaint.strokeWidth = 7f * sizeWidthRate
        linePaint.strokeWidth = 7f * sizeWidthRate
        highlightPaint.strokeWidth = 7f * sizeWidthRate
        outlinePaint.strokeWidth = 7f * sizeWidthRate
        dotPaint.strokeWidth = 7f * sizeWidthRate
        markingPaint.strokeWidth = 7f * sizeWidthRate
        centerDotPaint.strokeWidth = 7f * sizeWidthRate
        trimPaint.strokeWidth = 7f * sizeWidthRate
        faceoffDotPaint.strokeWidth = 7f * sizeWidthRate

        textPaint.textSize = Utils.spToPx(context, baseTextSize) * sizeWidthRate

        val defaultBgColor = ContextCompat.getColor(context, 2131099723)
        // Reads the stored value under BOARD_BACKGROUND_COLOR through Utils.getInt and falls back
        // to the resource default. This local variable shadows the bgColor field, which the code
        // below reads as this.bgColor.
        var bgColor = Utils.getInt(context, "BOARD_BACKGROUND_COLOR", defaultBgColor)

        if (viewMode)
            bgColor = boardBackgroundColor

        // Priority runs stored setting, then viewMode color, then field override. Example: stored
        // 0xFF112233, viewMode true with boardBackgroundColor 0xFFFFFFFF, and this.bgColor 0 gives
        // white. Setting this.bgColor to 0xFF000000 would make it black instead.
        if (this.bgColor != 0) {
            bgColor = this.bgColor
        }

        backgroundPaint.color = bgColor
        // The surface uses the same color as the surround, so the rink edge is visible only
        // through the stroked outline.
        surfacePaint.color = bgColor

        var lineColor = Color.WHITE

        // 밝은 배경이면 검은 선
        if (!Utils.isDarkColor(bgColor)) {
            lineColor = Color.BLACK
        }

        linePaint.color = lineColor
        dashedPaint.color = lineColor
        outlinePaint.color = lineColor
        dotPaint.color = lineColor

        // Outer when chooses the marking layout and inner when chooses the surface style. Every
        // branch starts by filling the whole view with backgroundPaint, so nothing from an earlier
        // frame shows through.
        when (hockeyType) {
            0 -> {
                when (groundStyleType) {
                    0 -> {
                        // groundStyleType 3 leaves a dash effect on the shared linePaint. Without
                        // this reset, the outline drawn with linePaint in this branch would come
                        // out dashed.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerRect = RectF()
                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        // The playing area is always 1.5 times as tall as it is wide. With width
                        // 1080 and a 30 px margin: addWidth 1020, outerHeight 1530. In an 1800 px
                        // view that is y 135 to 1665. If the view is shorter than outerHeight, the
                        // area extends past the top and bottom edges.
                        val outerHeight = addWidth * 1.5f
                        // height / 2 is integer division, so for an odd height the area sits half
                        // a pixel higher than true centre.
                        val outerTop = (height / 2).toFloat() - outerHeight / 2
                        val outerBottom = height / 2 + outerHeight / 2

                        outerRect.set(outerLeft, outerTop, outerRight, outerBottom)

                        // The surface is filled first and its outline is stroked last (further
                        // down) with the same rect and radius, so the border covers the ends of
                        // every line drawn across the surface.
                        canvas?.drawRoundRect(
                            outerRect,
                            250f * sizeWidthRate,
                            250f * sizeWidthRate,
                            surfacePaint
                        )

                        // 중앙선
                        canvas?.drawLine(
                            margin,
                            height / 2f,
                            width - margin,
                            height / 2f,
                            trimPaint
                        )

                        // 마킹
                        canvas?.drawLine(
                            margin,
                            height / 2f - height / 8,
                            width - margin,
                            height / 2f - height / 8,
                            markingPaint
                        )

                        // Both marking lines are placed height / 8 from the centre. This uses
                        // integer division of the view height, not a fraction of outerHeight: for
                        // height 1800 they fall at y 675 and 1125, whatever the width.
                        canvas?.drawLine(
                            margin,
                            height / 2f + height / 8,
                            width - margin,
                            height / 2f + height / 8,
                            markingPaint
                        )

                        // 중앙점
                        val centerX = (width / 2).toFloat()
                        // Centre point from integer halves of the width and height: 540, 900 in
                        // the example.
                        val centerY = (height / 2).toFloat()

                        // Centre ring radius is addWidth / 9, which is 113.3 px for addWidth 1020.
                        // The faceoff rings below use the same radius. The dot on top of the ring
                        // is 3 dp scaled.
                        canvas?.drawCircle(centerX, centerY, addWidth / 9, markingPaint)
                        canvas?.drawCircle(
                            centerX,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            centerDotPaint
                        )

                        // 페이스 오프 원
                        val goalLineY = height / 2 + outerHeight / 2
                        // The goal lines sit outerHeight / 12 in from each end: 127.5 px for
                        // outerHeight 1530, so the lower goal line is at y 1537.5.
                        val goalLineOffset = outerHeight / 12
                        // Depth of the end zone from the lower marking line to the goal line.
                        // Example: 1665 - 127.5 - 1125 = 412.5. The faceoff rings are centred
                        // halfway across it.
                        val zoneHeight = goalLineY - goalLineOffset - (height / 2f + height / 8)

                        //아래
                        //좌
                        canvas?.drawCircle(
                            addWidth / 4 + outerLeft,
                            height / 2 + outerHeight / 2 - goalLineOffset - zoneHeight / 2,
                            addWidth / 9,
                            trimPaint
                        )
                        // Lower-left faceoff spot, at x = outerLeft + addWidth / 4 (285 in the
                        // example) and y = 1537.5 - 206.25 = 1331.25.
                        canvas?.drawCircle(
                            addWidth / 4 + outerLeft,
                            height / 2 + outerHeight / 2 - goalLineOffset - zoneHeight / 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                        // Extra dot two ring radii toward centre ice: 1331.25 - 226.7 = 1104.6,
                        // just inside the lower marking line at 1125.
                        canvas?.drawCircle(
                            addWidth / 4 + outerLeft,
                            height / 2 + outerHeight / 2 - goalLineOffset - zoneHeight / 2 - (addWidth / 9) * 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                        //우
                        canvas?.drawCircle(
                            outerRight - addWidth / 4,
                            height / 2 + outerHeight / 2 - goalLineOffset - zoneHeight / 2,
                            addWidth / 9,
                            trimPaint
                        )
                        // Right-hand spots mirror the left ones at outerRight - addWidth / 4,
                        // which is 1050 - 255 = 795.
                        canvas?.drawCircle(
                            outerRight - addWidth / 4,
                            height / 2 + outerHeight / 2 - goalLineOffset - zoneHeight / 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                        // Matching centre-side dot for the right ring, also moved up by two ring
                        // radii.
                        canvas?.drawCircle(
                            outerRight - addWidth / 4,
                            height / 2 + outerHeight / 2 - goalLineOffset - zoneHeight / 2 - (addWidth / 9) * 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        // 위
                        //좌
                        canvas?.drawCircle(
                            addWidth / 4 + outerLeft,
                            height / 2 - outerHeight / 2 + goalLineOffset + zoneHeight / 2,
                            addWidth / 9,
                            trimPaint
                        )
                        // Upper rings mirror the lower ones about the centre: y = outerTop +
                        // goalLineOffset + zoneHeight / 2, which is 135 + 127.5 + 206.25 = 468.75.
                        canvas?.drawCircle(
                            addWidth / 4 + outerLeft,
                            height / 2 - outerHeight / 2 + goalLineOffset + zoneHeight / 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                        // For the upper end the extra dot moves down by two radii, toward centre,
                        // to 695.4.
                        canvas?.drawCircle(
                            addWidth / 4 + outerLeft,
                            height / 2 - outerHeight / 2 + goalLineOffset + zoneHeight / 2 + (addWidth / 9) * 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                        //우
                        canvas?.drawCircle(
                            outerRight - addWidth / 4,
                            height / 2 - outerHeight / 2 + goalLineOffset + zoneHeight / 2,
                            addWidth / 9,
                            trimPaint
                        )
                        // Upper-right spot at x 795, y 468.75.
                        canvas?.drawCircle(
                            outerRight - addWidth / 4,
                            height / 2 - outerHeight / 2 + goalLineOffset + zoneHeight / 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                        // Upper-right centre-side dot, also moved down by two radii.
                        canvas?.drawCircle(
                            outerRight - addWidth / 4,
                            height / 2 - outerHeight / 2 + goalLineOffset + zoneHeight / 2 + (addWidth / 9) * 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        // 골대 원
                        val goalLeft = (width / 2).toFloat() - (addWidth / 21)
                        // The goal semicircle is addWidth / 21 either side of centre: 491.4 to
                        // 588.6, a 97.1 px diameter. goalRight mixes an Int half width with a
                        // Float, which gives a Float.
                        val goalRight = (width / 2) + addWidth / 21
                        // Subtracting half the diameter centres the circle on the lower goal line:
                        // top 1488.9, centre 1537.5.
                        val goalTop =
                            (height / 2) + outerHeight / 2 - (outerHeight / 12) - (goalRight - goalLeft) / 2

                        outerRect.set(
                            goalLeft,
                            goalTop,
                            goalRight,
                            goalTop + (goalRight - goalLeft)
                        )
                        // Android measures angles clockwise from 3 o'clock in a y-down system, so
                        // starting at 180 and sweeping 180 traces the upper half, facing centre
                        // ice. It is filled with useCenter false (chord fill) and then stroked in
                        // the trim color.
                        canvas?.drawArc(outerRect, 180f, 180f, false, centerDotPaint)
                        canvas?.drawArc(outerRect, 180f, 180f, false, trimPaint)

                        val goalLeft2 = (width / 2) - addWidth / 21
                        val goalRight2 = (width / 2) + addWidth / 21
                        val goalTop2 =
                            (height / 2) - outerHeight / 2 + (outerHeight / 12) - (goalRight2 - goalLeft2) / 2

                        outerRect.set(
                            goalLeft2,
                            goalTop2,
                            goalRight2,
                            goalTop2 + (goalRight2 - goalLeft2)
                        )
                        // Starting at 0 and sweeping 180 gives the lower half, so the top goal's
                        // semicircle also faces centre ice.
                        canvas?.drawArc(outerRect, 0f, 180f, false, centerDotPaint)
                        canvas?.drawArc(outerRect, 0f, 180f, false, trimPaint)

                        // Goal lines stop 5 dp (scaled) short of each margin, which keeps their
                        // round caps inside the rounded corners. The outline drawn last passes
                        // over the ends.
                        canvas?.drawLine(
                            margin + Utils.dpToPx(context, 5f) * sizeWidthRate,
                            (height / 2) + outerHeight / 2 - (outerHeight / 12),
                            width - margin - Utils.dpToPx(context, 5f) * sizeWidthRate,
                            (height / 2) + outerHeight / 2 - (outerHeight / 12),
                            trimPaint
                        );

                        canvas?.drawLine(
                            margin + Utils.dpToPx(context, 5f) * sizeWidthRate,
                            (height / 2) - outerHeight / 2 + (outerHeight / 12),
                            width - margin - Utils.dpToPx(context, 5f) * sizeWidthRate,
                            (height / 2) - outerHeight / 2 + (outerHeight / 12),
                            trimPaint
                        );

                        // 외곽선
                        outerRect.set(outerLeft, outerTop, outerRight, outerBottom)
                        // outerRect was reused for the goal arcs, so it is reset to the
                        // playing-area bounds before the outline is stroked.
                        canvas?.drawRoundRect(
                            outerRect,
                            250f * sizeWidthRate,
                            250f * sizeWidthRate,
                            linePaint
                        )
                    }

                    1 -> {
                        // Clears any dash left on linePaint by the groundStyleType 3 pass before
                        // this half-surface is outlined.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        // 1) 기본 코너 좌표
                        val outerLeft = margin
                        // Same area as the full surface; only the right-hand corners are rounded,
                        // so x = margin acts as the cut through centre ice.
                        val outerRight = width - margin
                        val addWidth = width.toFloat() - margin - margin
                        val outerHeight = addWidth * 1.5f
                        val outerTop = (height / 2) - outerHeight / 2
                        val outerBottom = (height / 2) + outerHeight / 2

                        val outerRect = RectF()
                        outerRect.set(outerLeft, outerTop, outerRight, outerBottom)

                        // 오른쪽 코너만 둥근 Path 생성
                        val rxPx = 250f * sizeWidthRate
                        // Radii are scaled by sizeWidthRate like every other length. At a ratio of
                        // 1 they are 250 px, roughly a quarter of the 1020 px width.
                        val ryPx = rxPx
                        // addRoundRect takes x,y radius pairs in the order top-left, top-right,
                        // bottom-right, bottom-left, so this path is square on the left and
                        // rounded on the right.
                        val rightRoundPath = Path().apply {
                            // 왼쪽 위부터 시계방향(CW)으로
                            addRoundRect(
                                outerRect,
                                floatArrayOf(
                                    0f, 0f,           // top-left 모서리 (왼쪽 위) → 0
                                    rxPx, ryPx,       // top-right 모서리 (오른쪽 위) → 반지름 적용
                                    rxPx, ryPx,       // bottom-right 모서리 (오른쪽 아래) → 반지름 적용
                                    0f, 0f            // bottom-left 모서리 (왼쪽 아래) → 0
                                ),
                                Path.Direction.CW
                            )
                        }

                        // 배경 채우기
                        canvas?.drawPath(rightRoundPath, surfacePaint)

                        // 테두리 그리기
                        val path2 = Path().apply {
                            // Identical geometry to the fill path. It is built as a separate Path
                            // and stroked with linePaint after the fill.
                            addRoundRect(
                                RectF(outerLeft, outerTop, outerRight, outerBottom),
                                floatArrayOf(
                                    0f, 0f,           // top-left
                                    rxPx, ryPx,       // top-right
                                    rxPx, ryPx,       // bottom-right
                                    0f, 0f            // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }
                        canvas?.drawPath(path2, linePaint)

                        // Centre line drawn vertically along the cut edge. It is inset 1.5 dp
                        // (scaled) at each end so its round caps stay inside the outline.
                        canvas?.drawLine(
                            margin,
                            outerTop + Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            margin,
                            outerBottom - Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            trimPaint
                        )

                        // 중앙선이 왼쪽 끝에 걸친 센터 원
                        val centerCircleX = margin
                        val centerY = (height / 2).toFloat()

                        // The centre ring is centred on the cut edge, so only its right half lies
                        // on the surface. Its radius is outerHeight / 9 (170 px), larger than the
                        // addWidth / 9 used by the full surface.
                        canvas?.drawCircle(centerCircleX, centerY, outerHeight / 9, markingPaint)
                        canvas?.drawCircle(
                            centerCircleX,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            centerDotPaint
                        )

                        // Blue line at a third of the full view width, measured from the view's
                        // left edge rather than from the margin: x 360 in the example.
                        canvas?.drawLine(
                            width / 3f,
                            outerTop + Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            width / 3f,
                            outerBottom - Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            markingPaint
                        )

                        // 골대 원
                        val arcTop = height / 2 - outerHeight / 21
                        // Goal semicircle height is 2 * outerHeight / 21, which is 145.7 px (y
                        // 827.1 to 972.9).
                        val arcBottom = height / 2 + outerHeight / 21
                        val halfWidth = addWidth / 2
                        val goalOffset = addWidth / 7.5f
                        val arcSize = arcBottom - arcTop
                        // Goal line x is outerRight - addWidth / 7.5 = 1050 - 136 = 914. arcLeft
                        // moves back one radius (72.9) to 841.1, so the circle is centred on that
                        // line.
                        val arcLeft = width / 2 + halfWidth - goalOffset - arcSize / 2

                        outerRect.set(arcLeft, arcTop, arcSize + arcLeft, arcBottom)

                        // Starting at 90 and sweeping 180 covers bottom, left and top, so the
                        // semicircle faces centre ice. It is filled and then stroked, as in the
                        // full surface.
                        canvas?.drawArc(
                            outerRect,
                            90f,
                            180f,
                            false,
                            centerDotPaint
                        )

                        canvas?.drawArc(
                            outerRect,
                            90f,
                            180f,
                            false,
                            trimPaint
                        )

                        // Vertical goal line at x 914, inset 3 dp / 2 plus 2 dp from each end: y
                        // 145.5 to 1654.5 at density 3.
                        canvas?.drawLine(
                            width / 2 + halfWidth - goalOffset,
                            outerTop + Utils.dpToPx(context, 3f) * sizeWidthRate / 2 + Utils.dpToPx(context, 2f) * sizeWidthRate,
                            width / 2 + halfWidth - goalOffset,
                            outerBottom - Utils.dpToPx(context, 3f) * sizeWidthRate / 2 - Utils.dpToPx(context, 2f) * sizeWidthRate,
                            trimPaint
                        )

                        // 페이스 오프 원
                        val zoneWidth = width / 2 + halfWidth - goalOffset - width / 3f
                        // The zone between the blue line and the goal line is 914 - 360 = 554 px
                        // wide, so the faceoff rings are centred at x 637.
                        val faceoffX = width / 2 + halfWidth - goalOffset - zoneWidth / 2

                        // Lower ring at outerBottom - outerHeight / 4, which is 1282.5, with
                        // radius outerHeight / 9 = 170.
                        canvas?.drawCircle(
                            faceoffX,
                            outerBottom - outerHeight / 4,
                            outerHeight / 9,
                            trimPaint
                        )

                        canvas?.drawCircle(
                            faceoffX,
                            outerBottom - outerHeight / 4,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        // Extra dot two radii toward centre ice: 637 - 340 = 297, on the centre
                        // side of the blue line at 360.
                        canvas?.drawCircle(
                            faceoffX - outerHeight / 9 * 2,
                            outerBottom - outerHeight / 4,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        // The upper ring mirrors the lower one at outerTop + outerHeight / 4,
                        // which is 517.5.
                        canvas?.drawCircle(
                            faceoffX,
                            outerTop + outerHeight / 4,
                            outerHeight / 9,
                            trimPaint
                        )

                        canvas?.drawCircle(
                            faceoffX,
                            outerTop + outerHeight / 4,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        canvas?.drawCircle(
                            faceoffX - outerHeight / 9 * 2,
                            outerTop + outerHeight / 4,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                    }

                    2 -> {
                        // Mirror of style 1: rounded corners on the left, with the cut through
                        // centre ice on the right edge at outerRight.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        // 1) 기본 코너 좌표
                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = width.toFloat() - margin - margin
                        val outerHeight = addWidth * 1.5f
                        val outerTop = (height / 2) - outerHeight / 2
                        val outerBottom = (height / 2) + outerHeight / 2

                        val outerRect = RectF()
                        outerRect.set(outerLeft, outerTop, outerRight, outerBottom)

                        // 왼쪽 코너만 둥근 Path 생성
                        val rxPx = 250f * sizeWidthRate
                        val ryPx = rxPx
                        val leftRoundPath = Path().apply {
                            // 왼쪽 위부터 시계방향(CW)으로
                            addRoundRect(
                                outerRect,
                                floatArrayOf(
                                    rxPx, ryPx,           // top-left 모서리 (왼쪽 위) → 반지름 적용
                                    0f, 0f,            // top-right 모서리 (오른쪽 위) → 0
                                    0f, 0f,            // bottom-right 모서리 (오른쪽 아래) → 0
                                    rxPx, ryPx       // bottom-left 모서리 (왼쪽 아래) → 반지름 적용
                                ),
                                Path.Direction.CW
                            )
                        }

                        // 배경 채우기
                        canvas?.drawPath(leftRoundPath, surfacePaint)

                        // 테두리 그리기
                        val path2 = Path().apply {
                            addRoundRect(
                                RectF(outerLeft, outerTop, outerRight, outerBottom),
                                floatArrayOf(
                                    rxPx, ryPx,       // top-left
                                    0f, 0f,           // top-right
                                    0f, 0f,           // bottom-right
                                    rxPx, ryPx        // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }
                        canvas?.drawPath(path2, linePaint)

                        // Centre line along the right cut edge, with the same 1.5 dp end inset as
                        // the mirrored style.
                        canvas?.drawLine(
                            outerRight,
                            outerTop + Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            outerRight,
                            outerBottom - Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            trimPaint
                        )

                        // 중앙선이 오른쪽 끝에 걸친 센터 원
                        val centerY = (height / 2).toFloat()

                        // Centre ring centred on the cut edge at x 1050, so only its left half
                        // lies on the surface.
                        canvas?.drawCircle(outerRight, centerY, outerHeight / 9, markingPaint)
                        canvas?.drawCircle(
                            outerRight,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            centerDotPaint
                        )

                        // Blue line is width / 3 in from outerRight: 1050 - 360 = 690 in the
                        // example.
                        canvas?.drawLine(
                            outerRight - width / 3f,
                            outerTop + Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            outerRight - width / 3f,
                            outerBottom - Utils.dpToPx(context, 3f) * sizeWidthRate / 2,
                            markingPaint
                        )

                        // 골대 원
                        val arcTop = height / 2 - outerHeight / 21
                        val arcBottom = height / 2 + outerHeight / 21
                        val halfWidth = addWidth / 2
                        val goalOffset = addWidth / 7.5f
                        val arcSize = arcBottom - arcTop
                        // Goal line x is outerLeft + addWidth / 7.5 = 30 + 136 = 166. arcLeft
                        // steps back one radius to centre the circle on it.
                        val arcLeft = width / 2 - halfWidth + goalOffset - arcSize / 2

                        outerRect.set(arcLeft, arcTop, arcSize + arcLeft, arcBottom)

                        // Starting at 270 and sweeping 180 covers top, right and bottom, so the
                        // semicircle faces centre ice on this side.
                        canvas?.drawArc(
                            outerRect,
                            270f,
                            180f,
                            false,
                            centerDotPaint
                        )

                        canvas?.drawArc(
                            outerRect,
                            270f,
                            180f,
                            false,
                            trimPaint
                        )

                        // Vertical goal line at x 166 with the same end insets as style 1.
                        canvas?.drawLine(
                            width / 2 - halfWidth + goalOffset,
                            Utils.dpToPx(context, 3f) * sizeWidthRate / 2 + outerTop + Utils.dpToPx(context, 2f) * sizeWidthRate,
                            width / 2 - halfWidth + goalOffset,
                            outerBottom - Utils.dpToPx(context, 3f) * sizeWidthRate / 2 - Utils.dpToPx(context, 2f) * sizeWidthRate,
                            trimPaint
                        )

                        // 페이스 오프 원
                        val zoneWidth = outerRight - width / 3f - (width / 2 - halfWidth + goalOffset)
                        // Zone width is 690 - 166 = 524, which puts the ring centres at x 428.
                        val faceoffX = width / 2 - halfWidth + goalOffset + zoneWidth / 2

                        canvas?.drawCircle(
                            faceoffX,
                            outerHeight / 4 + outerTop,
                            outerHeight / 9,
                            trimPaint
                        )

                        canvas?.drawCircle(
                            faceoffX,
                            outerHeight / 4 + outerTop,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        // Extra dot two radii toward centre ice, to the right: 428 + 340 = 768.
                        canvas?.drawCircle(
                            faceoffX + outerHeight / 9 * 2,
                            outerHeight / 4 + outerTop,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        // Lower ring at outerBottom - outerHeight / 4, mirroring the upper one.
                        canvas?.drawCircle(
                            faceoffX,
                            outerBottom - outerHeight / 4,
                            outerHeight / 9,
                            trimPaint
                        )

                        canvas?.drawCircle(
                            faceoffX,
                            outerBottom - outerHeight / 4,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )

                        canvas?.drawCircle(
                            faceoffX + outerHeight / 9 * 2,
                            outerBottom - outerHeight / 4,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            faceoffDotPaint
                        )
                    }

                    3 -> {
                        // Only the background is filled. For style 3 the pass after the main when
                        // adds the dashed outline; style 4 keeps the blank background.
                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }

                    4 -> {

                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }
                }
            }

            1 -> {
                when (groundStyleType) {
                    0 -> {
                        // Clears any leftover dash before this rectangular field is outlined with
                        // linePaint.
                        linePaint.pathEffect = null

                        val centerX = (width / 2).toFloat()
                        val centerY = (height / 2).toFloat()

                        val backgroundRect = RectF().apply {
                            set(0f, 0f, width.toFloat(), height.toFloat())
                        }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = width.toFloat() - margin - margin
                        val outerHeight = addWidth * 1.5f
                        val halfHeight = outerHeight / 2

                        val outerRect = RectF()
                        // A plain rectangle with no rounded corners, filled and then stroked with
                        // the same bounds.
                        outerRect.set(outerLeft, (height / 2).toFloat() - halfHeight, outerRight, height / 2 + halfHeight)
                        canvas?.drawRect(outerRect, surfacePaint)
                        canvas?.drawRect(outerRect, linePaint)

                        // Halfway line across the full inner width.
                        canvas?.drawLine(
                            margin,
                            height / 2f,
                            width - margin,
                            height / 2f,
                            linePaint
                        )

                        // Two more lines a quarter of the field height either side of the halfway
                        // line: 382.5 px away, at y 517.5 and 1282.5.
                        canvas?.drawLine(
                            margin,
                            height / 2f - outerHeight / 4,
                            width - margin,
                            height / 2f - outerHeight / 4,
                            linePaint
                        )

                        canvas?.drawLine(
                            margin,
                            height / 2f + outerHeight / 4,
                            width - margin,
                            height / 2f + outerHeight / 4,
                            linePaint
                        )

                        // 아래쪽 골 에어리어
                        val goalRect = RectF()
                        val halfWidth = addWidth / 2
                        val creaseInset = addWidth / 4.2f
                        // The goal area is inset addWidth / 4.2 from each side: 242.9 px, giving x
                        // 272.9 to 807.1, a 534.3 px width.
                        val creaseLeft = width / 2 - halfWidth + creaseInset
                        val creaseRight = width / 2 + halfWidth - creaseInset
                        val creaseWidth = creaseRight - creaseLeft
                        // Goal-area depth is outerHeight / 6.5 = 235.4 px, running up from the end
                        // line at 1665 to 1429.6.
                        val creaseDepth = outerHeight / 6.5f
                        val creaseTop = height / 2 + halfHeight - creaseDepth
                        val creaseBottom = height / 2 + halfHeight
                        val creaseHeight = creaseBottom - creaseTop

                        goalRect.set(creaseLeft, creaseTop, creaseRight, creaseBottom)

                        val path = Path()
                        // Radius pairs are given for top-left and top-right only, so the area is
                        // rounded toward the field and square along the end line.
                        path.addRoundRect(
                            goalRect,
                            floatArrayOf(500f, 540f, 500f, 540f, 0f, 0f, 0f, 0f),
                            Path.Direction.CW
                        )
                        canvas?.drawPath(path, linePaint)

                        // The dashed arc is wider and deeper than the solid area: inset 159.4 px
                        // from each side and 306 px deep.
                        val arcInset = addWidth / 6.4f
                        val arcDepth = outerHeight / 5f

                        goalRect.set(
                            width / 2 - halfWidth + arcInset,
                            height / 2 + halfHeight - arcDepth,
                            width / 2 + halfWidth - arcInset,
                            height / 2 + halfHeight
                        )

                        val path1 = Path()
                        path1.addRoundRect(
                            goalRect,
                            floatArrayOf(500f, 500f, 500f, 500f, 0f, 0f, 0f, 0f),
                            Path.Direction.CW
                        )

                        // Dash and gap length scale with the width ratio, and the previous effect
                        // on the shared dashedPaint is replaced each time this branch runs.
                        val dashLength = sizeWidthRate * 20f
                        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength, dashLength, dashLength), 0f)
                        dashedPaint.strokeWidth = sizeWidthRate * 7f

                        canvas?.drawPath(path1, dashedPaint)

                        // Spot halfway through the goal-area depth: 1665 - 117.7 = 1547.3.
                        canvas?.drawCircle(
                            centerX,
                            height / 2 + halfHeight - creaseDepth / 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 골대
                        val goalHalfWidth = creaseWidth / 12f
                        // The goal box is centred on the end line, 1 / 6 of the goal-area width
                        // wide (89 px). It extends outward by a fifth of the area depth, 47.1 px,
                        // outside the playing area.
                        goalRect.set(
                            width / 2 - goalHalfWidth,
                            height / 2 + halfHeight,
                            width / 2 + goalHalfWidth,
                            height / 2 + halfHeight + creaseHeight / 5
                        )
                        canvas?.drawRect(goalRect, linePaint)

                        // 위쪽 골 에어리어
                        val topRect = RectF()
                        val topCreaseLeft = width / 2 - halfWidth + creaseInset
                        val topCreaseRight = width / 2 + halfWidth - creaseInset
                        val topCreaseWidth = topCreaseRight - topCreaseLeft
                        val topCreaseBottom = height / 2 - halfHeight + creaseDepth
                        val topCreaseTop = height / 2 - halfHeight
                        val topCreaseHeight = topCreaseBottom - topCreaseTop

                        topRect.set(topCreaseLeft, topCreaseBottom, topCreaseRight, topCreaseTop)

                        val path2 = Path()
                        path2.addRoundRect(
                            topRect,
                            floatArrayOf(0f, 0f, 0f, 0f, 500f, 540f, 500f, 540f),
                            Path.Direction.CW
                        )
                        canvas?.drawPath(path2, linePaint)

                        topRect.set(
                            width / 2 - halfWidth + arcInset,
                            height / 2 - halfHeight + arcDepth,
                            width / 2 + halfWidth - arcInset,
                            height / 2 - halfHeight
                        )

                        val path3 = Path()
                        path3.addRoundRect(
                            topRect,
                            floatArrayOf(0f, 0f, 0f, 0f, 500f, 500f, 500f, 500f),
                            Path.Direction.CW
                        )
                        canvas?.drawPath(path3, dashedPaint)

                        // Spot mirrored to creaseDepth / 2 below the top end line: 135 + 117.7 =
                        // 252.7.
                        canvas?.drawCircle(
                            centerX,
                            height / 2 - halfHeight + creaseDepth / 2,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        val topGoalHalfWidth = topCreaseWidth / 12f
                        topRect.set(
                            width / 2 - topGoalHalfWidth,
                            height / 2 - halfHeight,
                            width / 2 + topGoalHalfWidth,
                            height / 2 - halfHeight - topCreaseHeight / 5
                        )
                        canvas?.drawRect(topRect, linePaint)

                        // 좌우 여백을 배경색으로 덮음
                        val leftEdgeRect = RectF()
                        // The side strips are repainted with the background color up to 3.5 px
                        // inside the margin. At a ratio of 1 that is half of the 7 px outline
                        // stroke, so the outer half of the border remains visible.
                        leftEdgeRect.set(0f, 0f, margin - 3.5f, height.toFloat())
                        canvas?.drawRect(leftEdgeRect, backgroundPaint)

                        val rightEdgeRect = RectF()
                        rightEdgeRect.set(width - margin + 3.5f, 0f, width.toFloat(), height.toFloat())
                        canvas?.drawRect(rightEdgeRect, backgroundPaint)
                    }

                    1 -> {
                        // Right-half version of the rectangular field: a rectangle outline with
                        // one goal area against the right end.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply { set(0f, 0f, width.toFloat(), height.toFloat()) }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val halfHeight = outerHeight / 2

                        val outerRect = RectF()
                        outerRect.set(outerLeft, (height / 2).toFloat() - halfHeight, outerRight, height / 2 + halfHeight)
                        canvas?.drawRect(outerRect, surfacePaint)
                        canvas?.drawRect(outerRect, linePaint)

                        // 오른쪽 골 에어리어
                        val areaRect = RectF()
                        val centerX = (width / 2).toFloat()
                        val halfWidth = addWidth / 2
                        // The goal area is addWidth / 2.9 = 351.7 px wide, from x 698.3 to the
                        // right edge at 1050.
                        val areaWidth = addWidth / 2.9f
                        val areaRight = width / 2 + halfWidth
                        // It is inset outerHeight / 5.1 = 300 px from top and bottom: y 435 to
                        // 1365, which makes areaHeight 930.
                        val areaInset = outerHeight / 5.1f
                        val areaTop = height / 2 - halfHeight + areaInset
                        val areaBottom = height / 2 + halfHeight - areaInset
                        val areaHeight = areaBottom - areaTop

                        areaRect.set(centerX + halfWidth - areaWidth, areaTop, areaRight, areaBottom)

                        val path = Path()
                        // Only the top-left and bottom-left pairs are nonzero, so the area is
                        // rounded toward the field and square against the end line.
                        path.addRoundRect(
                            areaRect,
                            floatArrayOf(580f, 640f, 0f, 0f, 0f, 0f, 580f, 640f),
                            Path.Direction.CW
                        )
                        canvas?.drawPath(path, linePaint)

                        val arcLeft = width / 2 + halfWidth - addWidth / 2.3f
                        val arcRight = width / 2 + halfWidth
                        // The dashed arc reaches farther into the field: x from 606.5 to 1050, y
                        // inset 204 px.
                        val arcInset = outerHeight / 7.5f

                        areaRect.set(arcLeft, height / 2 - halfHeight + arcInset, arcRight, height / 2 + halfHeight - arcInset)

                        val path1 = Path()
                        path1.addRoundRect(
                            areaRect,
                            floatArrayOf(580f, 640f, 0f, 0f, 0f, 0f, 580f, 640f),
                            Path.Direction.CW
                        )

                        // Scaled dash length and width are set on dashedPaint before this branch's
                        // single dashed draw.
                        val dashLength = sizeWidthRate * 20f
                        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength, dashLength, dashLength), 0f)
                        dashedPaint.strokeWidth = sizeWidthRate * 7f

                        canvas?.drawPath(path1, dashedPaint)

                        // Vertical line at the view's horizontal centre, running the full height
                        // of the playing area.
                        canvas?.drawLine(
                            width / 2f,
                            height / 2 - halfHeight,
                            width / 2f,
                            halfHeight + height / 2,
                            linePaint
                        )

                        // Spot centred in the goal area's width: 1050 - 175.9 = 874.1, on the
                        // vertical centre.
                        canvas?.drawCircle(
                            width / 2 + halfWidth - areaWidth / 2,
                            height / 2f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 골대
                        val goalLeft = width / 2 + halfWidth
                        // The goal runs from the right edge of the playing area to 3 dp (scaled)
                        // short of the view edge: x 1050 to 1071. It is areaHeight / 6 tall (155
                        // px).
                        val goalRight = width - Utils.dpToPx(context, 3f) * sizeWidthRate
                        val goalHalfHeight = areaHeight / 12f

                        areaRect.set(goalLeft, height / 2 - goalHalfHeight, goalRight, height / 2 + goalHalfHeight)
                        canvas?.drawRect(areaRect, linePaint)
                    }

                    2 -> {
                        // Left-half mirror of the previous style, with the goal area against the
                        // left end.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply { set(0f, 0f, width.toFloat(), height.toFloat()) }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val halfHeight = outerHeight / 2

                        val outerRect = RectF()
                        outerRect.set(outerLeft, (height / 2).toFloat() - halfHeight, outerRight, height / 2 + halfHeight)
                        canvas?.drawRect(outerRect, surfacePaint)
                        canvas?.drawRect(outerRect, linePaint)

                        // 왼쪽 골 에어리어
                        val areaRect = RectF()
                        val centerX = (width / 2).toFloat()
                        val halfWidth = addWidth / 2
                        val areaWidth = addWidth / 2.9f
                        val areaLeft = width / 2 - halfWidth
                        val areaInset = outerHeight / 5.1f
                        val areaTop = height / 2 - halfHeight + areaInset
                        val areaBottom = height / 2 + halfHeight - areaInset
                        val areaHeight = areaBottom - areaTop

                        areaRect.set(centerX - halfWidth + areaWidth, areaTop, areaLeft, areaBottom)

                        val path = Path()
                        path.addRoundRect(
                            areaRect,
                            floatArrayOf(0f, 0f, 580f, 640f, 580f, 640f, 0f, 0f),
                            Path.Direction.CW
                        )
                        canvas?.drawPath(path, linePaint)

                        val arcLeft = width / 2 - halfWidth + addWidth / 2.3f
                        val arcRight = width / 2 - halfWidth
                        val arcInset = outerHeight / 7.5f

                        areaRect.set(arcLeft, height / 2 - halfHeight + arcInset, arcRight, height / 2 + halfHeight - arcInset)

                        val path1 = Path()
                        path1.addRoundRect(
                            areaRect,
                            floatArrayOf(0f, 0f, 580f, 640f, 580f, 640f, 0f, 0f),
                            Path.Direction.CW
                        )

                        val dashLength = sizeWidthRate * 20f
                        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength, dashLength, dashLength), 0f)
                        dashedPaint.strokeWidth = sizeWidthRate * 7f

                        canvas?.drawPath(path1, dashedPaint)

                        // Vertical line at the view's horizontal centre, as in the mirrored style.
                        canvas?.drawLine(
                            width / 2f,
                            height / 2 - halfHeight,
                            width / 2f,
                            halfHeight + height / 2,
                            linePaint
                        )

                        // Spot mirrored to outerLeft + areaWidth / 2: 30 + 175.9 = 205.9.
                        canvas?.drawCircle(
                            width / 2 - halfWidth + areaWidth / 2,
                            height / 2f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 골대
                        val goalLeft = width / 2 - halfWidth
                        val goalRight = Utils.dpToPx(context, 3f) * sizeWidthRate
                        val goalHalfHeight = areaHeight / 12f

                        areaRect.set(goalLeft, height / 2 - goalHalfHeight, goalRight, height / 2 + goalHalfHeight)
                        canvas?.drawRect(areaRect, linePaint)
                    }

                    3 -> {
                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }

                    4 -> {
                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }
                }
            }

            2 -> {
                when (groundStyleType) {
                    0 -> {
                        // Full surface for marking layout 2, with 50 px corner radii (scaled)
                        // instead of 250.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply {
                            set(0f, 0f, width.toFloat(), height.toFloat())
                        }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val halfHeight = outerHeight / 2

                        val outerRect = RectF()
                        outerRect.set(outerLeft, (height / 2).toFloat() - halfHeight, outerRight, height / 2 + halfHeight)

                        canvas?.drawRoundRect(outerRect, 50f * sizeWidthRate, 50f * sizeWidthRate, surfacePaint)
                        canvas?.drawRoundRect(outerRect, 50f * sizeWidthRate, 50f * sizeWidthRate, linePaint)

                        // Halfway line across the inner width.
                        canvas?.drawLine(
                            margin,
                            height / 2f,
                            width - margin,
                            height / 2f,
                            linePaint
                        )

                        val centerX = (width / 2).toFloat()
                        val centerY = (height / 2).toFloat()

                        // Centre ring radius is addWidth / 6.5 = 156.9 px, with a 3 dp dot at its
                        // centre.
                        canvas?.drawCircle(
                            centerX,
                            centerY,
                            addWidth / 6.5f,
                            linePaint
                        )

                        canvas?.drawCircle(
                            centerX,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 아래쪽 골 반원
                        val arcOffset = addWidth / 21f
                        val arcLeft = width / 2 - arcOffset
                        val arcRight = width / 2 + arcOffset
                        // The goal lines sit outerHeight / 14 in from each end: 109.3 px, so the
                        // lower one is at y 1555.7.
                        val goalLineOffset = outerHeight / 14f
                        // The goal circle diameter is 2 * addWidth / 21 = 97.1, so the radius is
                        // 48.6, and the circle spans y 1507.1 to 1604.3 around the goal line.
                        val arcRadius = (arcRight - arcLeft) / 2

                        outerRect.set(
                            arcLeft,
                            height / 2f + halfHeight - goalLineOffset - arcRadius,
                            arcRight,
                            height / 2f + halfHeight - goalLineOffset + arcRadius
                        )

                        val dashLength = sizeWidthRate * 20f
                        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength, dashLength, dashLength), 0f)
                        dashedPaint.strokeWidth = sizeWidthRate * 7f

                        // The upper half, facing the field, is drawn dashed. The dash settings are
                        // scaled and set here, before both goal ends use them.
                        canvas?.drawArc(
                            outerRect,
                            180f,
                            180f,
                            false,
                            dashedPaint
                        )

                        // The lower half, toward the end, is filled with accentPaint as a chord
                        // fill and then outlined with linePaint, so it reads as a solid goal.
                        canvas?.drawArc(
                            outerRect,
                            0f,
                            180f,
                            false,
                            accentPaint
                        )

                        canvas?.drawArc(
                            outerRect,
                            0f,
                            180f,
                            false,
                            linePaint
                        )

                        val areaRect = RectF()
                        // The area box is 2 * addWidth / 4.3 = 474.4 px wide and reaches
                        // outerHeight / 4.4 = 347.7 px in from the end, ending at the goal line: y
                        // 1317.3 to 1555.7.
                        val areaHalfWidth = addWidth / 4.3f
                        val areaDepth = outerHeight / 4.4f

                        areaRect.set(
                            width / 2f - areaHalfWidth,
                            height / 2f + halfHeight - areaDepth,
                            width / 2f + areaHalfWidth,
                            height / 2f + halfHeight - goalLineOffset
                        )
                        canvas?.drawRect(
                            areaRect,
                            linePaint
                        )

                        // Spot outerHeight / 20 beyond the box toward centre: 1317.3 - 76.5 =
                        // 1240.8.
                        canvas?.drawCircle(
                            centerX,
                            height / 2f + halfHeight - areaDepth - outerHeight / 20f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 위쪽 골 반원
                        val topArcLeft = width / 2 - arcOffset
                        val topArcRight = width / 2 + arcOffset
                        val topArcRadius = (topArcRight - topArcLeft) / 2

                        areaRect.set(
                            topArcLeft,
                            height / 2f - halfHeight + goalLineOffset - topArcRadius,
                            topArcRight,
                            height / 2f - halfHeight + goalLineOffset + topArcRadius
                        )

                        // For the top goal the halves swap: the lower half, facing the field, is
                        // dashed, and the upper half is filled and outlined.
                        canvas?.drawArc(
                            areaRect,
                            0f,
                            180f,
                            false,
                            dashedPaint
                        )

                        canvas?.drawArc(
                            areaRect,
                            180f,
                            180f,
                            false,
                            accentPaint
                        )

                        canvas?.drawArc(
                            areaRect,
                            180f,
                            180f,
                            false,
                            linePaint
                        )

                        val topAreaRect = RectF()
                        topAreaRect.set(
                            width / 2f - areaHalfWidth,
                            height / 2f - halfHeight + areaDepth,
                            width / 2f + areaHalfWidth,
                            height / 2f - halfHeight + goalLineOffset
                        )
                        canvas?.drawRect(
                            topAreaRect,
                            linePaint
                        )

                        // Spot mirrored below the top box: 135 + 347.7 + 76.5 = 559.2.
                        canvas?.drawCircle(
                            centerX,
                            height / 2f - halfHeight + areaDepth + outerHeight / 20f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )
                    }

                    1 -> {
                        // Right-half version of marking layout 2: rounded right corners, with the
                        // cut through centre on the left at x = margin.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply {
                            set(0f, 0f, width.toFloat(), height.toFloat())
                        }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val outerTop = ((height / 2).toFloat()) - (outerHeight / 2)
                        val outerBottom = height / 2 + (outerHeight / 2)
                        val outerRect = RectF(outerLeft, outerTop, outerRight, outerBottom)

                        // Both radii are 50 px scaled, matching the full surface of this layout.
                        val rxPx = 50f * sizeWidthRate
                        val ryPx = 50f * sizeWidthRate

                        // 오른쪽 코너만 둥근 Path
                        val rightRoundPath = Path().apply {
                            addRoundRect(
                                outerRect,
                                floatArrayOf(
                                    0f, 0f,       // top-left
                                    rxPx, ryPx,   // top-right
                                    rxPx, ryPx,   // bottom-right
                                    0f, 0f        // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(rightRoundPath, surfacePaint)

                        val strokeRoundPath = Path().apply {
                            addRoundRect(
                                RectF(outerLeft, outerTop, outerRight, outerBottom),
                                floatArrayOf(
                                    0f, 0f,       // top-left
                                    rxPx, ryPx,   // top-right
                                    rxPx, ryPx,   // bottom-right
                                    0f, 0f        // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(strokeRoundPath, linePaint)

                        val centerCircleX = margin
                        val centerY = (height / 2).toFloat()

                        // Centre ring on the cut edge, radius outerHeight / 6.5 = 235.4 px. That
                        // is larger than the full-surface ring, which is based on addWidth.
                        canvas?.drawCircle(
                            centerCircleX,
                            centerY,
                            outerHeight / 6.5f,
                            linePaint
                        )

                        canvas?.drawCircle(
                            centerCircleX,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 골 반원
                        val arcTop = height / 2 - outerHeight / 21f
                        val arcBottom = height / 2 + outerHeight / 21f
                        val halfWidth = addWidth / 2
                        val arcInset = addWidth / 6f
                        // Radius is outerHeight / 21 = 72.9 px. The circle spans y 827.1 to 972.9
                        // around the centre.
                        val arcRadius = (arcBottom - arcTop) / 2

                        // The goal line is addWidth / 6 = 170 px in from the right edge, at x 880.
                        // The circle is centred on it.
                        outerRect.set(
                            width / 2f + halfWidth - arcInset - arcRadius,
                            arcTop,
                            width / 2f + halfWidth - arcInset + arcRadius,
                            arcBottom
                        )

                        val dashLength = sizeWidthRate * 20f
                        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength, dashLength, dashLength), 0f)
                        dashedPaint.strokeWidth = sizeWidthRate * 7f

                        // The left half (90 through 180 to 270) faces the field and is dashed.
                        canvas?.drawArc(
                            outerRect,
                            90f,
                            180f,
                            false,
                            dashedPaint
                        )

                        // The right half (270 through 0 to 90) is filled with the accent color and
                        // then outlined in the next call.
                        canvas?.drawArc(
                            outerRect,
                            270f,
                            180f,
                            false,
                            accentPaint
                        )

                        canvas?.drawArc(
                            outerRect,
                            270f,
                            180f,
                            false,
                            linePaint
                        )

                        val areaRect = RectF()
                        val areaWidth = addWidth / 2.2f
                        val areaHalfHeight = outerHeight / 4.3f

                        // The area box runs from outerRight - addWidth / 2.2 (586.4) to the goal
                        // line at 880, and outerHeight / 4.3 = 355.8 px either side of centre.
                        areaRect.set(
                            width / 2f + halfWidth - areaWidth,
                            height / 2f - areaHalfHeight,
                            width / 2f + halfWidth - arcInset,
                            height / 2f + areaHalfHeight
                        )
                        canvas?.drawRect(
                            areaRect,
                            linePaint
                        )

                        // Spot addWidth / 10 = 102 px beyond the box toward centre: x 484.4.
                        canvas?.drawCircle(
                            width / 2f + halfWidth - areaWidth - addWidth / 10f,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )
                    }

                    2 -> {
                        // Left-half mirror: rounded left corners, with the cut through centre at
                        // outerRight.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply {
                            set(0f, 0f, width.toFloat(), height.toFloat())
                        }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val outerTop = ((height / 2).toFloat()) - (outerHeight / 2)
                        val outerBottom = height / 2 + (outerHeight / 2)
                        val outerRect = RectF(outerLeft, outerTop, outerRight, outerBottom)

                        val rxPx = 50f * sizeWidthRate
                        val ryPx = 50f * sizeWidthRate

                        // 왼쪽 코너만 둥근 Path
                        val leftRoundPath = Path().apply {
                            addRoundRect(
                                outerRect,
                                floatArrayOf(
                                    rxPx, ryPx,   // top-left
                                    0f, 0f,       // top-right
                                    0f, 0f,       // bottom-right
                                    rxPx, ryPx    // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(leftRoundPath, surfacePaint)

                        val path2 = Path().apply {
                            addRoundRect(
                                RectF(outerLeft, outerTop, outerRight, outerBottom),
                                floatArrayOf(
                                    rxPx, ryPx,       // top-left
                                    0f, 0f,           // top-right
                                    0f, 0f,           // bottom-right
                                    rxPx, ryPx        // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(path2, linePaint)

                        // Centre ring on the right cut edge at x 1050, radius outerHeight / 6.5.
                        val centerCircleX = width - margin
                        val centerY = (height / 2).toFloat()

                        canvas?.drawCircle(
                            centerCircleX,
                            centerY,
                            outerHeight / 6.5f,
                            linePaint
                        )

                        canvas?.drawCircle(
                            centerCircleX,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 골 반원
                        val arcTop = height / 2 - outerHeight / 21f
                        val arcBottom = height / 2 + outerHeight / 21f
                        val halfWidth = addWidth / 2
                        val arcInset = addWidth / 6f
                        val arcRadius = (arcBottom - arcTop) / 2

                        // Goal line at outerLeft + addWidth / 6 = 200, with the circle centred on
                        // it.
                        outerRect.set(
                            width / 2f - halfWidth + arcInset - arcRadius,
                            arcTop,
                            width / 2f - halfWidth + arcInset + arcRadius,
                            arcBottom
                        )

                        val dashLength = sizeWidthRate * 20f
                        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength, dashLength, dashLength), 0f)
                        dashedPaint.strokeWidth = sizeWidthRate * 7f

                        // Here the right half faces the field and is dashed, and the left half is
                        // filled and outlined.
                        canvas?.drawArc(
                            outerRect,
                            270f,
                            180f,
                            false,
                            dashedPaint
                        )

                        canvas?.drawArc(
                            outerRect,
                            90f,
                            180f,
                            false,
                            accentPaint
                        )

                        canvas?.drawArc(
                            outerRect,
                            90f,
                            180f,
                            false,
                            linePaint
                        )

                        val areaRect = RectF()
                        val areaLeft = width / 2f - halfWidth + arcInset
                        val areaHalfHeight = outerHeight / 4.3f
                        val areaEdge = width / 2f - halfWidth
                        val areaWidth = addWidth / 2.2f

                        // The area box runs from the goal line at x 200 to outerLeft + addWidth /
                        // 2.2 = 493.6.
                        areaRect.set(
                            areaLeft,
                            height / 2f - areaHalfHeight,
                            areaEdge + areaWidth,
                            height / 2f + areaHalfHeight
                        )
                        canvas?.drawRect(
                            areaRect,
                            linePaint
                        )

                        // Spot addWidth / 10 beyond the box toward centre: 493.6 + 102 = 595.6.
                        canvas?.drawCircle(
                            width / 2f - halfWidth + areaWidth + addWidth / 10f,
                            centerY,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )
                    }

                    3 -> {
                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }

                    4 -> {
                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }
                }
            }

            3 -> {
                when (groundStyleType) {
                    0 -> {
                        // Full surface for marking layout 3, with 180 px corner radii (scaled).
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply {
                            set(0f, 0f, width.toFloat(), height.toFloat())
                        }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val halfHeight = outerHeight / 2

                        val outerRect = RectF()
                        outerRect.set(outerLeft, (height / 2).toFloat() - halfHeight, outerRight, height / 2 + halfHeight)

                        canvas?.drawRoundRect(outerRect, 180f * sizeWidthRate, 180f * sizeWidthRate, surfacePaint)
                        canvas?.drawRoundRect(outerRect, 180f * sizeWidthRate, 180f * sizeWidthRate, linePaint)

                        canvas?.drawLine(
                            margin,
                            height / 2f,
                            width - margin,
                            height / 2f,
                            linePaint
                        )

                        // A short tick crosses the halfway line addWidth / 10 in from each side (x
                        // 132 and 948), 4 dp above and below it (±12 px at density 3).
                        canvas?.drawLine(
                            margin + addWidth / 10f,
                            height / 2f - Utils.dpToPx(context, 4f) * sizeWidthRate,
                            margin + addWidth / 10f,
                            height / 2f + Utils.dpToPx(context, 4f) * sizeWidthRate,
                            linePaint
                        )

                        canvas?.drawLine(
                            width - margin - addWidth / 10f,
                            height / 2f - Utils.dpToPx(context, 4f) * sizeWidthRate,
                            width - margin - addWidth / 10f,
                            height / 2f + Utils.dpToPx(context, 4f) * sizeWidthRate,
                            linePaint
                        )

                        val centerX = (width / 2).toFloat()
                        val centerY = (height / 2).toFloat()

                        // Centre ring radius is addWidth / 8 = 127.5 px. There is no centre dot in
                        // this layout.
                        canvas?.drawCircle(
                            centerX,
                            centerY,
                            addWidth / 8f,
                            linePaint
                        )

                        // Four corner spots share x with the ticks and sit outerHeight / 13 =
                        // 117.7 px in from each end line: y 1547.3 and 252.7.
                        canvas?.drawCircle(
                            margin + addWidth / 10f,
                            height / 2f + halfHeight - outerHeight / 13f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        canvas?.drawCircle(
                            width - margin - addWidth / 10f,
                            height / 2f + halfHeight - outerHeight / 13f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        canvas?.drawCircle(
                            margin + addWidth / 10f,
                            height / 2f - halfHeight + outerHeight / 13f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        canvas?.drawCircle(
                            width - margin - addWidth / 10f,
                            height / 2f - halfHeight + outerHeight / 13f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 아래쪽 골 에어리어
                        val boxHalfWidth = addWidth / 8f
                        // dotOffset is also the reference line for the goal boxes, the same 117.7
                        // px from the end as the spots.
                        val dotOffset = outerHeight / 13f
                        val boxDepth = outerHeight / 12f
                        val boxOverlap = outerHeight / 60f

                        // The outer box is 255 px wide. It reaches 127.5 px toward centre from
                        // that line and overlaps 25.5 px past it: y 1419.8 to 1572.8.
                        outerRect.set(
                            width / 2f - boxHalfWidth,
                            height / 2f + halfHeight - dotOffset - boxDepth,
                            width / 2f + boxHalfWidth,
                            height / 2f + halfHeight - dotOffset + boxOverlap
                        )

                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )

                        val innerHalfWidth = addWidth / 12f
                        val innerDepth = outerHeight / 25f

                        // The inner box is 2 * addWidth / 12 = 170 px wide and outerHeight / 25 =
                        // 61.2 px deep. It ends exactly on the reference line.
                        outerRect.set(
                            width / 2f - innerHalfWidth,
                            height / 2f + halfHeight - dotOffset - innerDepth,
                            width / 2f + innerHalfWidth,
                            height / 2f + halfHeight - dotOffset
                        )

                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )

                        // 위쪽 골 에어리어
                        outerRect.set(
                            width / 2f - boxHalfWidth,
                            height / 2f - halfHeight + dotOffset - boxOverlap,
                            width / 2f + boxHalfWidth,
                            height / 2f - halfHeight + dotOffset + boxDepth
                        )

                        // The top outer box mirrors the lower one: y 227.2 to 380.2, overlapping
                        // 25.5 px toward the end.
                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )

                        // The top inner box runs from the reference line at 252.7 down 61.2 px
                        // toward centre.
                        outerRect.set(
                            width / 2f - innerHalfWidth,
                            height / 2f - halfHeight + dotOffset,
                            width / 2f + innerHalfWidth,
                            height / 2f - halfHeight + dotOffset + innerDepth
                        )

                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )
                    }

                    1 -> {
                        // Right-half version of layout 3: 250 px right corners, with the cut
                        // through centre at x = margin.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply {
                            set(0f, 0f, width.toFloat(), height.toFloat())
                        }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val halfHeight = outerHeight / 2
                        val outerTop = ((height / 2).toFloat()) - halfHeight
                        val outerBottom = height / 2 + halfHeight
                        val outerRect = RectF(outerLeft, outerTop, outerRight, outerBottom)

                        val rxPx = 250f * sizeWidthRate
                        val ryPx = 250f * sizeWidthRate

                        // 오른쪽 코너만 둥근 Path
                        val rightRoundPath = Path().apply {
                            addRoundRect(
                                outerRect,
                                floatArrayOf(
                                    0f, 0f,      // top-left
                                    rxPx, ryPx,  // top-right
                                    rxPx, ryPx,  // bottom-right
                                    0f, 0f       // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(rightRoundPath, surfacePaint)

                        val strokeRoundPath = Path().apply {
                            addRoundRect(
                                RectF(outerLeft, outerTop, outerRight, outerBottom),
                                floatArrayOf(0f, 0f, rxPx, ryPx, rxPx, ryPx, 0f, 0f),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(strokeRoundPath, linePaint)

                        val centerCircleX = margin
                        val centerY = (height / 2).toFloat()

                        // Centre ring on the cut edge, radius outerHeight / 8 = 191.25 px, so only
                        // its right half lies on the surface.
                        canvas?.drawCircle(
                            centerCircleX,
                            centerY,
                            outerHeight / 8f,
                            linePaint
                        )

                        // Short horizontal ticks cross the cut edge 4 dp either side (x 18 to 42),
                        // outerHeight / 10 in from each end: y 288 and 1512.
                        canvas?.drawLine(
                            margin - Utils.dpToPx(context, 4f) * sizeWidthRate,
                            height / 2f - halfHeight + outerHeight / 10f,
                            Utils.dpToPx(context, 4f) * sizeWidthRate + margin,
                            height / 2f - halfHeight + outerHeight / 10f,
                            linePaint
                        )

                        canvas?.drawLine(
                            margin - Utils.dpToPx(context, 4f) * sizeWidthRate,
                            height / 2f + halfHeight - outerHeight / 10f,
                            Utils.dpToPx(context, 4f) * sizeWidthRate + margin,
                            height / 2f + halfHeight - outerHeight / 10f,
                            linePaint
                        )

                        // Spots level with the ticks, at outerRight - addWidth / 6.8 = 900, which
                        // is also the goal reference line.
                        canvas?.drawCircle(
                            width / 2f + addWidth / 2 - addWidth / 6.8f,
                            height / 2f - halfHeight + outerHeight / 10f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        canvas?.drawCircle(
                            width / 2f + addWidth / 2 - addWidth / 6.8f,
                            height / 2f + halfHeight - outerHeight / 10f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 골 에어리어
                        val halfWidth = addWidth / 2
                        // goalInset places the reference line at x 900. The outer box runs from
                        // 900 - 156.9 to 900 + 34 and ±191.25 vertically.
                        val goalInset = addWidth / 6.8f
                        val boxHalfHeight = outerHeight / 8f

                        outerRect.set(
                            width / 2f + halfWidth - goalInset - addWidth / 6.5f,
                            height / 2f - boxHalfHeight,
                            width / 2f + halfWidth - goalInset + addWidth / 30f,
                            height / 2f + boxHalfHeight
                        )

                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )

                        val innerHalfHeight = outerHeight / 12f

                        // The inner box spans x 832 to 900, ending on the reference line, and
                        // ±127.5 vertically.
                        outerRect.set(
                            width / 2f + halfWidth - goalInset - addWidth / 15f,
                            height / 2f - innerHalfHeight,
                            width / 2f + halfWidth - goalInset,
                            height / 2f + innerHalfHeight
                        )

                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )
                    }

                    2 -> {
                        // Left-half mirror of layout 3, with the cut through centre at outerRight.
                        linePaint.pathEffect = null

                        val backgroundRect = RectF().apply {
                            set(0f, 0f, width.toFloat(), height.toFloat())
                        }
                        canvas?.drawRect(backgroundRect, backgroundPaint)

                        val outerLeft = margin
                        val outerRight = width - margin
                        val addWidth = (width.toFloat() - margin - margin)
                        val outerHeight = addWidth * 1.5f
                        val halfHeight = outerHeight / 2
                        val outerTop = ((height / 2).toFloat()) - halfHeight
                        val outerBottom = height / 2 + halfHeight
                        val outerRect = RectF(outerLeft, outerTop, outerRight, outerBottom)

                        val rxPx = 250f * sizeWidthRate
                        val ryPx = 250f * sizeWidthRate

                        // 왼쪽 코너만 둥근 Path
                        val leftRoundPath = Path().apply {
                            addRoundRect(
                                outerRect,
                                floatArrayOf(
                                    rxPx, ryPx,  // top-left
                                    0f, 0f,      // top-right
                                    0f, 0f,      // bottom-right
                                    rxPx, ryPx   // bottom-left
                                ),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(leftRoundPath, surfacePaint)

                        val strokeRoundPath = Path().apply {
                            addRoundRect(
                                RectF(outerLeft, outerTop, outerRight, outerBottom),
                                floatArrayOf(rxPx, ryPx, 0f, 0f, 0f, 0f, rxPx, ryPx),
                                Path.Direction.CW
                            )
                        }

                        canvas?.drawPath(strokeRoundPath, linePaint)

                        val centerY = (height / 2).toFloat()

                        // Centre ring on the right cut edge at x 1050, radius outerHeight / 8.
                        canvas?.drawCircle(
                            outerRight,
                            centerY,
                            outerHeight / 8f,
                            linePaint
                        )

                        // Ticks cross the right cut edge 4 dp either side, at the same heights as
                        // in the mirrored style.
                        canvas?.drawLine(
                            width - margin - Utils.dpToPx(context, 4f) * sizeWidthRate,
                            height / 2f - halfHeight + outerHeight / 10f,
                            Utils.dpToPx(context, 4f) * sizeWidthRate + (width - margin),
                            height / 2f - halfHeight + outerHeight / 10f,
                            linePaint
                        )

                        canvas?.drawLine(
                            width - margin - Utils.dpToPx(context, 4f) * sizeWidthRate,
                            height / 2f + halfHeight - outerHeight / 10f,
                            Utils.dpToPx(context, 4f) * sizeWidthRate + (width - margin),
                            height / 2f + halfHeight - outerHeight / 10f,
                            linePaint
                        )

                        // Spots at outerLeft + addWidth / 6.8 = 180, level with the ticks.
                        canvas?.drawCircle(
                            width / 2f - addWidth / 2 + addWidth / 6.8f,
                            height / 2f - halfHeight + outerHeight / 10f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // Lower spot at outerBottom - outerHeight / 10, which is 1512.
                        canvas?.drawCircle(
                            width / 2f - addWidth / 2 + addWidth / 6.8f,
                            height / 2f + halfHeight - outerHeight / 10f,
                            Utils.dpToPx(context, 3f) * sizeWidthRate,
                            dotPaint
                        )

                        // 골 에어리어
                        val halfWidth = addWidth / 2
                        val goalInset = addWidth / 6.8f
                        val boxHalfHeight = outerHeight / 8f

                        outerRect.set(
                            width / 2f - halfWidth + goalInset + addWidth / 6.5f,
                            height / 2f - boxHalfHeight,
                            width / 2f - halfWidth + goalInset - addWidth / 30f,
                            height / 2f + boxHalfHeight
                        )

                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )

                        val innerHalfHeight = outerHeight / 12f

                        outerRect.set(
                            width / 2f - halfWidth + goalInset + addWidth / 15f,
                            height / 2f - innerHalfHeight,
                            width / 2f - halfWidth + goalInset,
                            height / 2f + innerHalfHeight
                        )

                        canvas?.drawRect(
                            outerRect,
                            linePaint
                        )
                    }

                    3 -> {
                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        // Background only. For style 3, the pass right after this when adds the
                        // dashed outline.
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }

                    4 -> {
                        val backgroundRect = RectF()
                        backgroundRect.set(
                            0f, 0f, width.toFloat(), height.toFloat()
                        )
                        canvas?.drawRect(backgroundRect, backgroundPaint)
                    }
                }
            }
        }

        // Sits outside the main when, so it runs for any hockeyType, including values no branch
        // matches. Because it first repaints the full background, this dashed rectangle is the
        // only thing left on screen.
        if (groundStyleType == 3) {

            val backgroundRect = RectF()
            backgroundRect.set(
                0f, 0f, width.toFloat(), height.toFloat()
            )
            canvas?.drawRect(backgroundRect, backgroundPaint)

            val intervals = floatArrayOf(20f, 20f, 20f, 20f)
            // This 20 px dash is not scaled by sizeWidthRate. It stays on the shared linePaint
            // after this call, which is why styles 0 to 2 clear it at the start of their branches.
            linePaint.pathEffect = DashPathEffect(intervals, 0f)
            val outerRect = RectF()
            val outerLeft = margin
            val outerRight = width - margin
            val addWidth = (width.toFloat() - margin - margin)
            val outerHeight = addWidth * 1.5f
            val outerTop = ((height / 2).toFloat()) - (outerHeight / 2)
            val outerBottom = height / 2 + (outerHeight / 2)

            // A plain rectangle with the same bounds as the other styles' playing area, stroked
            // with the dashed linePaint.
            outerRect.set(outerLeft, outerTop, outerRight, outerBottom)

            // 외곽선
            canvas?.drawRect(outerRect, linePaint)
        }
    }

    /**
     * Takes the spec sizes as they are, whatever the spec mode, so the view fills whatever space
     * its parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Must be called before onMeasure returns, as Android requires of every onMeasure
        // override.
        setMeasuredDimension(widthSize, heightSize)

        // 변경된 경우에만 업데이트
        if (this.measuredWidth != widthSize || this.measuredHeight != heightSize) {
            // Updated only when a dimension changes, although the ratios below are recomputed on
            // every pass either way.
            this.measuredWidth = widthSize
            this.measuredHeight = heightSize
        }

        // The first view measured while BoardSizeHolder still reports width 0 becomes the
        // reference size. Every later view scales itself against it.
        if (BoardSizeHolder.getBoardSize().width == 0) {
            BoardSizeHolder.setBoardSize(Size(this.measuredWidth, this.measuredHeight))
        }

        // Example: reference 1080 x 1620, this view 540 x 810 gives ratios of 0.5 and 0.5. The
        // reference view itself always gets 1.
        sizeWidthRate = this.measuredWidth.toFloat() / BoardSizeHolder.getBoardSize().width
        sizeHeightRate = this.measuredHeight.toFloat() / BoardSizeHolder.getBoardSize().height

        Logger.log("BoardView sizeWidthRate : $sizeWidthRate, sizeHeightRate : $sizeHeightRate")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves every touch unconsumed. After an ACTION_DOWN is declined, Android
        // sends no further events of that gesture to this view, so touches go to views underneath
        // or to the parent.
        return false // 필요시 true 반환(이벤트 소비)
    }
}
