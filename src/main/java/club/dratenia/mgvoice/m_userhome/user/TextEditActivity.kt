/*
 * Edits one piece of text with a live length counter. When textType is "text_edit_name" the text
 * is a nickname; any other type is a signature. initViews2 picks the toolbar title, adds the OK
 * action and a MaxLengthTextWatcher, and sizes the editor by type. Only after that does it load
 * editContent and draw the first counter. updateCounter formats the current length against
 * maxLength, which also depends on textType.
 */
package club.dratenia.mgvoice.m_userhome.user

import android.widget.TextView
import app.chat.view.isRtlLocale
import app.common.BaseToolbarActivity
import app.store.TextEditOkListener
import app.user.MaxLengthTextWatcher
import club.dratenia.lib_ui.widget.AutoImeEditText
import club.dratenia.mgvoice.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/me/text_edit")
class TextEditActivity() : BaseToolbarActivity() {

    var editView: AutoImeEditText? = null
    var counterView: TextView? = null
    @JvmField
    @Autowired
    var editContent: String? = null
    @JvmField
    @Autowired
    var textType: String? = null
    override fun isRulesPage() = true
    /**
     * For the text "abc" in nickname mode, the counter reads "3/24", or "24/3" when isRtlLocale is
     * true.
     */
    fun updateCounter(text: String) {
        // In right-to-left layouts the limit is written first
        val counterString= if (this.isRtlLocale()) {
            "${this.maxLength}/${text.length}"
        } else {
            "${text.length}/${this.maxLength}"
        }
        this.counterView?.let{
            it.text= counterString
        }
    }

    val maxLength: Int
        get() {
            // takeUnless gives null for "text_edit_name", so the Elvis operator yields 24. Every
            // other textType, null included, keeps 60.
            return 60.takeUnless { _ -> this.textType == "text_edit_name" }?:24
        }
    override fun getLayoutId2(): Int = R.layout.activity_text_edit

    override fun initViews2() {
        this.setupToolbar(if (this.textType == "text_edit_name") {
            this.resources.getString(R.string.nick_name)
        } else {
            this.resources.getString(R.string.signature)
        },
                -1)

        this.counterView = findViewById(R.id.text_counter)
        this.editView = findViewById(R.id.text_edit_id)
        this.setRightText(this.resources.getString(R.string.common_ok),
                TextEditOkListener(this)
        )
        this.editView?.addTextChangedListener(MaxLengthTextWatcher(this))
        // Nicknames get one centred line with the qb_px_50 height. Other text gets unlimited lines
        // with the qb_px_150 height.
        if (this.textType == "text_edit_name") {
            this.editView?.let{
                it.maxLines= 1
            }
            this.editView?.let{
                it.layoutParams?.let{
                    it.height= this.resources.getDimensionPixelSize(R.dimen.qb_px_50)
                }
            }
            this.editView?.let{
                it.textNeedShowCenter = true
            }
        } else {
            this.editView?.let{
                it.maxLines= Int.MAX_VALUE
            }
            this.editView?.let{
                it.layoutParams?.let{
                    it.height= this.resources.getDimensionPixelSize(R.dimen.qb_px_150)
                }
            }
            this.editView?.let{
                it.textNeedShowCenter = false
            }
        }
        // A null editContent leaves the field empty, and the counter is drawn for "", for example
        // "0/60" for a signature.
        this.editView?.setText(this.editContent)
        this.updateCounter(this.editContent?:"")
    }

    companion object {
        const val NO_FLAG = 0
    }

    override fun isMainActivity(): Boolean = true
}
