/*
 * Provider contract for reporting how long a web page load took, its URL and whether it succeeded.
 */
package club.dratenia.lib_ui.widget.webview;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWebProvider extends IProvider {

    void traceH5Load(long duration, String url, boolean success);
}
