/*
 * Opens the shared text-edit screen to rename the family when the view is tapped. It passes the
 * current name, the text_edit_name type, the family id and the number of free name edits left.
 */
package family.setting.jobs;

import android.view.View;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.family.model.FreeEditModel;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;

import com.alibaba.android.arouter.facade.Postcard;

public final class NameEditClickListener implements View.OnClickListener {
    public final FamilySettingActivity activity;
    public final FullFamilyModel familyModel;

    public NameEditClickListener(FamilySettingActivity familySettingActivity, FullFamilyModel fullFamilyModel) {
        this.activity = familySettingActivity;
        this.familyModel = fullFamilyModel;
    }

    @Override
    public final void onClick(View it) {
        Postcard postcard = RouteHelper.buildPostcard("/family/setting/edit").withString("editContent", this.activity.getFamilyName()).withString("textType", "text_edit_name").withString("familyId", this.familyModel.getId());
        FreeEditModel freeEditModel = this.activity.freeEditModel;
        Integer nickCount;
        int freeCount;
        // The free count comes from getNickCount. If there is no edit model or the count is null,
        // 0 is sent.
        if (freeEditModel != null && (nickCount = freeEditModel.getNickCount()) != null) {
            freeCount = nickCount;
        } else {
            freeCount = 0;
        }
        // Request code 1001 keeps the rename result apart from the announcement edit, which uses
        // 1002.
        postcard.withInt("freeCount", freeCount).navigation(this.activity, 1001);
    }
}
