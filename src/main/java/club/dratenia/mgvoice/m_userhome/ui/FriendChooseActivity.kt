/*
 * Screen for picking a friend to ask about a store item. It shows SearchFriendFragment for the
 * current user. When that fragment reports a tapped user through OnUserSelectListener, a
 * ConfirmDialog shows a message built from the goods in goodsWrapper. Confirming returns the
 * user's id to the caller as RESULT_OK.
 */
package club.dratenia.mgvoice.m_userhome.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.common.BaseActivity
import app.common.trimTrailingZeros
import org.parceler.Parcels
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.TitleBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 选好友页面
 */
@Route(path = "/me/search/friend")
class FriendChooseActivity : BaseActivity(),
    SearchRelationShipFragment.OnUserSelectListener {

    /**
     * Parceler-wrapped StoreGoodsDetail, filled from the "goods" extra. It stays null when the
     * caller sends no goods.
     */
    @Autowired(name = "goods")
    @JvmField
    var goodsWrapper: Parcelable? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_friend_choose
    }

    override fun initViews2() {
        //TitleBar
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        val title = getString(R.string.friends)
        titleBar.setTitle(title)
        titleBar.setStartBackArrow { onBackPressed() }

        // The fragment gets the current user's id as its "userId" argument.
        supportFragmentManager.beginTransaction()
            .add(R.id.content,SearchFriendFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", UserCenterManager.getId())
                }
            })
            .commit()
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun onUserSelected(user: User) {
        // When no goods are unwrapped, every goods field falls back to an empty string, so the
        // message still formats with the user's name.
        val storeGoodsDetail = Parcels.unwrap(goodsWrapper) as StoreGoodsDetail?
        val title = storeGoodsDetail?.title?: ""
        val identifier = storeGoodsDetail?.categoryTitle?: ""
        val name = user.name
        val price = storeGoodsDetail?.price?.trimTrailingZeros()?: ""
        val message = getString(R.string.ask_good, title, identifier, name, price)

        val confirmDialog = ConfirmDialog()
        confirmDialog.arguments = Bundle().apply {
            putString("message", message)
        }
        confirmDialog.listener = object : ConfirmDialog.ButtonListener() {
            override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
                val intent = Intent()
                // The caller reads the chosen friend from the "userId" extra of the result.
                intent.putExtra("userId", user.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return false
            }
        }

        confirmDialog.show(this)
    }
}
