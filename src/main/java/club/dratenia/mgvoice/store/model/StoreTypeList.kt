/*
 * Gson wrapper for the objects array of store types.
 */
package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreTypeList(

    @SerializedName("objects")
    val list: MutableList<StoreType>?
) {

    /**
     * Rebuilt on each read and skips null titles, so it may be shorter than size(), which is 0 for
     * a null list.
     */
    val titles:MutableList<String> get() {
        val array = mutableListOf<String>()
        list?.forEach {t->
            t.title?.let { title->
                array.add(title)
            }
        }
        return array
    }

    fun size():Int{
        return list?.size?:0
    }
}
