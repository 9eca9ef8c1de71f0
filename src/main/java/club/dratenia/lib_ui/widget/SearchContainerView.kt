/*
 * Inflates a search bar and attaches a separate listener object to each control: the back view,
 * the keyboard search action, the clear view, the confirm button, and a text watcher on the field.
 * Each listener receives this view.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import club.dratenia.mgvoice.R

import listener.BackClickListener
import listener.ClearClickListener
import listener.OnSearchListener
import listener.SearchActionListener
import listener.SearchClickListener
import listener.SearchTextWatcher

class SearchContainerView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    val editText: AutoImeEditText?

    var onSearchListener: OnSearchListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.search_container_layout, this)

        // These double-bang lookups require the back, delete and confirm ids in the layout, and a
        // missing one throws during construction.
        val backView = findViewById<View>(R.id.search_back_id)!!
        backView.setOnClickListener(BackClickListener(this))

        editText = findViewById(R.id.search_input_edit_id)
        editText?.setOnEditorActionListener(SearchActionListener(this))

        // delete view
        val deleteView = findViewById<ImageView>(R.id.common_search_delete_id)!!
        deleteView.setOnClickListener(ClearClickListener(this))

        // Starts hidden. The text watcher receives the delete view along with this view.
        deleteView.visibility = GONE
        editText?.addTextChangedListener(SearchTextWatcher(deleteView, this))

        val confirmView = findViewById<TextView>(R.id.common_search_btn_id)!!
        confirmView.setOnClickListener(SearchClickListener(this))

    }

}
