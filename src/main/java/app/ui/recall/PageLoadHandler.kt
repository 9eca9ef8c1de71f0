/*
 * Serves two callbacks chosen by id. Id 0 treats its argument as a recall reason and posts it from
 * the owning dialog. Any other id treats the owner as a paged loader and the argument as one page
 * response. It copies the response's paging fields into the loader and parses each object through
 * the loader's parser and filter. It can also send the page's extra data to a detail view over the
 * event bus. The kept items come back as a one-item Observable.
 */
package app.ui.recall

import androidx.lifecycle.lifecycleScope
import app.paging.PagedDataLoader
import app.paging.DetailPageDataView
import app.paging.ElementDispatchRunnable
import app.image.EventBus
import club.dratenia.mgvoice.core.model.BaseListBean
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallPostDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import io.reactivex.Observable

class PageLoadHandler(val owner: Any,val id:Int):Function1<Any,Any>{


    override fun invoke(p1: Any): Any {
        return when(id){
            0 -> {
                val reason = p1 as String
                (owner as FamilyRecallPostDialog).lifecycleScope.launchWhenCreated {
                    owner.postRecall(reason)
                }
                Unit
            }
            else ->{
                val it = owner as PagedDataLoader<Any>
                val payload = p1 as BaseListBean
                val params = it.params
                val gson = it.gson
                // Each next_* field of the response goes into the loader's params. has_more and
                // total_count go into showEmpty and pageIndex, before any item is parsed.
                params.keyword = payload.next_offset
                params.loaded = payload.next_page
                params.pageSize = payload.next_count
                params.query = payload.next_order
                it.showEmpty = payload.has_more
                it.pageIndex = payload.total_count
                val arrayList = mutableListOf<Any>()
                val objects = payload.objects

                if(objects != null){
                    for (`object` in objects) {
                        val predicate = it.filter
                            val parser = it.responseParser
                            // The object is written back out as JSON text, so the parser always
                            // receives a string, whatever type gson built for it.
                            val data = gson.toJson(`object`)

                            var element = parser.parse(data)
                            // A null parse result is dropped before the filter is asked, so the
                            // predicate never sees null.
                            if(element != null) {
                                if (predicate.test(element)) {
                                    arrayList.add(element)
                                }
                            }

                    }
                }
                // If the extra data fails to convert, the stack trace is printed and the items
                // parsed so far are still returned.
                try {
                    if (payload.extra != null && it.view is DetailPageDataView<*>) {
                        // The converted value is held in a Ref, so the posted runnable receives it
                        // through that holder.
                        val tag = Ref.ObjectRef<Any>()
                        val json = gson.toJson(payload.extra)
                        // the JSON text comes first, the view's extra type second
                        tag.element = gson.fromJson(
                            json,
                            (it.view as DetailPageDataView<Any>).extraType
                        )
                        EventBus.post(ElementDispatchRunnable(it, tag))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Observable.just(arrayList)
            }
        }
    }
}
