/*
 * Keeps a Long value within minValue to maxValue and moves it by step on each press of the
 * attached buttons. Builder's fields are copied once, and init gives the buttons their listeners.
 * Clicks and held presses both go through change, which refuses a step that would leave the range.
 */
package stepper

import android.view.MotionEvent
import android.view.View

/**
 * A number moved by a plus and a minus button: a click is one step, holding a button repeats the
 * step every repeatDelay milliseconds. The listener hears each change with the button pressed.
 */
class Stepper private constructor(builder: Builder) {

    interface Listener {
        fun onIncrement(holder: View, i: Long)
        fun onDecrement(holder: View, i: Long)
    }

    private val minValue = builder.minValue
    private val maxValue = builder.maxValue
    private val repeatDelay = builder.repeatDelay
    private val step = builder.step
    private val listener = builder.listener
    /**
     * An initial value outside the range is pulled in. For example, an initial of 15 with a max of
     * 10 starts at 10.
     */
    private var current = builder.initial.coerceIn(minValue, maxValue)

    init {
        builder.plusButton?.let { attach(it, true) }
        builder.minusButton?.let { attach(it, false) }
    }

    /** Moves the value without telling the listener. */
    fun setValue(value: Int) {
        // Clamped the same way as the initial value. For example, -5 with a min of 0 becomes 0.
        current = value.toLong().coerceIn(minValue, maxValue)
    }

    private fun change(up: Boolean, holder: View) {
        val next = if (up) current + step else current - step
        // A step that would cross a bound is dropped, not clamped. With a max of 10, a step of 3
        // and a value of 9, plus leaves 9 and the listener hears nothing.
        if (next > maxValue || next < minValue) return
        current = next
        if (up) listener?.onIncrement(holder, current) else listener?.onDecrement(holder, current)
    }

    private fun attach(button: View, up: Boolean) {
        val repeater = object : Runnable {
            override fun run() {
                change(up, button)
                // The runnable reposts itself, so the step repeats until the touch listener
                // removes it.
                button.postDelayed(this, repeatDelay)
            }
        }
        button.setOnClickListener { change(up, button) }
        button.setOnLongClickListener {
            // Returning true consumes the long press, so no extra click step follows the release.
            // The repeater's first run steps at once.
            button.post(repeater)
            true
        }
        button.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Lifting or cancelling the touch stops the repeat. Without this, the posts would
                // go on after release.
                button.removeCallbacks(repeater)
            }
            // Returns false so the view still handles the touch and can report clicks and long
            // presses.
            false
        }
    }

    /**
     * The defaults are a range of 0 to Long.MAX_VALUE, a step of 1, a repeat every 100 ms, a start
     * at 0, and no buttons or listener.
     */
    class Builder {
        internal var plusButton: View? = null
        internal var minusButton: View? = null
        internal var minValue = 0L
        internal var maxValue = Long.MAX_VALUE
        internal var repeatDelay = 100L
        internal var step = 1L
        internal var initial = 0L
        internal var listener: Listener? = null

        fun plusButton(view: View) = apply { plusButton = view }
        fun minusButton(view: View) = apply { minusButton = view }
        fun minValue(value: Long) = apply { minValue = value }
        fun maxValue(value: Long) = apply { maxValue = value }
        fun circular(value: Boolean) = this
        fun repeatDelay(value: Long) = apply { repeatDelay = value }
        fun step(value: Long) = apply { step = value }
        fun initial(value: Long) = apply { initial = value }
        fun listener(value: Listener) = apply { listener = value }
        fun build() = Stepper(this)
    }
}
