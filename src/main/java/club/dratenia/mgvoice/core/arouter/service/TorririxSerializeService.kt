/*
 * Serves ARouter's SerializationService at /sdk/serialize by handing every conversion to the Gson
 * instance returned by JsonUtils.getGson().
 */
package club.dratenia.mgvoice.core.arouter.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import app.common.context.JsonUtils
import java.lang.reflect.Type

/**
 * Json序列化接口
 */
@Route(path = "/sdk/serialize")
class TorririxSerializeService : SerializationService {
    override fun init(context: Context?) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> json2Object(input: String?, clazz: Class<T>?): T {
        return JsonUtils.getGson().fromJson(input, clazz) as T
    }

    override fun object2Json(instance: Any?): String {
        // Uses the same shared JsonUtils.getGson() instance as parsing.
        return JsonUtils.getGson().toJson(instance)
    }

    override fun <T> parseObject(input: String?, clazz: Type?): T {
        // This takes a reflective Type rather than a Class, so generic targets such as
        // parameterized lists can be parsed. T is inferred from the caller.
        return JsonUtils.getGson().fromJson(input, clazz)
    }
}
