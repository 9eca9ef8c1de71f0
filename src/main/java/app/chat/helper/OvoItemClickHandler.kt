/*
 * Serves two roles, chosen by what owner is: a list click handler for a TabOvoFragment, and an
 * RxJava consumer that hands product maps to a ProductPlatformApplier.
 */
package app.chat.helper

import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.ovo.list.TabOvoFragment
import club.dratenia.mgvoice.ovo.list.model.OvoUser
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.functions.Consumer
import app.billing2.PlatformProduct

class OvoItemClickHandler(private val owner: Any) : BaseQuickAdapter.OnItemClickListener, Consumer<Any?> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as TabOvoFragment
        // Items that are not OvoUser are ignored; the user id passed to the home page route is
        // null when getUser() returns null.
        val user: Any = fragment.adapter.data[position]
        if (user is OvoUser) {
            RouteHelper.buildPostcard("/me/home_page").withString("userId", user.getUser()?.id).navigation(fragment.activity)
        }
    }

    override fun accept(t: Any?) {
        val applier = owner as ProductPlatformApplier
        // The cast to the map type is unchecked, so wrong value types only surface later, inside
        // the applier.
        applier.invoke(t as Map<String, PlatformProduct>?)
    }
}
