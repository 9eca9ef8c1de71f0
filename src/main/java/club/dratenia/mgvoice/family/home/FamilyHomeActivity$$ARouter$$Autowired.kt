/*
 * Copies the "family_id", "family_name" and "from" intent extras into the matching fields of a
 * FamilyHomeActivity, working as an ARouter ISyringe injector.
 */
package club.dratenia.mgvoice.family.home

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyHomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The serialization service is looked up from ARouter at the start of every injection.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type is rejected with IllegalStateException before any field is
        // written.
        val substitute = target as? FamilyHomeActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be FamilyHomeActivity, " +
                        "please check your code!"
            )
        var bundle: Bundle? = substitute.intent?.extras
        // A field is written only when its key is present and its string is non-null. Otherwise
        // the activity keeps its own default; for example, from stays "unknown".
        if (bundle != null && bundle.containsKey("family_id")) {
            val familyId = bundle.getString("family_id")
            if (familyId != null) {
                substitute.familyId = familyId
            }
        }
        bundle = substitute.intent?.extras
        if (bundle != null && bundle.containsKey("family_name")) {
            val familyName = bundle.getString("family_name")
            if (familyName != null) {
                substitute.familyName = familyName
            }
        }
        bundle = substitute.intent?.extras
        if (bundle != null && bundle.containsKey("from")) {
            val from = bundle.getString("from")
            if (from != null) {
                substitute.from = from
            }
        }
    }
}
