/*
 * Copies the "family_id" extra from the launching Intent into FMRankActivity.familyId when ARouter
 * calls inject with that activity. If there is no Intent, no extras, no such key, or the value is
 * null, the method returns early and the field keeps its declared default of "".
 */
package club.dratenia.mgvoice.family.rank.members;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FMRankActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(final Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        FMRankActivity substitute = target instanceof FMRankActivity ? (FMRankActivity) target : null;
        if (substitute == null) {
            // Any other target type fails here, before the Intent is read.
            throw new IllegalStateException("The target that needs to be injected must be FMRankActivity, please check your code!");
        }
        Intent intent = substitute.getIntent();
        if (intent == null) {
            return;
        }
        BaseBundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("family_id")) {
            return;
        }
        String familyId = extras.getString("family_id");
        if (familyId == null) {
            return;
        }
        substitute.familyId = familyId;
    }
}
