/*
 * Shows a centered dialog whose title and HTML body come from the fragment arguments.
 * Factory.newInstance fills the Bundle with the caller's body and a title from a string resource.
 * initViews reads both keys back and fills the matching text views, rendering the body as HTML.
 * View lookups go through a per-instance id cache that onDestroyView empties.
 */
package club.dratenia.mgvoice.m_userhome.cp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import listeners.ConfirmClickListener;

import club.dratenia.mgvoice.R;

import androidx.core.text.HtmlCompat;

import app.common.resource.ResourceHelper;

public final class RuleDialog extends BaseDialogFragment {

    public static final Factory factory = new Factory();
    /**
     * Maps boxed view ids to views found in the current root view; entries last only until
     * onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rule;
    }

    @Override
    public final void initViews(View view) {
        // Each argument is optional here: a null Bundle or a missing key leaves that view's text
        // as the layout set it.
        Bundle arguments = getArguments();
        String string;
        if (arguments != null) {
            string = arguments.getString(Factory.KEY_TITLE);
            if (string != null) {
                TextView tv_title = (TextView) _$_findCachedViewById(R.id.tv_title);
                if (tv_title != null) {
                    tv_title.setText(string);
                }
            }
        }
        arguments = getArguments();
        if (arguments != null) {
            String string2 = arguments.getString(Factory.KEY_HTML_CONTENT);
            if (string2 != null) {
                TextView tv_content = (TextView) _$_findCachedViewById(R.id.tv_content);
                if (tv_content != null) {
                    // Legacy mode separates block-level elements such as paragraphs with blank
                    // lines.
                    tv_content.setText(HtmlCompat.fromHtml(string2, HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
            }
        }

        DrawableButton tv_confirm = (DrawableButton) _$_findCachedViewById(R.id.tv_confirm);
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(new ConfirmClickListener(this, 0));
        }
    }

    // Finds a view of the fragment's root once and caches it by id.
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(id);
        // A miss is not cached when the root or the view is absent, so the method returns null and
        // a later call searches again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getWidthLayout() {
        // The cast truncates toward zero: a 1080 px wide screen gives 810, and a 1081 px one gives
        // 810.75, stored as 810.
        return (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.75);
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared because the cached views belong to the destroyed hierarchy; keeping them would
        // make later lookups return stale views.
        viewCache.clear();
    }

    public static final class Factory {

        private static final String KEY_TITLE = "title";
        private static final String KEY_HTML_CONTENT = "htmlContent";

        public static RuleDialog newInstance(String htmlContent) {
            RuleDialog instance = new RuleDialog();
            final Bundle args = new Bundle();
            args.putString(KEY_HTML_CONTENT, htmlContent);

            // The title is always the fixed rules string, so callers choose only the body.
            String title = ResourceHelper.getStr(R.string.userhome_cp_rules);
            args.putString(KEY_TITLE, title);
            instance.setArguments(args);
            return instance;
        }

    }
}
