/*
 * After the board is updated, shows a toast, reveals the status layout, hides the bottom layout
 * and switches the main content; call on the main thread.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import android.view.View
import com.meldatro.apps.icehockeyboard.R
import common.utils.Utils

class ShowSaveSuccessCoroutine(
    private val fragment: MainFragment) {
    fun launchSuspend() {
        Utils.showToast(fragment.requireContext(), fragment.getString(R.string.notice_4))
        fragment.binding?.statusLayout?.visibility = View.VISIBLE
        fragment.binding?.bottomLayout?.visibility = View.GONE
        (fragment.baseActivity as MainActivity).switchMainContent()
    }
}
