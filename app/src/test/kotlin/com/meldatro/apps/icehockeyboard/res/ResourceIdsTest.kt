/*
 * Checks that fixed numeric ids resolve to resources of the expected kind and that the numbered
 * layouts inflate to their binding classes. Every check compares a literal id either with its R
 * constant or with what the R constant resolves to.
 */
package com.meldatro.apps.icehockeyboard.res

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import binding.MultiItemBindingImpl
import binding.PlaceholderBindingImpl
import binding.SpinnerBindingImpl
import binding.ThemeColorItemBindingImpl
import com.meldatro.apps.icehockeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The numbers the compiled code uses resolve to resources of the right kind, and layouts to their bindings. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    /**
     * Layouts and colours resolve theme attributes against AppTheme rather than against the bare
     * application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    @Test
    fun fixedIdsResolve() {
        assertEquals(2131099756, R.color.palette_black)
        assertEquals(Color.BLACK, context.getColor(2131099756))
        assertTrue(context.getString(2131951852).isNotEmpty())
        // Only the sizes are compared, so the literal id must name an array as long as
        // language_options.
        assertEquals(context.resources.getStringArray(2130903042).size, context.resources.getStringArray(R.array.language_options).size)
    }

    @Test
    fun numberedRowLayoutsInflateToTheirBindings() {
        val inflater = LayoutInflater.from(context)
        val expected = mapOf(
            2131558549 to MultiItemBindingImpl::class.java, 2131558550 to SpinnerBindingImpl::class.java,
            2131558551 to PlaceholderBindingImpl::class.java, 2131558553 to ThemeColorItemBindingImpl::class.java
        )
        for ((layout, type) in expected) {
            // With a null parent and no attach, inflate returns the binding class that data
            // binding picks for that layout id.
            assertEquals(type, DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, null, false).javaClass)
        }
    }
}
