package superadmin.ui

import io.reactivex.Observable
import club.dratenia.mgvoice.core.model.BaseListBean
import club.dratenia.mgvoice.core.model.SaSendUniqueIDRecord
import club.dratenia.mgvoice.m_userhome.super_admin.SendUniqueIDRecordsActivity

/**
 * 发送UniqueID记录映射
 */
 class SendUniqueIdRecordsMapper(
  private val activity: SendUniqueIDRecordsActivity,
) : Function1<Any?, Any?> {
  /**
   * Converts each raw list item into SaSendUniqueIDRecord by serialising it to JSON and parsing it
   * back, then emits the records the predicate accepts as one list. The cast throws if the input is not a BaseListBean.
   */
  override fun invoke(p1: Any?): Any? {
    val result = (p1 as BaseListBean)
    val results = result.objects
    val output = mutableListOf<Any>()
    // A null objects list emits an empty list.
    results?.forEach {
      val bean = activity.parser.parse(activity.gson.toJson(it))!!
      if (activity.recordPredicate.test(bean)) {
        output.add(bean)
      }
    }
    return Observable.just(output)
  }
}
