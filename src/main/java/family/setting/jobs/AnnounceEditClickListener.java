/*
 * Opens the shared text-edit screen to change the family announcement when the view is tapped. It
 * sends the current announcement, the text_edit_announce type, the family id and the number of
 * free edits left. The screen is started for a result under request code 1002.
 */
package family.setting.jobs;

import android.view.View;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.family.model.FreeEditModel;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;

import com.alibaba.android.arouter.facade.Postcard;

public final class AnnounceEditClickListener implements View.OnClickListener {
    public final FamilySettingActivity activity;
    public final FullFamilyModel familyModel;

    public AnnounceEditClickListener(FamilySettingActivity familySettingActivity, FullFamilyModel fullFamilyModel) {
        this.activity = familySettingActivity;
        this.familyModel = fullFamilyModel;
    }

    @Override
    public final void onClick(View it) {
        Postcard postcard = RouteHelper.buildPostcard("/family/setting/edit").withString("editContent", this.activity.announcement).withString("textType", "text_edit_announce").withString("familyId", this.familyModel.getId());
        FreeEditModel freeEditModel = this.activity.freeEditModel;
        Integer announceCount;
        int freeCount;
        // A missing edit model or a null announcement count both mean zero free edits. For
        // example, if no edit data has loaded yet, freeCount 0 is sent.
        if (freeEditModel != null && (announceCount = freeEditModel.getAnnounceCount()) != null) {
            freeCount = announceCount;
        } else {
            freeCount = 0;
        }
        postcard.withInt("freeCount", freeCount).navigation(this.activity, 1002);
    }
}
