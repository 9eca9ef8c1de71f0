/*
 * ARouter provider registered at /family/provider that reads the family red-dot count from the
 * family service; init needs no setup.
 */
package club.dratenia.mgvoice.family

import android.content.Context

import app.common.withHttpContext

import club.dratenia.mgvoice.core.arouter.provider.family.IFamilyProvider

import com.alibaba.android.arouter.facade.annotation.Route

import app.family.api.FamilyServiceProvider

@Route(path = "/family/provider")
class FamilyProviderImpl : IFamilyProvider {

    override fun init(context: Context?) {

    }

    override suspend fun getFamilyData(): Int {
        // A null response and a null redDot both yield 0.
        return withHttpContext { FamilyServiceProvider.getFamilyService().getRedDot() }?.redDot ?: 0
    }
}
