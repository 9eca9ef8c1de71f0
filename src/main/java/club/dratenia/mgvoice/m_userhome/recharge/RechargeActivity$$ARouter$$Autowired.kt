/*
 * Fills RechargeActivity's annotated fields from its intent extras when ARouter injects it. It
 * throws IllegalStateException for any other target. Page, from and init_index change only when
 * their key is present, and a null string keeps the current value.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RechargeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = `object` as? RechargeActivity
        if (substitute == null) {
            throw IllegalStateException(
                    "The target that needs to be injected must be RechargeActivity, please check your code!")
        } else {
            if (substitute.intent?.extras?.containsKey("init_index") == true) {
                substitute.initIndex = substitute.intent.extras?.getInt("init_index")!!
            }
            if (substitute.intent?.extras?.containsKey("page") == true) {
                substitute.page = substitute.intent.extras?.getString("page") ?: substitute.page
            }
            if (substitute.intent?.extras?.containsKey("from") == true) {
                substitute.from = substitute.intent.extras?.getString("from") ?: substitute.from
            }
            // Both discount keys use getInt with the current value as default, so a missing key or
            // absent extras leaves the field unchanged.
            substitute.discountId = substitute.intent?.extras?.getInt("discount_id", substitute.discountId) ?: substitute.discountId
            substitute.discountId2 = substitute.intent?.extras?.getInt("discountId", substitute.discountId2) ?: substitute.discountId2
        }
    }

}
