/*
 * Opens the home page of the supporter tapped in a list, passing that user's id through the router
 * with the stored context.
 */
package app.chat.helper;

import android.content.Context;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.SupporterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SupporterItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Context used for navigation; the listener keeps a strong reference to it for its whole life.
     */
    public final Context context;

    public SupporterItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows that are not a SupporterBean, and supporters without a user, leave str null, so the
        // tap is ignored.
        Object item = adapter.getData().get(position);
        String str = null;
        SupporterBean supporterBean;
        if (item instanceof SupporterBean) {
            supporterBean = (SupporterBean) item;
        } else {
            supporterBean = null;
        }
        if (supporterBean != null) {
            User user = supporterBean.getUser();
            if (user != null) {
                str = user.id;
            }
        }
        if (str != null) {
            ARouter.getInstance();
            ARouter.getInstance().build("/me/home_page").withString("userId", str).navigation(this.context);
        }
    }

}
