/*
 * A Toolbar subclass with no content insets and a fixed elevation, whose navigation icon is chosen
 * by a string key. The key comes from the backIcon XML attribute at construction or from
 * setBackButtonBackground. updateBackKeyResId maps the key to a drawable id in backKeyResId, and
 * setDisplayHomeAsUpEnabled(true) loads that drawable as the navigation icon. A new key therefore
 * shows only after updateBackKeyResId and then setDisplayHomeAsUpEnabled(true) are called, in that
 * order. A back click listener is kept in a field and passed to the back button whenever one is
 * present.
 */
package com.meldatro.apps.icehockeyboard.custom.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.meldatro.apps.icehockeyboard.R
import androidx.core.content.ContextCompat
import util.StringUtils

/**
 * The context parameter is nullable, but the !! makes a null context throw at construction.
 */
class CustomToolbar(context: Context?, attrs: AttributeSet?) : Toolbar(context!!, attrs) {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ToolbarIconKeys {
        /**
         * These keys are the accepted values of the backIcon attribute and of
         * setBackButtonBackground; being vars, changing one changes which string
         * updateBackKeyResId matches.
         */
        companion object IconKeyValues {
            var backKey = "back"
            var closeKey = "close"
            var blackBackKey = "black_back"
            var whiteBackKey = "white_back"

            var whiteBgBlackBackKey = "white_bg_black_back"
            var blackBgWhiteBackKey = "black_bg_white_back"

            var blackCloseKey = "black_close"
            var whiteCloseKey = "white_close"

            var whiteBgBlackCloseKey = "white_bg_black_close"
            var blackBgWhiteCloseKey = "black_bg_white_close"
        }
    }

    private var mContext: Context? = null
    /**
     * Starts as the plain back drawable, so an unmatched key still shows that icon.
     */
    var backKeyResId = R.drawable.back

    private var backEnabled = true
    private var backButtonBackground = ToolbarIconKeys.backKey

    private var backButton: ImageButton? = null
        private set
    private var backClickListener: View.OnClickListener? = null

    init {
        mContext = context

        contentInsetStartWithNavigation = 0
        setContentInsetsAbsolute(0, 0)

        // The dimension is truncated to whole pixels before it is applied as elevation.
        val elevation = resources.getDimension(R.dimen.m_nav_elevation).toInt()
        setElevation(elevation.toFloat())

        val a = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomToolbar
        )
        try {
            // An absent or empty attribute keeps the default "back" key.
            if (!StringUtils.isNullOrEmpty(a.getString(R.styleable.CustomToolbar_backIcon))) {
                backButtonBackground = a.getString(R.styleable.CustomToolbar_backIcon)!!

            }

        } finally {
            a.recycle()
        }
        // Runs after the attribute is read so backKeyResId matches the XML key from the start.
        updateBackKeyResId(this.context)
    }


    fun getBackIb(): ImageButton? {
        return backButton
    }

    fun setBack(back: Boolean) {
        backEnabled = back
    }

    /**
     * Changes only the key; backKeyResId stays as before until updateBackKeyResId runs.
     */
    fun setBackButtonBackground(backButtonBackground: String) {
        this.backButtonBackground = backButtonBackground
    }


    /**
     * The listener is stored even when no button exists, so getOnBackClickListener returns it
     * either way.
     */
    fun setOnBackClickListener(listener: View.OnClickListener?) {
        backClickListener = listener
        if (backButton != null) {
            backButton!!.setOnClickListener(listener)
        }
    }

    fun getOnBackClickListener(): View.OnClickListener? {
        return backClickListener
    }

    /**
     * Compares the key against each ToolbarIconKeys value in turn; a key matching none leaves
     * backKeyResId at its previous value. For example, "white_close" gives R.drawable.close3.
     */
    fun updateBackKeyResId(context: Context) {
        if (backButtonBackground == ToolbarIconKeys.backKey) {

            backKeyResId = R.drawable.back
        } else if (backButtonBackground == ToolbarIconKeys.blackBackKey) {

            backKeyResId = R.drawable.back2
        } else if (backButtonBackground == ToolbarIconKeys.whiteBackKey) {

            backKeyResId = R.drawable.back3
        } else if (backButtonBackground == ToolbarIconKeys.whiteBgBlackBackKey) {

            backKeyResId = R.drawable.ic_white_bg_black_back
        } else if( backButtonBackground == ToolbarIconKeys.blackBgWhiteBackKey) {

            backKeyResId = R.drawable.ic_black_bg_white_back
        } else if (backButtonBackground == ToolbarIconKeys.closeKey) {

            backKeyResId = R.drawable.close
        } else if (backButtonBackground == ToolbarIconKeys.blackCloseKey) {

            backKeyResId = R.drawable.close2
        } else if (backButtonBackground == ToolbarIconKeys.whiteCloseKey) {

            backKeyResId = R.drawable.close3
        } else if (backButtonBackground == ToolbarIconKeys.whiteBgBlackCloseKey) {

            backKeyResId = R.drawable.ic_white_bg_black_close
        } else if (backButtonBackground == ToolbarIconKeys.blackBgWhiteCloseKey) {

            backKeyResId = R.drawable.ic_black_bg_white_close
        }
    }

    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        if (showHomeAsUp) {
            val ta = context.obtainStyledAttributes(
                null, intArrayOf(android.R.attr.homeAsUpIndicator),
                android.R.attr.actionBarStyle, 0
            )
            try {

                // The icon always comes from backKeyResId, so it reflects the last
                // updateBackKeyResId call.
                navigationIcon =
                    ContextCompat.getDrawable(context, backKeyResId)
            } finally {
                ta.recycle()
            }
        } else {
            // Passing false removes the navigation icon altogether.
            navigationIcon = null
        }

    }


}
