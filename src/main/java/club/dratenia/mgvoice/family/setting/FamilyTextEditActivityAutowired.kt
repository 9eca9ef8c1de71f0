/*
 * Fills FamilyTextEditActivity's @Autowired fields from its intent extras, following ARouter's
 * ISyringe injection contract. A field is overwritten only when its key exists in the extras, so
 * declared defaults remain when a key is absent. For example, freeCount stays 0 unless "freeCount"
 * is passed.
 */
package club.dratenia.mgvoice.family.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyTextEditActivity$$ARouter$$Autowired` constructor() : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Injection requires a FamilyTextEditActivity target; any other object throws
        // IllegalStateException.
        val substitute = target as? FamilyTextEditActivity
            ?: throw IllegalStateException("The target that needs to be injected must be FamilyTextEditActivity, please check your code!")
        // If the key is present but holds null, the elvis falls back to the current field value.
        substitute.editContent = substitute.intent?.extras?.takeIf { it.containsKey("editContent") }?.getString("editContent") ?: substitute.editContent
        substitute.textType = substitute.intent?.extras?.takeIf { it.containsKey("textType") }?.getString("textType") ?: substitute.textType
        substitute.familyId = substitute.intent?.extras?.takeIf { it.containsKey("familyId") }?.getString("familyId") ?: substitute.familyId
        substitute.freeCount = substitute.intent?.extras?.takeIf { it.containsKey("freeCount") }?.getInt("freeCount") ?: substitute.freeCount
    }
}
