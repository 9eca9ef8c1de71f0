/*
 * Wraps an inflated search field and a delete button, and registers itself as the field's text
 * watcher. Each text change is first forwarded to onTextChanged, then the delete button is shown
 * for non-empty text and hidden for empty text. Tapping the button clears the field, which runs
 * that same path and hides it.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R

import app.chat.view.setGone
import app.chat.view.showView

class MSearchLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0), TextWatcher {

    /**
     * Receives the raw TextWatcher arguments before the delete button is toggled.
     */
    var onTextChanged: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? =
        null

    var editText: AutoImeEditText? = null
    private val deleteButton: View?

    init {
        LayoutInflater.from(context).inflate(R.layout.common_search_layout, this, true)
        editText = findViewById(R.id.search_input_edit_id)
        editText?.addTextChangedListener(this)
        deleteButton = findViewById(R.id.common_search_delete_id)
        deleteButton?.run {
            setOnClickListener {
                editText?.setText("")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
        deleteButton?.run {
            // Null text counts as empty, so the button is hidden.
            if (s == null || s.isEmpty()) {
                this.setGone()
            } else {
                this.showView()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    fun setHint(hintText: String) {
        editText?.run {
            hint = hintText
        }
    }

    /**
     * Applies only when the inflated layout has the edit field; otherwise the call does nothing.
     */
    fun setInputType(inputType: Int) {
        editText?.run {
            setInputType(inputType)
        }
    }

}
