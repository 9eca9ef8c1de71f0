/*
 * Copies the launch extras of a ChatDetailActivity into its fields. It reads "contact" as a
 * parcelable IMContact, "userId" as a String and "isEdit" as an Int. Each extra is assigned only
 * when it is present and non-null, so absent extras leave the field defaults untouched.
 */
package club.dratenia.mgvoice.m_message.ui.message

import club.dratenia.mgvoice.m_message.message.IMContact
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The SerializationService is looked up on every inject, although none of the fields read
        // here use it.
        serializationService =
                ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        // Injecting into anything other than a ChatDetailActivity fails fast with an
        // IllegalStateException.
        val substitute: ChatDetailActivity = target as? ChatDetailActivity
                ?: throw IllegalStateException(
                        "The target that needs to be injected must be ChatDetailActivity, please check your code!"
                )
        if (substitute.intent != null) {
            substitute.intent.getParcelableExtra<IMContact>("contact")
        } else {
            null
        }.also {
            it?.let {
                substitute.contact = it
            }
        }

        if (substitute.intent != null && substitute.intent.extras != null) {
            if (substitute.intent.extras!!.containsKey("userId")) {
                substitute.intent.extras?.getString("userId")?.let { s ->
                    substitute.targetUserId = s
                }
            }
        }

        if (substitute.intent != null && substitute.intent.extras != null) {
            if (substitute.intent.extras!!.containsKey("isEdit")) {
                // A missing key is skipped, so isShowEdit keeps its default of 0.
                substitute.isShowEdit = (substitute.intent.extras!!).getInt("isEdit")
            }
        }
    }
}
