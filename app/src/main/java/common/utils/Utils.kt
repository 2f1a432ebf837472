/*
 * Reads and writes the app's settings in one SharedPreferences file named after the package, and
 * adds helpers for units, bitmaps, ads, vibration, store links, image sharing and the keyboard.
 * Every getter returns its default and every setter does nothing when the context is null. Writes
 * use apply, which returns before the value reaches disk, while later reads in the process see the
 * new value at once. Most other helpers also return quietly, or return null, without a context.
 */
package common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.gms.ads.AdSize
import com.meldatro.apps.icehockeyboard.R
import java.io.File
import java.io.FileOutputStream

/**
 * Preferences (one file for the whole app) and small view helpers.
 */
object Utils {

    /** Records of the app, not board settings: clear() keeps them. */
    private val KEPT_ON_CLEAR = setOf("remove_ads", "LANGUAGE", "THEME_PREF")

    /**
     * packageName + "_preferences" is the file Android's default shared preferences use, so values
     * written by a preference screen and by these helpers are the same values.
     */
    private fun prefs(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences(ctx.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(ctx: Context?, key: String, def: Int): Int =
        if (ctx == null) def else prefs(ctx).getInt(key, def)

    @JvmStatic
    fun getFloat(ctx: Context?, key: String, def: Float): Float =
        if (ctx == null) def else prefs(ctx).getFloat(key, def)

    @JvmStatic
    fun getBoolean(ctx: Context?, key: String, def: Boolean): Boolean =
        if (ctx == null) def else prefs(ctx).getBoolean(key, def)

    @JvmStatic
    fun getString(ctx: Context?, key: String, def: String): String =
        if (ctx == null) def else prefs(ctx).getString(key, def) ?: def

    @JvmStatic
    fun putInt(ctx: Context?, key: String, value: Int) {
        if (ctx != null) prefs(ctx).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putFloat(ctx: Context?, key: String, value: Float) {
        if (ctx != null) prefs(ctx).edit().putFloat(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(ctx: Context?, key: String, value: Boolean) {
        if (ctx != null) prefs(ctx).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putString(ctx: Context?, key: String, value: String?) {
        // A null value removes the key, so the next getString returns its default.
        if (ctx != null) prefs(ctx).edit().putString(key, value).apply()
    }

    /** Removes every setting; the purchase, language and theme records stay. */
    @JvmStatic
    fun clear(ctx: Context?) {
        if (ctx == null) return
        val prefs = prefs(ctx)
        val editor = prefs.edit()
        // All keys are read first and every removal goes into one editor, so a single apply
        // commits them together. Example: with remove_ads and IS_KEEP_SCREEN_ON stored, only
        // IS_KEEP_SCREEN_ON goes, and keep-screen-on falls back to its default of on.
        prefs.all.keys.filter { it !in KEPT_ON_CLEAR }.forEach { editor.remove(it) }
        editor.apply()
    }

    private fun metrics(ctx: Context?) = (ctx?.resources ?: Resources.getSystem()).displayMetrics

    /**
     * Example: at density 2.0, 8 dp gives 16 px. The result stays a float, so callers round as
     * they need; with no context, the system display's density is used.
     */
    @JvmStatic
    fun dpToPx(ctx: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(ctx))

    /**
     * Unlike dp, sp also scales with the user's font size setting.
     */
    @JvmStatic
    fun spToPx(ctx: Context?, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(ctx))

    /** True for dark colours (relative luminance below one half). */
    @JvmStatic
    fun isDarkColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

    /** Draws any drawable (vector drawables included) into a bitmap of its intrinsic size. */
    @JvmStatic
    fun getBitmap(ctx: Context?, @DrawableRes res: Int): Bitmap? {
        // Null without a context.
        val drawable = ctx?.let { ContextCompat.getDrawable(it, res) } ?: return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // coerceAtLeast(1) covers drawables with no intrinsic size, which report -1 and would make
        // createBitmap throw; they come out as a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A drawable's bounds start empty, so they must be set before draw; here they cover the
        // whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun showToast(ctx: Context?, message: String?) {
        if (ctx != null) Toast.makeText(ctx, message ?: "", Toast.LENGTH_SHORT).show()
    }

    /** Tints an ImageView's image, or another view's background, with the colour. */
    @JvmStatic
    fun setColor(view: View, color: Int) {
        val tint = ColorStateList.valueOf(color)
        // An ImageView with no image is tinted on its background instead, like any other view.
        if (view is ImageView && view.drawable != null) {
            ImageViewCompat.setImageTintList(view, tint)
        } else {
            ViewCompat.setBackgroundTintList(view, tint)
        }
    }

    @JvmStatic
    fun adSize(activity: Activity): AdSize = AdSize.BANNER

    /** A value of the application's manifest meta-data, "" when there is none. */
    @JvmStatic
    fun getMetaValue(ctx: Context?, key: String): String {
        if (ctx == null) return ""
        val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        // toString turns any meta-data type into text, so a number entry comes back as its digits.
        return info.metaData?.get(key)?.toString() ?: ""
    }

    @JvmStatic
    fun vibrate(ctx: Context?, ms: Long) {
        val vibrator = ctx?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // API 26 and later take a VibrationEffect; older versions only have the deprecated
        // millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(ms)
        }
    }

    private const val STORE_PACKAGE = "com.android.vending"

    /** The publisher's page in the store; [market] opens it in the store app when there is one. */
    @JvmStatic
    fun openMoreApps(activity: Activity, market: Boolean) {
        val uri = Uri.parse(activity.getString(R.string.more_apps_url))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Without the package set, any app that handles the link may open it.
        if (market) intent.setPackage(STORE_PACKAGE)
        openStore(activity, intent, uri)
    }

    /** This app's store page, for a rating. */
    @JvmStatic
    fun openRating(activity: Activity) {
        // The market scheme needs a store app; when none can open it, openStore falls back to the
        // web page for the same details.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        openStore(activity, intent, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
    }

    private fun openStore(activity: Activity, intent: Intent, webUri: Uri) {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the intent; the
            // catch then opens webUri in an app that views web links.
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, webUri))
        }
    }

    @JvmStatic
    fun getBitmapFromView(view: View): Bitmap {
        // A view not yet laid out has width or height 0; coerceAtLeast(1) turns that into a
        // 1-pixel bitmap instead of a createBitmap exception.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes the bitmap as a PNG to the cache and offers it to other apps through a chooser. */
    @JvmStatic
    fun shareImage(ctx: Context?, bitmap: Bitmap, message: String?, subject: String?) {
        if (ctx == null) return
        val dir = File(ctx.cacheDir, "shared").apply { mkdirs() }
        // The fixed name means each share overwrites the previous image.
        val file = File(dir, "board.png")
        // use closes the stream even when compress throws; PNG is lossless, so the quality value
        // 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority packageName + ".fileprovider" must match a FileProvider declared in the
        // manifest whose paths include the cache's shared folder, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, message)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // Lets the receiving app read the content URI without holding a permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(intent, null)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (ctx !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(chooser)
    }

    @JvmStatic
    fun showKeyboard(ctx: Context, view: View) {
        // Focus comes first because showSoftInput acts on the view that has focus.
        view.requestFocus()
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
