/*
 * Copies extras from the launching Intent into FeedbackActivity's @Autowired fields when ARouter
 * injects it. Int fields use the field's current value as the default, so a missing key keeps the
 * default. String fields change only when the key exists and holds a non-null String.
 * isNotScreenShot is set whenever its key is present.
 */
package club.dratenia.mgvoice.m_userhome.feedback

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injector for FeedbackActivity under ARouter's ISyringe contract.
 */
class `FeedbackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Throws IllegalStateException for any other target type. With no Intent it returns early,
     * leaving every field at its default.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val restoreFrom = target as? FeedbackActivity
            ?: throw IllegalStateException("The target that needs to be injected must be FeedbackActivity, please check your code!")
        val intent: Intent = restoreFrom.intent ?: return

        // Each block re-checks extras, so a missing Bundle skips every field. With no "pageType"
        // extra, DEFAULT_PAGE_TYPE (0) stays and the feedback form is shown.
        if (intent.extras != null) {
            restoreFrom.pageType =
                intent.extras!!.getInt("pageType", restoreFrom.pageType)
        }
        if (intent.extras != null) {
            restoreFrom.type =
                intent.extras!!.getInt("type", restoreFrom.type)
        }
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("reportRoomId")) {
                val value = intent.extras!!.getString("reportRoomId")
                if (value != null) {
                    restoreFrom.reportRoomId = value
                }
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("reportUserId")) {
                val value = intent.extras!!.getString("reportUserId")
                if (value != null) {
                    restoreFrom.reportUserId = value
                }
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("feedbackUserId")) {
                val value = intent.extras!!.getString("feedbackUserId")
                if (value != null) {
                    restoreFrom.feedbackUserId = value
                }
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("tel")) {
                val value = intent.extras!!.getString("tel")
                if (value != null) {
                    restoreFrom.tel = value
                }
            }
        }
        if (intent.extras != null) {
            // The key is the lowercase "nationcode" from the @Autowired name, not the field name.
            if (intent.extras!!.containsKey("nationcode")) {
                val value = intent.extras!!.getString("nationcode")
                if (value != null) {
                    restoreFrom.nationCode = value
                }
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("typo")) {
                val value = intent.extras!!.getString("typo")
                if (value != null) {
                    restoreFrom.typo = value
                }
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("isNotScreenShot")) {
                // getBoolean returns false when the stored value isn't a Boolean, so such an extra
                // leaves the screenshot section visible.
                restoreFrom.isNotScreenShot =
                    intent.extras!!.getBoolean("isNotScreenShot")
            }
        }
        if (intent.extras != null) {
            // A missing "reportFrom" key keeps the current value, 0 by default.
            restoreFrom.reportFrom =
                intent.extras!!.getInt("reportFrom", restoreFrom.reportFrom)
        }

    }
}
