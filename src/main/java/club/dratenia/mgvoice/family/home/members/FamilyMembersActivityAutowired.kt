/*
 * Generated ARouter injector that copies the "family_id" and "family_name" string extras from the
 * launching intent into FamilyMembersActivity's fields.
 */
package club.dratenia.mgvoice.family.home.members

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `FamilyMembersActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Throws IllegalStateException for any other target type. If a key is missing or its value is
     * null, the field keeps its default.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            if (target is club.dratenia.mgvoice.family.home.members.FamilyMembersActivity)
                target else null
        if (substitute == null)
            throw IllegalStateException(
                "The target that needs to be injected must be FamilyMembersActivity, please check your code!"
            )

        substitute.intent?.extras?.let { extras ->
            if (extras.containsKey("family_id"))
                extras.getString("family_id")?.let {
                    substitute.familyId = it
                }
        }
        substitute.intent?.extras?.let { extras ->
            if (extras.containsKey("family_name"))
                extras.getString("family_name")?.let {
                    substitute.familyName = it
                }
        }
    }
}
