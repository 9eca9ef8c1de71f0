/*
 * Fills FollowAndFanChooseActivity's route fields from its intent extras when ARouter injects it.
 * init_index and from are set only when present, and discount_id falls back to the current value.
 * goods is first read as a JSON string and parsed through the serialization service as a
 * Parcelable. It is then overwritten if the extras hold a Parcelable under the same key.
 */
package club.dratenia.mgvoice.m_userhome.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FollowAndFanChooseActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Json 序列化反序列化服务
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Injection into any other type fails at once with IllegalStateException.
        val substitute = target as? FollowAndFanChooseActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be FollowAndFanChooseActivity, " +
                    "please check your code!"
            )
        substitute.apply {
            if (substitute.intent?.extras?.containsKey("init_index") == true) {
                this.initIndex = intent.extras?.getInt("init_index") ?: initIndex
            }
            if (substitute.intent?.extras?.containsKey("from") == true) {
                intent.extras?.getString("from")?.let { this.from = it }
            }
            this.discountId = intent?.extras?.getInt("discount_id", discountId) ?: discountId
            // A missing or empty string, or a missing serialization service, keeps the current
            // goodsWrapper.
            this.goodsWrapper = (intent?.extras?.getString("goods")
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    serializationService?.parseObject(
                        it,
                        GoodsParcelableTypeWrapper().type
                    )
                }
                ?: goodsWrapper)
            // The store's give button puts goods as a Parcelable (type 10 in the route table).
            intent?.extras?.getParcelable<android.os.Parcelable>("goods")?.let { this.goodsWrapper = it }
        }
    }
}
