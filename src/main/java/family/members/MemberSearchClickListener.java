/*
 * Opens the family member search route with the activity's family id and name. It also adds the
 * activity's own today-star member info when it has one.
 */
package family.members;

import android.view.View;

import app.about.handlers.RouteHelper;

import club.dratenia.mgvoice.family.home.members.FamilyMembersActivity;
import club.dratenia.mgvoice.family.model.ExtraTodayStarModel;
import club.dratenia.mgvoice.family.model.TodayStarModel;

import com.alibaba.android.arouter.facade.Postcard;

import org.parceler.Parcels;

/**
 * 成员搜索入口点击监听器
 */
public final class MemberSearchClickListener implements View.OnClickListener {

    public final FamilyMembersActivity activity;

    public MemberSearchClickListener(FamilyMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Postcard parcelable = RouteHelper.buildPostcard("/family/members/search")
                .withString("family_id", this.activity.familyId)
                .withString("family_name", this.activity.familyName);
        ExtraTodayStarModel model = this.activity.extraModel;
        // Without an extra model or its TodayStarModel, the route still opens, just without
        // member_info.
        if (model != null) {
            TodayStarModel todayStarModel = model.getTodayStarModel();
            if (todayStarModel != null) {
                // Parceler wrapping turns the model into a Parcelable that can go into the route's
                // extras.
                parcelable.withParcelable("member_info", Parcels.wrap(todayStarModel));
            }
        }

        parcelable.navigation();
    }

}
