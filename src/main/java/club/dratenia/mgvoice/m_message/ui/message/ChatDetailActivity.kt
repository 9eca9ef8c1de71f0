/*
 * Hosts the one-to-one chat screen that ARouter opens at "/message/single_chat". The annotated
 * fields are filled from the launch extras, and initViews2 then sets up the status bar, insets,
 * title and two header buttons. It takes the injected contact or builds one from targetUserId, and
 * finishes if neither exists. bindContact caches a placeholder user, observes it for name changes,
 * and swaps a ChatToPersonFragment into the content frame. Both header buttons start hidden; the
 * fragment calls back through onContactChanged to reveal them. Each onResume logs the screen and
 * launches a home-info fetch in lifecycleScope.
 */
package club.dratenia.mgvoice.m_message.ui.message

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.common.BaseStatPageActivity
import app.chat.user.UserCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.widget.GradientTextView
import club.dratenia.mgvoice.m_message.message.IMContact
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.analytics.FirebaseAnalytics
import app.gift2.resolveChannel
import app.chat.handlers2.ChatClickHandler
import app.chat.handlers2.InsetsPaddingListener
import app.chat.handlers2.OpenUserHomeClickListener
import app.chat.handlers2.UserNameObserver
import kotlinx.coroutines.launch
import app.chat.handlers2.FetchUserHomeInfoJob
import app.common.resource.ResourceHelper
import app.chat.view.setGone
import app.chat.view.showView

/**
 * 消息 二级页 聊天详情页
 */
@Route(path = "/message/single_chat", extras = 3)
class ChatDetailActivity : BaseStatPageActivity(),
         ChatToPersonFragment.ContactListener {
    /**
     * The peer's user id (the contact's, else the launch's "userId"), computed once on first use
     * and exposed as sourceKey: the menu's block and report and the home-info fetch use it.
     */
    private val lazyKey: String by lazy {
        // The lazy caches the first value read, so later changes to contact or targetUserId (for
        // example in onNewIntent) do not change sourceKey. If contact is null and targetUserId is
        // "42", the key stays "42".
        contact?.contactId ?: targetUserId
    }

    val sourceKey: String
        get() = lazyKey

    /**
     * Returns false because initViews2 applies its own transparent status bar.
     */
    override fun needsDefaultStatusBar(): Boolean {
        return false
    }

    var titleView: GradientTextView? = null
    private var rightButton: ImageView? = null
    private var rightButton2: ImageView? = null

    @JvmField
    @Autowired(name = "contact")
    var contact: IMContact? = null

    @JvmField
    @Autowired(name = "userId")
    var targetUserId = ""

    /**
     * Only the value 1 turns on edit mode; 0, null or any other number means normal mode.
     */
    @JvmField
    @Autowired(name = "isEdit")
    var isShowEdit: Int? = 0

    override fun getLayoutId2(): Int = R.layout.chat_detial_layout

    override fun initViews2() {
        statusBar.statusBarColor(R.color.transparent).statusBarStyle(0f, true).apply()
        val contentId = findViewById<FrameLayout>(R.id.frame_content_id)
        val rootView = findViewById<View>(R.id.ll_chatDetail)
        // Window insets received on the root layout are handed to InsetsPaddingListener together
        // with the content frame.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsPaddingListener(contentId))

        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { onBackPressed() }
        // The title starts visible and empty, with no user set.
        titleView = (findViewById<GradientTextView>(R.id.tv_title))?.apply {
            showView()?.text = ""
        }
        titleView?.setUser(null)



        rightButton = findViewById(R.id.iv_right)
        rightButton2 = findViewById(R.id.iv_right2)
        // With neither a contact nor a user id there is no peer to chat with, so the screen
        // closes.
        if (contact == null && TextUtils.isEmpty(targetUserId)) {
            finish()
            return
        }
        if (contact == null && !TextUtils.isEmpty(targetUserId)) {
            contact = IMContact(targetUserId)
        }
        bindContact(contact)
        resolveChannel("im").fetchGifts(false)
    }

    /**
     * 绑定contact，刷新界面
     */
    private fun bindContact(contact: IMContact?) {
        if (contact == null) {
            finish()
            return
        }
        val contactId = contact.contactId
        // A placeholder User holding only the id is cached, so getCachedUser returns an entry even
        // before real data arrives.
        if (!UserCache.isCached(contactId)) {
            val tempUser = User()
            tempUser.id = contactId
            UserCache.cacheUser(tempUser, contactId)
        }

        val user = UserCache.getCachedUser(contactId)
        // A name observer is attached only when the cached entry is an ObservableUser.
        if (user is ObservableUser) {
            user.observe(this, UserNameObserver(this))
        }
        rightButton?.showView()?.setImageDrawable(
                ResourceHelper.getDrawable(R.drawable.ic_chat_user)
        )
        rightButton?.setOnClickListener(
                OpenUserHomeClickListener(contact, this)
        )
        // Both buttons are given an icon and a click handler, then hidden until onContactChanged
        // shows them.
        rightButton?.setGone()
        rightButton2?.showView()?.setImageDrawable(
                ResourceHelper.getDrawable(R.drawable.ic_more_operate_black)
        )
        rightButton2?.setOnClickListener(
                ChatClickHandler(this, 0)
        )
        rightButton2?.setGone()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // A null isShowEdit fails the first check, so isEditMode is false.
        val isEditMode = isShowEdit != null && isShowEdit == 1
        val fragment: ChatToPersonFragment = ChatToPersonFragment()
        val bundle = Bundle()
        bundle.putParcelable("contact", contact)
        bundle.putBoolean("isEdit", isEditMode)
        bundle.putBoolean("from_room_key", false)
        fragment.arguments = bundle
        // replace discards any fragment bound earlier, for example by onNewIntent.
        // commitAllowingStateLoss lets the commit run even after the state has been saved.
        transaction
                .replace(R.id.frame_content_id, fragment)
                .commitAllowingStateLoss()
    }

    override fun onContactChanged(contact: IMContact) {
        // A null or true isShowUserPage shows both buttons; only an explicit false keeps them
        // hidden.
        if (contact.isShowUserPage != false) {
            rightButton?.showView()
            rightButton2?.showView()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's extras are not read here. The existing contact, or one built from the
        // current targetUserId, is bound again with a fresh fragment.
        if (contact == null) {
            contact = IMContact(targetUserId)
        }
        bindContact(contact)
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(applicationContext).setCurrentScreen(this,
                "imPage", "ChatDetailActivity")
        // The job is launched on every resume and is cancelled along with lifecycleScope when the
        // activity is destroyed.
        lifecycleScope.launch(block = FetchUserHomeInfoJob(this))
    }

    var userHomeInfo:UserHomeInfo? =null
}
