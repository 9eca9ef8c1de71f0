/*
 * Shows the CP space rules in a RuleDialog built from the rule description in the activity's basic
 * info.
 */
package eltavo;

import club.dratenia.mgvoice.core.dialog.RuleDialog;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;
import club.dratenia.mgvoice.m_userhome.model.BasicInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CpRuleDescShower implements Function0 {
    public final CpSpaceActivity activity;

    public CpRuleDescShower(CpSpaceActivity cpSpaceActivity) {
        this.activity = cpSpaceActivity;
    }

    @Override
    public final Object invoke() {
        CpSpaceActivity activity = this.activity;
        BasicInfo info = activity.getBasicInfo();
        // Shows nothing if the basic info or its rule description is null; Unit is returned either
        // way.
        if (info != null) {
            String ruleDesc = info.getRuleDesc();
            if (ruleDesc != null) {
                RuleDialog.Factory.create(ruleDesc).show(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
