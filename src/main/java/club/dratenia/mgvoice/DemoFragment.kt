/*
 * Shows the demo fragment layout and leaves its views untouched.
 */
package club.dratenia.mgvoice

import android.view.View
import club.dratenia.lib_ui.baseui.BaseFragment

class DemoFragment: BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_demo
    }

    override fun initView(view: View) {

    }
}
