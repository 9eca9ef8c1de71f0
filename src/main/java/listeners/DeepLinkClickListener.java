package listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A dialog's confirm button that follows a deep link. Type 0 (the return-user dialog) opens the link,
 * when there is one, and closes the dialog; any other type does nothing.
 */
public final class DeepLinkClickListener implements View.OnClickListener {
    public final String deepLink;
    public final Object owner;
    public final int type;

    public DeepLinkClickListener(String deepLink, Object owner, int type) {
        this.deepLink = deepLink;
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            return;
        }
        if (!TextUtils.isEmpty(deepLink)) {
            ARouter.getInstance().build(Uri.parse(deepLink)).navigation(view.getContext());
        }
        ((DialogFragment) this.owner).dismissAllowingStateLoss();
    }
}
