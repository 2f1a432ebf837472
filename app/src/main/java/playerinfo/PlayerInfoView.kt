/*
 * Builds the form in code, with name and number fields and a position spinner, each writing
 * straight into playerInfoData as the user edits. Nothing is written back to the player passed in.
 */
package playerinfo

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.PlayerInfoData

/**
 *  PlayerInfoView
 *  선수 정보(이름, 번호, 포지션) 편집 뷰. The given player is not changed: edits go to the copy
 *  playerInfoData, which the dialog's OK button reads.
 */
class PlayerInfoView(context: Context, data: PlayerInfoData) : LinearLayout(context) {

    /**
     * Edits go to this copy. The caller keeps its own object until it decides to read this one.
     */
    val playerInfoData: PlayerInfoData = data.clone()

    val nameText = EditText(context)
    val numberText = EditText(context)
    val positionSpinner = Spinner(context, Spinner.MODE_DROPDOWN)

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels. At a density of 2.0 this gives 32 px on the left, top and
        // right, and none at the bottom.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, 0)

        nameText.apply {
            setHint(R.string.player_info_name)
            setSingleLine(true)
            setText(playerInfoData.name)
            // A cleared field stores an empty name, not null.
            doAfterTextChanged { playerInfoData.name = it?.toString() ?: "" }
        }
        addView(nameText)

        numberText.apply {
            setHint(R.string.player_info_number)
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(playerInfoData.number.toString())
            // An empty or unreadable number keeps the previous one.
            doAfterTextChanged { text -> text?.toString()?.toIntOrNull()?.let { playerInfoData.number = it } }
        }
        addView(numberText)

        addView(TextView(context).apply { setText(R.string.player_info_position) })
        // A saved position missing from the array stays selectable as the first entry.
        val positions = context.resources.getStringArray(R.array.player_position_array).toMutableList()
        val position = playerInfoData.position
        // A null position adds nothing, and a known one is not added twice.
        if (position != null && position !in positions) {
            positions.add(0, position)
        }
        positionSpinner.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, positions)
        // indexOf gives -1 for a null position, so maxOf selects the first entry. A position
        // inserted at 0 is found at 0.
        positionSpinner.setSelection(maxOf(0, positions.indexOf(position)))
        positionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                // The index counts into the same positions list the adapter shows, including any
                // inserted saved position.
                playerInfoData.position = positions[index]
            }

            // When nothing is selected, the stored position is left unchanged.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        addView(positionSpinner)
    }
}
