/*
 * Exposes instant-messaging features as a process-wide singleton that forwards each call to an
 * IMDataProvider obtained through ARouter injection. The init block fills in the provider once,
 * when the object is first used. If no provider is registered, every method does nothing and
 * returns null, except isImConnected, which returns false.
 */
package club.dratenia.mgvoice.core.arouter.provider.im

import android.content.Context
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.UserSessionBean
import club.dratenia.mgvoice.core.model.ovo.OvoEvent
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMContact
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.im.invite.ContactChatMessage
import com.alibaba.android.arouter.launcher.ARouter

@Keep
object IMDataManager {
    @Autowired
    @JvmField
    var imDataProvider: IMDataProvider? = null

    init {
        //注入 @Autowired 字段
        ARouter.getInstance()
        // inject runs the matching Autowired helper, which fills imDataProvider. This happens
        // during object initialization, so no method runs before the lookup has been attempted.
        ARouter.getInstance().inject(this)
    }

    @JvmStatic
    val allUnreadNum
        get() = imDataProvider?.getImManager()

    fun getSessionUnreadNum(id: String) = imDataProvider?.getUnreadCountById(id)

    fun enableNotify() {
        imDataProvider?.clearConversations()
    }

    fun createIMContactView(context: Context, lifecyclerOwner: LifecycleOwner): View? =
        imDataProvider?.createContactView(context, lifecyclerOwner)

    fun getFamilyRedDotLiveData() = imDataProvider?.getConversationLiveData()

    //跟联系人聊天dialog
    fun getChatToSinglePersonDialog(contact: IMContact): BaseDialogFragment? =
        imDataProvider?.createChatDialog(contact)

    /**
     * The elvis default turns a missing provider into false rather than null, unlike the other
     * getters.
     */
    @JvmStatic
    fun isImConnected() = imDataProvider?.isConnected() ?: false

    fun checkConnection() {
        imDataProvider?.connectIm()
    }

    //发ovo有关
    fun sendOvo(ovoEvent: OvoEvent) {
        imDataProvider?.handleOvoEvent(ovoEvent)
    }

    //发送聊天消息
    fun sendMessage(message: IMBaseMessage) {
        imDataProvider?.sendMessage(message)
    }

    //保存联系人
    fun saveContactAndUser(id: String, sessionBean: UserSessionBean?, info: User?) {
        imDataProvider?.openSession(id, sessionBean, info)
    }

    @JvmStatic
    fun onNewLogin() {
        imDataProvider?.onNewLogin()
    }

    @JvmStatic
    fun onLogout() {
        imDataProvider?.onLogout()
    }

    fun disableNotify() {
        imDataProvider?.startSession()
    }

    fun updateFamilyRedDot(count: Int) {
        imDataProvider?.updateUnread(count)
    }

    fun clearUnread() {
        imDataProvider?.loadContacts()
    }

    fun deleteConversation(contactId: String) {
        imDataProvider?.removeConversation(contactId)
    }

    /**
     * Returns null when no provider is present; otherwise returns the provider's observable list
     * of contact messages.
     */
    fun getAllContactData(): MutableLiveData<List<ContactChatMessage>>? {
        return imDataProvider?.getContactsLiveData()
    }
}
