/*
 * Holds process-wide state in one singleton: the board preview scale, the application, and the
 * current activity. attach stores the application and registers lifecycle callbacks that track the
 * current activity. topActivity follows creates and resumes, and it is cleared when that same
 * activity is destroyed, so it can be null between screens. application stays null until attach
 * runs.
 */
package app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SizeF

/**
 * State shared by the whole process.
 */
object AppState {

    /** Scale of the board previews; width 1f means not measured yet. */
    var previewScale: SizeF = SizeF(1f, 1f)

    /** The activity last created or resumed, null once it is destroyed. */
    var topActivity: Activity? = null

    var application: Application? = null
        private set

    /** Called once from Application.onCreate. */
    fun attach(app: Application) {
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                topActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // The identity check stops an old activity's destruction from clearing a newer
                // activity that was already created or resumed.
                if (topActivity === activity) topActivity = null
            }
        })
    }
}
