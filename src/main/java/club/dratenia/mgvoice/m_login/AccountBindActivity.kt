/*
 * Shows the bind or unbind screen for one login channel (facebook, google, snapchat or tel),
 * picked by the routed "channel" value. initViews2 sets the title, icon, phone rows and the
 * channel action item from that value. It then attaches click listeners and subscribes to
 * phone-change and code-verified events with this activity as owner. The phone flow goes through
 * requestSmsCode, which builds an SMSRequest from the cached user and opens SignupActivity.
 * BindCallback writes a successful result back into that cached user and posts a refresh event,
 * while social login results reach the current provider through onActivityResult.
 */
package club.dratenia.mgvoice.m_login

import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.common.fragment.ResultCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.net.exception.BanFeedbackException
import club.dratenia.mgvoice.m_login.databinding.ActivityAccountBindBinding
import club.dratenia.mgvoice.m_login.model.SMSRequest
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity
import eventbus.EventBus
import eventbus.EventListener
import logging.Logger
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.m_login.SocialLoginHelper
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import java.util.Locale

/**
 * 账号绑定
 */
@Route(path = "/login/account_bind")
class AccountBindActivity : BaseToolbarActivity() {

    companion object {

        @JvmStatic
        fun getChannelNameRes(channelName: String): Int {
            // Matching lowercases the input first, so "Google" maps to R.string.google; any other
            // value, including "", gives R.string.unknown.
            return when (channelName.lowercase(Locale.getDefault())) {
                "facebook" -> {
                    R.string.facebook
                }
                "google" -> {
                    R.string.google
                }
                "snapchat" -> {
                    R.string.snapchat
                }
                "tel" -> {
                    R.string.phone
                }

                else -> R.string.unknown
            }
        }
    }

    /**
     * Filled from the "channel" extra by the injector; every reader treats null as "".
     */
    @JvmField
    @Autowired(name = "channel")
    var channelName: String? = ""

    /**
     * Only read in the tel case, where true switches the item title to the change-phone text; null
     * counts as not bound.
     */
    @JvmField
    @Autowired(name = "isBind")
    var isBind: Boolean? = true

    /**
     * Becomes true when BindCallback reports a successful bind.
     */
    @JvmField
    @Autowired(name = "isBindPhone")
    var isBindPhone: Boolean? = false

    /**
     * Assigned in getViewBinding; every view access goes through ?., so calls made before that do
     * nothing.
     */
    @JvmField
    var binding: ActivityAccountBindBinding? = null
    /**
     * Read from UserCenterManager on first access only; BindCallback writes new phone fields into
     * this instance.
     */
    val user by lazy {
        UserCenterManager.getUser()
    }

    val bindCallback = BindCallback()

    override fun getLayoutId2(): Int {
        return R.layout.activity_account_bind
    }

