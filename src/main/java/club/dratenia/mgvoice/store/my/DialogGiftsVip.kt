/*
 * A 280 by 202 dp centred dialog that reads a prop id and name from its arguments, lets the user
 * type an ID and search for a user, and keeps the first match in searchedUser. initViews gives the
 * search, confirm and cancel buttons listener objects that each receive this dialog. The search
 * listener also receives the input field and the three result views. searchUser is a suspend
 * function that runs the HTTP lookup and fills those views with the result.
 */
package club.dratenia.mgvoice.store.my

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.chat.view.logDebug
import app.common.withHttpResultContext
import app.room.ui2.ActionClickListener
import app.store.dialogs.DialogClickListener
import app.store.dialogs.GiftSendClickListener
import app.store.dialogs.UnitProvider
import toast.ToastUtil
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import app.image.DpConverter as DensityUtils
import store.net.suspend.SearchUserContinuation

class DialogGiftsVip : BaseDialogFragment() {

    /**
     * Set only by searchUser, to the first result of a successful, non-empty search; it stays null
     * until then, and an empty or failed search keeps any earlier value.
     */
    var searchedUser: LevelUserBean? = null
    /**
     * Stays -1 when the arguments lack "prop_id" or are absent.
     */
    var propId = -1
    var propName = ""

    /**
     * Replaceable callback with no arguments; it defaults to a UnitProvider instance.
     */
    var onResult : () -> Unit = UnitProvider()

    override fun getWidthLayout(): Int {
        return DensityUtils.dpToPx(280)
    }

    override fun getHeightLayout(): Int {
        return DensityUtils.dpToPx(202)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_gifts_vip
    }

    override fun initViews(view: View?) {
        arguments?.let {
            propId = it.getInt("prop_id", -1)
            // orEmpty turns a missing "prop_name" into an empty string.
            propName = it.getString("prop_name").orEmpty()
        }

        val etId = view?.findViewById<EditText>(R.id.et_id)
        val avatarView = view?.findViewById<AvatarBoxView>(R.id.avatar_view)
        val tvNick = view?.findViewById<TextView>(R.id.tv_nick)
        val tvId = view?.findViewById<TextView>(R.id.tv_id)
        view?.findViewById<Button?>(R.id.btn_search)?.let {
            // The listener receives the input field and the same avatar, nickname and ID views
            // that searchUser fills.
            it.setOnClickListener(GiftSendClickListener(etId, this, avatarView, tvNick, tvId))
        }

        view?.findViewById<Button?>(R.id.btn_confirm)?.let {
            it.setOnClickListener(ActionClickListener(this, 1))
        }

        view?.findViewById<Button?>(R.id.btn_cancel)?.let {
            it.setOnClickListener(DialogClickListener(this, 0))
        }
    }

    override fun isCanOutCancelable(): Boolean {
        return false
    }

    // Looks up the entered ID and shows the first matching user.
    suspend fun searchUser(keyword: String, avatarBox: AvatarBoxView?, nickName: TextView?, idView: TextView?) {
        // Suspends until the SearchUserContinuation for the keyword completes, so this must be
        // called from a coroutine.
        val result = withHttpResultContext(SearchUserContinuation(keyword))
        if (result.isSuccessFulAndDataNotNull()) {

            // A null list after a successful result shows neither a user nor a toast.
            val objects = result.data?.objects
            if (objects != null) {
                if (objects.isNotEmpty()) {
                    // Only the first match is used: three hits fill the views from objects[0]
                    // alone.
                    val user = objects[0]
                    searchedUser = user
                    avatarBox?.bindUser(user)
                    nickName?.text = user.name
                    idView?.text = "ID:${user.showId}"
                } else {
                    // The earlier user and views stay unchanged; only the toast appears.
                    ToastUtil.showToast(R.string.room_empty_about_search)
                }
            }

        } else {
            // A failure is only logged, so searchedUser and the views keep their previous state.
            logDebug(result.errMsg)
        }
    }
}
