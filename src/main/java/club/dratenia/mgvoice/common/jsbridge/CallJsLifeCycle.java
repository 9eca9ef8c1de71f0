package club.dratenia.mgvoice.common.jsbridge;

import androidx.annotation.Keep;

/**
 * 生命周期回调到JS
 */
@Keep
public class CallJsLifeCycle {
    /**
     * 调用js的模块
     */
    public static final String MODULE = "'lifecycle'";
    /**
     * 调用js方法:展示到前台
     */
    public static final String ACTION_SHOW = "'show'";
    /**
     * 调用js方法:隐藏到后台
     */
    public static final String ACTION_HIDE = "'hide'";
}
