/*
 * After a copy save, shows a toast, calls resetDrawView and has MainActivity switch the main
 * content; call on the main thread.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import com.meldatro.apps.icehockeyboard.R
import common.utils.Utils

class ShowCopySuccessCoroutine(
    private val fragment: MainFragment
) {
    fun launchSuspend() {
        Utils.showToast(fragment.requireContext(), fragment.getString(R.string.notice_24))
        fragment.resetDrawView()
        (fragment.baseActivity as MainActivity).switchMainContent()
    }
}
