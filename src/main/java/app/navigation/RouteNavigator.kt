package app.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

internal object RouteNavigator {

    /**
     * Sets every slot of [array] from [fromIndex] (inclusive) to [toIndex] (exclusive) to null.
     */
    fun <E> resetRange(fromIndex: Int, toIndex: Int, array: Array<E?>) {
        // Equal indices clear nothing; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        for (index in fromIndex until toIndex) {
            array[index] = null
        }
    }

    /**
     * Sends the [Postcard] with a given incoming request code.
     *
     * @param requestCode Integer request code
     * @param fragment    The fragment to start activity from
     */
    @JvmStatic fun navigateForResult(postcard: Postcard, fragment: Fragment, requestCode: Int) {
        // Completed before getDestination and getExtras are read, because the intent is built from
        // them.
        LogisticsCenter.completion(postcard)
        val context = fragment.context
        val intent = Intent(context, postcard.destination)
        intent.putExtras(postcard.extras)
        // The result comes back to this fragment's onActivityResult with the same requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }
}
