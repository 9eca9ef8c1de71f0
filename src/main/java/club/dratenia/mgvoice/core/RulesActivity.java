/*
 * Shows a rules page reached at the ARouter path /common/rules. The toolbar shows title, and the
 * text view shows rule as HTML.
 */
package club.dratenia.mgvoice.core;

import android.widget.TextView;

import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.BaseToolbarActivity;

import app.common.context.HtmlTextUtils;

@Route(path = "/common/rules")
public final class RulesActivity extends BaseToolbarActivity {

    /**
     * Set by the ARouter injector from the Intent extra of the same key, and left null when that
     * extra is absent.
     */
    @Autowired(name = "title")
    public String title;

    @Autowired(name = "rule")
    public String rule;

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_rules;
    }

    @Override
    public final void initViews2() {
        // A null title becomes an empty toolbar text.
        setupToolbar(title == null ? "" : title, -1);
        final TextView textView = findViewById(R.id.tv_content);
        // With a null rule the text view keeps whatever the layout gives it.
        if (rule != null) {
            HtmlTextUtils.setHtmlText(textView, rule);
        }
    }

    public final boolean hasToolbar() {
        return true;
    }

    // The title and rule extras are injected only into pages that say so.
    @Override
    public final boolean isMainActivity() {
        return true;
    }

}
