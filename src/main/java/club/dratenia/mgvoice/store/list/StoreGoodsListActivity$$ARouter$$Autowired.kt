/*
 * Copies intent extras into a StoreGoodsListActivity's fields, acting as the ISyringe injector for
 * that activity. inject first looks up a SerializationService through ARouter. It throws
 * IllegalStateException when the target is any other type, and reads each key only if present, so
 * absent keys keep the field defaults.
 */
package club.dratenia.mgvoice.store.list

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `StoreGoodsListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val _target: StoreGoodsListActivity = (target as? StoreGoodsListActivity)?: throw IllegalStateException("The target that needs to be injected must be StoreGoodsListActivity, please check your code!")
        _target.intent?.extras?.let {
            if (it.containsKey("id")) {
                // Bundle.getInt returns 0 when the key holds a non-int value.
                _target.mCategoryId = it.getInt("id")
            }
        }
        _target.intent?.extras?.let {
            if (it.containsKey("type")) {
                // Strings are assigned only when non-null, so a key mapped to null keeps the
                // current value.
                it.getString("type")?.let {
                    _target.mCategoryType = it
                }
            }
        }
        _target.intent?.extras?.let {
            if (it.containsKey("title")) {
                it.getString("title")?.let {
                    _target.mCategoryTitle = it
                }
            }
        }
        _target.intent?.extras?.let {
            if (it.containsKey("category_default_immersive")) {
                _target.isNeedDefault = it.getBoolean("category_default_immersive")
            }
        }
        _target.intent?.extras?.let {
            if (it.containsKey("page")) {
                it.getString("page")?.let {
                    _target.page = it
                }
            }
        }
    }
}
