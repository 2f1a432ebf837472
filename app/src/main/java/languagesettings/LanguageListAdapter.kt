/*
 * Builds the language rows from two parallel string arrays when the list is attached. It turns the
 * callback's selected row back into a language tag. Every row holder gets the same
 * SelectionCallback, so the selected position lives outside the adapter.
 */
package languagesettings

import adapter.CustomMultiItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.SpinnerViewHolder
import base.BaseViewHolder
import callback.SelectionCallback
import com.bumptech.glide.RequestManager
import com.meldatro.apps.icehockeyboard.R
import com.meldatro.apps.icehockeyboard.data.LanguageData

/**
 * One row per language of R.array.languages (labels from R.array.language_items); the callback
 * holds the selected row.
 */
class LanguageListAdapter(private val callback: SelectionCallback, requestManager: RequestManager) :
    CustomMultiItemAdapter() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The rows are filled only once, so a second attach keeps the rows already there.
        if (getItems().isEmpty()) {
            val resources = recyclerView.context.resources
            val labels = resources.getStringArray(R.array.language_items)
            // Labels pair with tags by index. If R.array.language_items is shorter, the extra tags
            // get a null label.
            resources.getStringArray(R.array.languages).forEachIndexed { i, code ->
                getItems().add(LanguageData(code, labels.getOrNull(i)))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        SpinnerViewHolder.create(parent, callback)

    /** The language tag of the selected row (a value of R.array.languages), or null. */
    fun getSelectedLanguage(): String? {
        // No selected position gives null, and a position past the last row also gives null
        // through getOrNull.
        val position = callback.selectedPosition.value ?: return null
        return (getItems().getOrNull(position) as LanguageData?)?.languageCode
    }
}
