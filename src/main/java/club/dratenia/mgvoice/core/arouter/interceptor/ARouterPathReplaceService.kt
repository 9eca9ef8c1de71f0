/*
 * Rewrites each URI that ARouter resolves so it carries the msalam scheme with an empty authority,
 * while string paths pass through untouched. forUri checks prefixes from longest to shortest,
 * rewrites the scheme part where needed and parses the result back into a Uri.
 */
package club.dratenia.mgvoice.core.arouter.interceptor

import android.content.Context
import android.net.Uri

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

/**
 * 处理路由或者path，统一补全 msalam 协议地址
 */
@Route(path = "/path/replace")
class ARouterPathReplaceService : PathReplaceService {
    override fun init(context: Context?) {
    }

    override fun forString(path: String?): String? {
        if (path == "/arouter/service/autowired" || path == "/arouter/service/interceptor") {
            return path
        }
        return path
    }

    override fun forUri(uri: Uri?): Uri? {
        var url = uri?.toString()
        url = url.toString()
        val newUrl = when {
            url.startsWith("msalam:///") -> {
                url
            }
            url.startsWith("msalam://") -> {
                url.replace("msalam://", "msalam:///", true)
            }
            url.startsWith("msalam:/") -> {
                url
            }
            url.startsWith("msalam:") -> {
                url.replace("msalam:", "msalam:///", true)
            }
            else -> {
                "msalam://$url"
            }
        }

        if (newUrl.isNullOrBlank()) return uri
        return Uri.parse(newUrl)
    }
}
