/*
 * Blocks ARouter navigation to /sign/go_sign while the app update dialog is showing, and lets
 * every other route continue. Priority 3 sets where it runs among ARouter interceptors.
 */
package club.dratenia.mgvoice.core.arouter.interceptor.update;

import app.chat.helper.AppUpdateDialog;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.image.StringFormatter;

@Interceptor(priority = 3)
public final class ARouterUpdateInterceptor implements IInterceptor {

    @Override
    public final void process(Postcard postcard, InterceptorCallback callback) {
        // A null postcard gives a null path, which is then passed to matches.
        final String path = postcard != null ? postcard.getPath() : null;
        if (StringFormatter.matches("/sign/go_sign", path)) {
            if (AppUpdateDialog.Companion.isShowing()) {
                if (callback != null) {
                    // Interrupting stops this navigation, and the return that follows keeps
                    // onContinue from also being called.
                    callback.onInterrupt(new IllegalStateException("签到界面不能显示在更新弹窗之上"));
                }
                return;
            }

        }

        if (callback != null) {
            callback.onContinue(postcard);
        }
    }

    @Override
    public final void init(Context context) {

    }
}
