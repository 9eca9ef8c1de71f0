/*
 * Copies the "goods" extra of the launching intent into FriendChooseActivity.goodsWrapper. A
 * Parcelable under that key is taken as it is. Then, if ARouter finds a SerializationService, a
 * non-empty string under the same key is parsed into a Parcelable and replaces it. inject must run
 * before anything reads goodsWrapper.
 */
package club.dratenia.mgvoice.m_userhome.ui

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService

class `FriendChooseActivity$$ARouter$$Autowired` : com.alibaba.android.arouter.facade.template.ISyringe {
    private var serializationService: com.alibaba.android.arouter.facade.service.SerializationService? =
        null

    override fun inject(target: Any?) {
        // Looked up on each call. When no service is registered this is null, and the string path
        // below is skipped.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or a target of any other class fails here with IllegalStateException.
        val substitute = target as? FriendChooseActivity
            ?: throw IllegalStateException("The target that needs to be injected must be FriendChooseActivity, please check your code!")

        // The store's ask button puts goods as a Parcelable (type 10 in the route table).
        substitute.intent?.extras?.getParcelable<Parcelable>("goods")?.let { substitute.goodsWrapper = it }
        if (null !=
            serializationService
        ) {
            var objectWrapper: String? = null
            val parcelableWrapper: FriendChooseActivityARouterType =
                FriendChooseActivityARouterType()

            // goods
            objectWrapper = substitute.intent?.extras?.getString("goods")
            if (objectWrapper != null && objectWrapper.isNotEmpty()) {
                val parcelable: Parcelable? = serializationService?.parseObject(
                    objectWrapper,
                    parcelableWrapper.type
                )
                // A null parse result leaves the value from the Parcelable read in place.
                if (parcelable != null) {
                    substitute.goodsWrapper = parcelable
                }
            }
        }
    }
}
