/*
 * Click handler that dials the shown user with "userHomePage" as the source. A missing relation
 * still allows the call, and a relation marked is_blacked blocks it.
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.ovo.OvoManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.core.model.RelationBean;

public final class UserHomeDialClickListener implements View.OnClickListener {
    public final UserHomeInfo userInfo;

    public UserHomeDialClickListener(UserHomeInfo userHomeInfo) {
        this.userInfo = userHomeInfo;
    }

    @Override
    public final void onClick(View view) {
        RelationBean relation = this.userInfo.getRelation();
        if (relation == null || !relation.is_blacked) {
            OvoManager.INSTANCE.dial(this.userInfo, "userHomePage");
        }
    }
}