    override fun getViewBinding(): ViewBinding {
        // Inflating also stores the binding so initViews2 can reach the views.
        return ActivityAccountBindBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    override fun initViews2() {
        setTitleRes(getChannelNameRes(channelName ?: ""))
        // 0 means no drawable, so an unknown channel keeps the layout's default image.
        val channelRes = when ((channelName ?: "").lowercase(Locale.getDefault())) {
            "google" -> R.drawable.ic_bind_google
            "tel" -> R.drawable.ic_bind_phone
            "snapchat" -> R.drawable.ic_bind_snapchat
            "facebook" -> R.drawable.ic_bind_facebook
            else -> 0
        }
        if (channelRes != 0) {
            binding?.channelImg?.setImageResource(channelRes)
        }
        // The phone rows start hidden and the image gets the larger margin; only the tel branch
        // below reverses both.
        binding?.bindPhoneDesc?.setGone()
        binding?.bindPhone?.setGone()
        (binding?.channelImg?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_60)
        // This comparison is exact, so only the lowercase "tel" shows the phone rows.
        if ("tel" == channelName) {
            (binding?.channelImg?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_0)


            binding?.bindPhoneDesc?.showView()
            (binding?.bindPhoneDesc?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_30)
            binding?.bindPhoneDesc?.text =
                ResourceHelper.getString2(R.string.account_phone_bind_desc)
            (binding?.bindPhoneDesc?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_0)
            (binding?.bindPhone?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_30)
            binding?.bindPhone?.showView()

            // With nationCode "44" and phone "7000", this gives "+447000" normally and "447000+"
            // in an RTL locale.
            binding?.bindPhone?.text = if (this.isRtlLocale()) {
                "${user?.nationCode}${user?.phone}+"
            } else {
                "+${user?.nationCode}${user?.phone}"
            }
        }


        // Channels not listed here keep the item's title and icon from the layout.
        when ((channelName ?: "").lowercase(Locale.getDefault())) {
            "tel" -> {
                var title = ResourceHelper.getString2(R.string.account_bind_phone)
                binding?.settingItemChangePsw?.showView()
                binding?.settingItemChannel?.setIcon(R.drawable.ic_setting_account_phone_selected)
                if (isBind == true) {
                    binding?.settingItemChangePsw?.showView()
                    title = ResourceHelper.getString2(R.string.account_change_phone)
                }
                binding?.settingItemChannel?.setTitle(title)
            }
            "google",
            "facebook",
            "snapchat" -> {
                // Social channels get an unbind action, and the password item is hidden.
                val title = ResourceHelper.getString2(R.string.account_unbind)
                binding?.settingItemChannel?.setTitle(title)
                binding?.settingItemChannel?.setIcon(R.drawable.ic_unbind_account)
                binding?.settingItemChangePsw?.setGone()
            }
        }

        binding?.settingItemChangePsw?.setOnClickListener(ChangePasswordClickListener(this))

        binding?.settingItemChannel?.setOnClickListener(AccountClickListener(this, 0))


        val eventBus = EventBus
        // A changed phone number updates the label; a verified SMS code unbinds the channel.
        eventBus.observe(this, "change_phone_success_event", PhoneBindObserver(this))
        eventBus.observe(this, "vertify_code_success_event", UnbindAccountObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If no provider is active, the result is dropped after the super call.
        val provider = SocialLoginHelper.SingletonHolder.INSTANCE.currentProvider ?: return
        provider.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Returns without doing anything unless the cached user has both a nation code and a phone.
     * The channel string sets sms_type through AccountActivity.resolveStatus and decides
     * isChangePhone; for example, "change_phone_bind" sets it to true, while any other value, such
     * as "bind", sets it to false.
     */
    fun requestSmsCode(channel: String) {
        val nationCode = user?.nationCode ?: ""
        val phone = user?.phone ?: ""
        if (TextUtils.isEmpty(nationCode) || TextUtils.isEmpty(phone)) {
            return
        }
        // With nation code "44" and phone "7000", this gives "+447000", which is passed to
        // SignupActivity along with the request.
        val shortPhone = "+$nationCode$phone"
        val request = SMSRequest(nationCode, phone, AccountActivity.resolveStatus(channel, ""), "")
        request.sms_type = AccountActivity.resolveStatus(channel, "")
        request.isChangePhone =
            ("change_phone_unbind" == channel) || ("change_phone_bind" == channel)
        SignupActivity.start(this, request, shortPhone, 0, channel)
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    /**
     * Posts "data_need_refresh" to subscribers, then records stats under the given channel and
     * platform, such as ("Phone", "bind") from BindCallback.
     */
    private fun finishWithTipsSuccess(channel: String, platform: String) {
        EventBus.post("data_need_refresh", Any())
        ConnectAccountStats.trackConnectAccountSuccess(channel, platform)
    }


    inner class BindCallback : ResultCallback<User> {
        /**
         * Returns true unconditionally, even while the activity is finishing.
         */
        override fun isActive(): Boolean {
            return true
        }

        /**
         * Updates only the cached user's phone fields and the flag; the labels already shown are
         * not redrawn here.
         */
        override fun onSuccess(newUser: User) {
            user?.nationCode = newUser.nationCode
            user?.phone = newUser.phone
            isBindPhone = true
            finishWithTipsSuccess("Phone", "bind")
        }

        override fun onError(errCode: Int, errMsg: String, t: Throwable?) {
            // Errors that arrive after the activity starts finishing are ignored.
            if (isFinishing) {
                return
            }
            // A ban error shows its feedback dialog over this activity instead of being logged.
            if (t is BanFeedbackException) {
                t.showFeedbackDialog(this@AccountBindActivity)
                return
            }
            // Any other error is only logged, and only when its message is non-empty; no UI is
            // shown.
            if (!TextUtils.isEmpty(errMsg)) {
                Logger.log(errMsg)
            }
        }

        override fun onCancel() {
            if (isFinishing) {
                return
            }
        }
    }
}
