/*
 * Fills SearchMemberActivity's @Autowired fields from the extras of its launching intent for
 * ARouter. inject throws IllegalStateException for any other target. Each string extra replaces
 * its field only when present, so a missing key keeps the field's default.
 */
package club.dratenia.mgvoice.family.home.members

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchMemberActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // Looked up on every inject; if none is found, member_info is skipped.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: SearchMemberActivity? = target as? SearchMemberActivity
    if(substitute==null) {
      throw IllegalStateException("The target that needs to be injected must be SearchMemberActivity, please check your code!")
    }
    var bundle = substitute.intent?.extras
    substitute.familyId = bundle?.getString("family_id") ?: substitute.familyId
    bundle = substitute.intent?.extras
    substitute.familyName = bundle?.getString("family_name") ?: substitute.familyName
    if (null != serializationService) {
      val jsonStr = substitute.intent?.extras?.getString("member_info")
      // A null or empty string, or a parse result of null, leaves the field unchanged.
      if (!jsonStr.isNullOrEmpty()) {
        val wrapper = SearchMemberActivityARouterAutowiredType()
        substitute.myMemberInfoModelParcelable =  serializationService?.parseObject<Parcelable>(jsonStr,wrapper.type) ?: substitute.myMemberInfoModelParcelable

      }
    }

  }


}
