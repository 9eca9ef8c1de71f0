/*
 * Shows a dialog for editing a game room's code, with its title and text field prefilled from
 * fragment arguments. initViews fills the title and the field, then attaches listener objects to
 * the cancel and confirm buttons, passing each the field and this dialog. The companion functions
 * take the same field and dialog as parameters and do the work. Cancel hides the keyboard and
 * dismisses. Confirm ignores empty input and closes without a request when the code is unchanged;
 * otherwise it sends the room id and new code, and on a non-null result shows a toast, reports a
 * stat and dismisses.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.room.api.editGameRoomCode
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.SettingsEditText
import app.room.callbacks.GameRoomCodeStat
import app.chat.view.isRtlLocale
import app.common.withHttpContext
import app.room.adapter.HomeOrEditCodeClickListener
import app.room.adapter.UserHomeOrEditCodeClickListener
import app.room.dialog2.EditCodeErrorHandler
import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.KeyboardUtils

class GameRoomEditCodeDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.dialog_edit_game_room_code
    /**
     * Width is the screen width minus what dp2px returns for 40f, leaving a margin around the
     * dialog; height follows the content.
     */
    override fun getWidthLayout(): Int = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(40f)
    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun isCanOutCancelable(): Boolean = false


    override fun initViews(view: View?) {
        /*show title*/
        arguments?.getString("data_game_name")?.let {
            view?.findViewById<TextView>(R.id.tv_edit_game_room_title)?.apply {
                // In RTL locales the fixed title string comes first and the game name follows;
                // otherwise the name comes first, joined by one space either way. If
                // data_game_name is absent, the title keeps the layout's text.
                text = if (isRtlLocale()) {
                    getString(R.string.edit_game_room_code_title) + " " + it
                } else
                    it + " " + getString(R.string.edit_game_room_code_title)
            }
        }

        val editText = view?.findViewById<SettingsEditText>(R.id.edit_game_room_edit)
        editText?.run {
            val pwd = arguments?.getString("data_game_code")
            // The cursor goes to the end of the prefilled code, e.g. "1234" gives selection 4, so
            // typing appends.
            pwd?.let { setText(it); setSelection(it.length) }
            // The keyboard opens as soon as the views are set up, so the user can type at once.
            KeyboardUtils.showSoftInput(this)
            setBackgroundResource(R.drawable.shape_bg_25r_edit_text)
        }

        /*CANCEL*/
        view?.findViewById<DrawableButton>(R.id.dialog_cancel)
            ?.setOnClickListener(HomeOrEditCodeClickListener(editText, this, 1))


        /*OK*/
        view?.findViewById<DrawableButton>(R.id.dialog_confirm)
            ?.setOnClickListener(
                UserHomeOrEditCodeClickListener(
                    editText,
                    1,
                    this
                )
            )
    }

    companion object {
        @JvmStatic
        fun cancelCodeEdit(w: SettingsEditText?, d: GameRoomEditCodeDialog) {
            w?.let { KeyboardUtils.hideSoftInput(it) }
            d.dismiss()
        }

        @JvmStatic
        fun confirmCodeEdit(w: SettingsEditText?, d: GameRoomEditCodeDialog) {
            // Empty input returns before the keyboard is hidden, so the dialog stays open and the
            // field keeps focus.
            val new = w?.text.toString()
            if (new.isEmpty()) {
                return
            }

            w?.let { KeyboardUtils.hideSoftInput(it) }

            // A missing stored code compares as "", so any non-empty entry counts as a change.
            val oldCode = d.arguments?.getString("data_game_code") ?: ""
            if (new == oldCode) {
                d.dismiss()
                return
            }

            // If the arguments or data_room_id are missing, the keyboard is already hidden but the
            // dialog stays open and no request is sent.
            d.arguments?.let {
                it.getString("data_room_id")?.run {
                    // The request runs in the dialog's lifecycleScope and only while it is at
                    // least STARTED. The dialog is dismissed only when withHttpContext returns
                    // non-null; otherwise it stays open and EditCodeErrorHandler receives the
                    // dialog. The stat is reported only if data_stat_operate is set, with the
                    // creator id defaulting to "".
                    d.lifecycleScope.launchWhenStarted {
                        /*request*/
                        withHttpContext(
                            { editGameRoomCode(
                                mapOf(
                                    Pair("room_id", this@run),
                                    Pair("code", new)
                                )
                            ) },
                            EditCodeErrorHandler(d)
                        )?.let {
                            /*SUCCESS TOAST*/
                            Toast.makeText(
                                d.context,
                                d.getString(R.string.operation_success),
                                Toast.LENGTH_LONG
                            ).show()
                            /*EVENT*/
                            d.arguments?.getString("data_stat_operate")
                                ?.let { op ->
                                    GameRoomCodeStat.report(
                                        this@run, d.arguments?.getString(
                                            "data_creator_id"
                                        ) ?: "",
                                        op
                                    )
                                }

                            d.dismiss()
                        }
                    }
                }
            }
        }
    }
}
