/*
 * Screen for writing a new greeting text or editing an existing one. The greeting id and old text
 * come from Intent extras, and GreetArgs builds the title. When the Intent has no args, the screen
 * closes at once. The title-bar save action starts disabled and is turned on by any edit. Back
 * presses use its state to decide whether to warn about unsaved text. saveGreet sends an add or an
 * update through the activity-scoped GreetViewModel and registers its result observers only on the
 * first save. The counter under the field shows current length against the limit and flips its
 * order for right-to-left locales.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import greet.GreetTextSetter
import greet.UserGreetUpdateResultObserver
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.common.BaseActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.databinding.ActivityUserGreetUpdateBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.chat.view.isRtlLocale
import com.blankj.utilcode.util.KeyboardUtils

@Route(path = "/me/user_greet_update")
class UserGreetUpdateActivity : BaseActivity() {

    var binding: ActivityUserGreetUpdateBinding? = null

    override fun getLayoutId2(): Int = R.layout.activity_user_greet_update

    override fun getViewBinding(): ViewBinding {
        return ActivityUserGreetUpdateBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun onBackPressed() {
        binding?.etGreetTxtEdit?.let {
            KeyboardUtils.hideSoftInput(it)
        }

        // The save action stays disabled until the text is edited; only then ask before leaving
        val rightViewEnable = binding?.titleBar?.getRightView()?.isEnabled != false
        if (!rightViewEnable) {
            super.onBackPressed()
            return
        }
        val message = getString(R.string.room_greet_txt_not_saved)

        // Saving from the dialog runs the normal save path; declining closes the screen without
        // saving.
        ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("message", message)
            }
            okText = this@UserGreetUpdateActivity.getString(R.string.save)
            cancelText = this@UserGreetUpdateActivity.getString(R.string.not_save)
            listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        saveGreet()
                        return false
                    }

                    override fun onCancel(dialog: ConfirmDialog): Boolean {
                        finish()
                        return false
                    }
                }
        }
                .show(this)
    }

    /**
     * Resolved on first use in initViews2, after the Intent is available.
     */
    private val greetArgs: GreetArgs? by lazy {
        GreetArgs.fromIntent(intent)
    }

    /**
     * 0 stands for no existing greeting, and saveGreet uses it to tell adding from updating.
     */
    private val greetId: Long by lazy {
        intent.getLongExtra(GreetArgs.KEY_GREET_ID, 0L)
    }

    val greetText: String by lazy {
        intent.getStringExtra(GreetArgs.KEY_GREET_TEXT) ?: ""
    }

    override fun initViews2() {
        val greetArgs = greetArgs
        if (greetArgs == null) {
            finish()
            return
        }

        binding?.titleBar?.apply {
            setTitle(greetArgs.getTitle(this@UserGreetUpdateActivity))

            setStartBackArrow { onBackPressed() }

            val saveText = getString(R.string.save)
            setEndText(saveText) { saveGreet() }

            // Disabled at start, so backing out of an untouched screen does not prompt.
            getRightView()?.isEnabled = false
        }

        binding?.etGreetTxtEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change, even deleting and retyping the same text, turns the save action on.
            override fun afterTextChanged(s: Editable?) {
                updateCountText()
                binding?.titleBar?.getRightView()?.isEnabled = true
            }
        })

        // Run once before any typing so the counter is filled in even when no starting text is
        // set.
        updateCountText()

        // The watcher is already attached, so this setText also runs afterTextChanged; the save
        // action is disabled again afterwards.
        greetText.let {
            if (it.isNotBlank()) {
                binding?.etGreetTxtEdit?.setText(it)
                binding?.etGreetTxtEdit?.setSelection(it.length)
                binding?.titleBar?.getRightView()?.isEnabled = false
            }
        }
    }

    private var resultObserversAdded = false

    fun saveGreet() {
        showLoading()
        // LiveData.observe adds a new observer on each call; without this flag a second save would
        // add duplicate observers for the same lifecycle.
        val firstSave = !resultObserversAdded
        resultObserversAdded = true

        // Only a screen opened with neither old text nor an id adds a new greeting; an id alone,
        // or old text alone, leads to an update.
        if (greetText.isBlank() && greetId == 0L) {
            // ViewModelProvider(this) returns the same GreetViewModel on each call, so observers
            // added on the first save also receive later saves' results.
            val viewModel = ViewModelProvider(this).get(GreetViewModel::class.java)
            if (firstSave) viewModel.badText.observe(this) { GreetTextSetter(this)(it) }
            viewModel.addGreetTxt(binding?.etGreetTxtEdit?.text?.toString()
                    ?: "", greetArgs)
            // Loading is hidden on the next loadedItems emission; a list the server sent back goes
            // to the caller and the activity finishes.
            if (firstSave) viewModel.loadedItems.observe(this, UserGreetUpdateResultObserver(this))
        } else {
            // Sends the updated text together with the id from the Intent, which stays 0 when only
            // old text was passed.
            val viewModel = ViewModelProvider(this).get(GreetViewModel::class.java)
            if (firstSave) viewModel.badText.observe(this) { GreetTextSetter(this)(it) }
            viewModel.updateGreetTxt(binding?.etGreetTxtEdit?.text?.toString()
                    ?: "", greetId, greetArgs)
            if (firstSave) viewModel.loadedItems.observe(this, UserGreetUpdateResultObserver(this))
        }
    }

    /**
     * Called on start and after each edit.
     */
    fun updateCountText() {
        binding?.tvGreetTxtEditCount?.let {
            // In right-to-left layouts the limit is shown first so the text reads correctly
            val isRtl = isRtlLocale()
            val first = if (isRtl) {
                binding?.etGreetTxtEdit?.maxLength
            } else {
                binding?.etGreetTxtEdit?.currentCount
            }
            val second = if (isRtl) {
                binding?.etGreetTxtEdit?.currentCount
            } else {
                binding?.etGreetTxtEdit?.maxLength
            }
            // A left-to-right layout with 12 characters and a limit of 100 shows 12/100; a
            // right-to-left one shows 100/12.
            it.text = "$first/$second"
        }
    }
}
