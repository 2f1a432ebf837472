/*
 * Reads the installed package's version name, or "" when the package info has none.
 */
package common.utils

import android.content.Context

object AppInfoUtils {

    @JvmStatic
    fun getVersionName(ctx: Context): String =
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
}
