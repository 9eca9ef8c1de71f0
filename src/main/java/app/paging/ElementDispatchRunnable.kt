/*
 * When run, passes the referenced element to the loader's view as extra data.
 */
package app.paging

import kotlin.jvm.internal.Ref

class ElementDispatchRunnable(val presenterSource: PagedDataLoader<out Any>, val element: Ref.ObjectRef<out Any>):Runnable {


    override fun run() {
        // The view must implement DetailPageDataView, or the cast below throws.
        val view: PageDataView<out Any> =presenterSource.view
        (view as DetailPageDataView<Any>).bindExtra(element.element)

    }
}
