package club.dratenia.lib_ui.widget.webview;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider contract; callers obtain the implementation through the router.
 */
public interface IWebProvider extends IProvider {

    void openWeb(long jumperUserId, String jumperUserUrl, boolean isJumperMyself);
}
