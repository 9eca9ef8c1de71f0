/*
 * Holds an IFamilyProvider that ARouter injects when the object first loads, and reads the family
 * data state from it, with 0 as the fallback.
 */
package club.dratenia.mgvoice.core.arouter.provider.family

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter

object FamilyProviderManager {

    @Autowired
    @JvmField
    var iFamilyProvider: IFamilyProvider? = null

    /**
     * 异步查询家族数据状态.
     */
    suspend fun queryFamilyState(): Int{
        // Returns 0 when injection found no provider or the provider returned null.
        return iFamilyProvider?.getFamilyData()?:0
    }

    init {
        ARouter.getInstance().inject(this@FamilyProviderManager)
    }
}
