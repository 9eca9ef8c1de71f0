/*
 * Copies the route's extras into a TagRoomListActivity: tag_id as an Int, and tag_name and
 * log_tag_name as Strings. A field keeps its current value when there is no intent, no extras, no
 * such key or a null string. Passing a target of any other type throws IllegalStateException.
 */
package club.dratenia.mgvoice.m_room.explore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TagRoomListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? TagRoomListActivity
        ?: throw IllegalStateException("The target that needs to be injected must be TagRoomListActivity, please check your code!")
    // getInt returns the current tagId when the key is missing or does not hold an Int.
    substitute.tagId = substitute.intent?.extras?.getInt("tag_id", substitute.tagId) ?: substitute.tagId
    substitute.tagName = substitute.intent?.extras?.let {
      if (it.containsKey("tag_name")) {
        it.getString("tag_name")
      } else null
    } ?:substitute.tagName
    substitute.logTagName = substitute.intent?.extras?.let {
      if (it.containsKey("log_tag_name")) {
        it.getString("log_tag_name")
      } else null
    } ?:substitute.logTagName
  }
}
