/*
 * An EditText whose two constructors do the same setup: textNeedShowCenter is set to true, and a
 * LanguageTextWatcher holding this view is added as a text listener.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import listener.LanguageTextWatcher

import app.chat.view.getContextLocale
import app.common.context.AppContextHolder

open class SupportLanguageEditText : EditText {

    /**
     * Public and mutable, so callers may change it after construction.
     */
    var textNeedShowCenter:Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        val isArLocal = AppContextHolder.appContext.getContextLocale().language == "ar"
        // 不区分语言，始终为 true
        textNeedShowCenter = true
        this.addTextChangedListener(LanguageTextWatcher(this))
    }
    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        val isArLocal = AppContextHolder.appContext.getContextLocale().language == "ar"
        // 不区分语言，始终为 true
        textNeedShowCenter = true
        this.addTextChangedListener(LanguageTextWatcher(this))
    }


}
