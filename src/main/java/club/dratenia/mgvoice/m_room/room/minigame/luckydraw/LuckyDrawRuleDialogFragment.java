/*
 * Bottom dialog that shows lucky draw rule text. onCreate copies the "data" argument into
 * ruleText. initViews then puts that text into tv_rule with scrolling enabled and makes the back
 * icon close the dialog through RuleDialogCloseListener. The remaining overrides supply the
 * layout, bottom gravity, a full-width wrap-content size and an initial height.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import app.room.award.RuleDialogCloseListener;

import com.blankj.utilcode.util.ScreenUtils;

public final class LuckyDrawRuleDialogFragment extends BaseDialogFragment {
    public String ruleText;

    @Override
    public final int getLayoutId() {
        return R.layout.room_dialog_lucky_draw_rule;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final boolean isCanOutCancelable() {
        return true;
    }

    @Override
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int initHeight() {
        // Three quarters of the screen height, truncated to an int: a 2340-pixel screen gives
        // 1755.
        return (int) (ScreenUtils.getScreenHeight() * 0.75f);
    }

    @Override
    public final void initViews(View view) {
        if (view != null) {
            View viewBack = view.findViewById(R.id.iv_lucky_draw_back);
            if (viewBack != null) {
                viewBack.setOnClickListener(new RuleDialogCloseListener(this));
            }
        }

        if (view != null) {
            TextView tv_rule = view.findViewById(R.id.tv_rule);
            if (tv_rule != null) {
                // ruleText is null when there were no arguments or no "data" string, and TextView
                // then shows empty text.
                tv_rule.setText(ruleText);
                // Lets long rule text scroll inside the text view itself instead of growing the
                // dialog.
                tv_rule.setMovementMethod(new ScrollingMovementMethod());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ruleText = arguments.getString("data");
        }
    }
}
