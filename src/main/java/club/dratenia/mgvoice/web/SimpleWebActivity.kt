/*
 * A plain web page screen, reached by route, that hosts a WebViewFragment for the given url inside
 * a toolbar layout. It returns to splash on close when asked to.
 */
package club.dratenia.mgvoice.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.web.WebViewFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/web")
open class SimpleWebActivity : BaseToolbarActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_simple_web
    }

    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    @Autowired(name = "back")
    @JvmField
    var needBackHome: Boolean = false

    override fun finish() {
        if (needBackHome) {
            ARouter.getInstance().build("/splash/splash").navigation(this)
        }
        super.finish()
    }

    /**
     * Assigned only in initViews2 after the url check, so forwarding results and new intents needs
     * that setup to have run first.
     */
    lateinit var webFragment:WebViewFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads the url field as it is. This method does not read the new intent.
        webFragment.webView?.loadUrl(url!!)
    }

    override fun initViews2() {
        setupToolbar("",-1)
        if(url==null){
            finish()
            return
        }
        // The fragment reads its page from "url", with "translate" set to false.
        val bundle = Bundle().apply {
            putString("url", url)
            putBoolean("translate", false)
        }
        webFragment = WebViewFragment().apply {
            arguments = bundle;
        }
        supportFragmentManager.commit {
            add(R.id.content, webFragment)
        }
    }

    override fun isMainActivity(): Boolean {
        return true
    }

}
