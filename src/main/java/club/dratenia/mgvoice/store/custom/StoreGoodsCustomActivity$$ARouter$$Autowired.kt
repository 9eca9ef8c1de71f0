/*
 * Copies the "id", "type" and "title" launch extras of a StoreGoodsCustomActivity into its three
 * category fields when inject runs. Each key is checked on its own. A missing key leaves that
 * field's default in place. A null string for "type" or "title" is skipped rather than written.
 */
package club.dratenia.mgvoice.store.custom

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StoreGoodsCustomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target, including null, fails with IllegalStateException before any field is
        // touched.
        val substitute = target as? StoreGoodsCustomActivity
            ?: throw IllegalStateException("The target that needs to be injected must be StoreGoodsCustomActivity, please check your code!")
        substitute.intent?.extras?.let {
            if (it.containsKey("id")) {
                // getInt only runs once containsKey has passed, so an absent "id" keeps the
                // field's initial 0 rather than being overwritten.
                substitute.mCategoryId = it.getInt("id")
            }
        }
        substitute.intent?.extras?.let {
            if (it.containsKey("type")) {
                it.getString("type")?.let { type ->
                    substitute.mCategoryType = type
                }
            }
        }
        substitute.intent?.extras?.let {
            if (it.containsKey("title")) {
                it.getString("title")?.let { title ->
                    substitute.mCategoryTitle = title
                }
            }
        }
    }
}
