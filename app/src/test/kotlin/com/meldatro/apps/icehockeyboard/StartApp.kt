/*
 * Renders the launcher activity once under Robolectric and saves it as a PNG. The androidx startup
 * provider is registered before the activity is built, so its initializers run first. The activity
 * is then driven to visible, the main looper is drained, and the decor view is drawn into a bitmap
 * that is written at full quality.
 */
package com.meldatro.apps.icehockeyboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: Robolectric is the Android host here. Launches the launcher activity at a phone size
 * with native graphics and writes what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.meldatro.apps.icehockeyboard.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Runs the work the activity posted during setup, so the drawing below includes it.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // The bitmap matches the laid-out decor view exactly, pixel for pixel.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT " + file)
    }
}
