/*
 * Adds a toolbar to the stat-page activity. The first title change finds R.id.toolbar, colours it,
 * and installs it as the support action bar with an up button. Both hardware back and the home
 * item go to backListener when one is set, otherwise to default back or finish. On RTL locales the
 * navigation icon is rotated 180 degrees once. RulesActivity shows its title in a separate text
 * view instead of on the action bar.
 */
package app.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.common.context.AppContextHolder;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.RulesActivity;
import color.ColorResolver;
import app.chat.view.UiUtilsKt;

public abstract class BaseToolbarActivity extends BaseStatPageActivity {

    public Toolbar toolbar;
    /**
     * Cleared on the first RTL setup even when the icon is not a BitmapDrawable, so later
     * setupToolbar calls never rotate again.
     */
    public boolean navIconFlipped = true;

    /**
     * A colour resource id, resolved in setupToolbar on the first call.
     */
    public int getToolbarColor() {
        return R.color.colorPrimary;
    }

    public interface OnBackListener {
        void onBack();
    }

    /**
     * When non-null, this replaces the default for both onBackPressed and the home item.
     */
    public OnBackListener backListener;

    @Override
    public void onBackPressed() {
        if (backListener == null) super.onBackPressed();
        else backListener.onBack();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the home item; without a listener it calls finish rather than onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (backListener == null) finish();
            else backListener.onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // -1 as the icon leaves the current navigation icon unchanged.
        setupToolbar(title, -1);
    }

    public final void setTitleRes(int titleRes) {
        setupToolbar(getResources().getString(titleRes), -1);
    }

    public TextView titleView;
    public TextView rightTextView;
    public ImageView rightImageView;

    public BaseImageView rightExternalImage;
    
    public final void setupToolbar(CharSequence title, int icon) {
        AppCompatDelegate compatDelegate = null;
        ActionBar mActionBar = null;
        // The first call requires a view with id toolbar and throws IllegalArgumentException
        // without one. The right-side views are looked up here and stay null if absent. Later
        // calls only fetch the existing action bar.
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar == null) {
                throw new IllegalArgumentException("Has no toolbar with id toolbar");
            }
            Resources mResources = getResources();
            toolbar.setBackgroundColor(mResources.getColor(getToolbarColor()));
            toolbar.setTitleTextColor(mResources.getColor(getTitleTextColor()));
            rightTextView = findViewById(R.id.tv_right);
            rightImageView = findViewById(R.id.iv_right);

            ImageView rightImageView2 = findViewById(R.id.iv_right2);
            rightExternalImage = findViewById(R.id.external_image_right);
            compatDelegate = getDelegate();
            compatDelegate.setSupportActionBar(toolbar);

            mActionBar = getSupportActionBar();
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.show();
        } else {
            mActionBar = getSupportActionBar();
        }
        if (icon != -1) toolbar.setNavigationIcon(icon);
        if (mActionBar != null) {
            mActionBar.setTitle(title);
            // On the rules page the title goes to tv_title and the action bar title is cleared. If
            // tv_title is missing, the action bar title stays.
            if (isRulesPage()) {
                titleView = findViewById(R.id.tv_title);
                if (titleView != null) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setTextColor(ColorResolver.getColor(AppContextHolder.context, getTitleTextColor()));
                    titleView.setText(title);
                    mActionBar.setTitle("");
                }
            }
        }
        // Rotate the navigation icon for RTL locales
        if (UiUtilsKt.isRtlLocale(this) && navIconFlipped) {
            navIconFlipped = false;
            var drawable = toolbar.getNavigationIcon();
            // Only bitmap icons are rotated. createBitmap with the 180-degree matrix and filtering
            // makes a rotated copy, and the original bitmap is left as is.
            if (drawable instanceof BitmapDrawable) {
                var bitmapDrawable = (BitmapDrawable) drawable;
                var bitmap = bitmapDrawable.getBitmap();
                var matrix = new Matrix();
                matrix.postRotate(180f); // Rotate 180 degrees
                var bitmapRtl = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                var rtlDrawable = new BitmapDrawable(getResources(), bitmapRtl);
                toolbar.setNavigationIcon(rtlDrawable);
            }
        }
    }

    public boolean isRulesPage() {
        return this instanceof RulesActivity;
    }

    public int getTitleTextColor() {
        return R.color.primaryText;
    }

    /**
     * This does nothing until setupToolbar has run and found tv_right, because rightTextView is
     * null before then.
     */
    public final void setRightText(String rightText, View.OnClickListener listener) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
            rightTextView.setOnClickListener(listener);
        }
    }

    /**
     * Like setRightText, this is a no-op until setupToolbar has found iv_right.
     */
    public final void setRightImage(int imageRes, View.OnClickListener listener) {
        if (rightImageView != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageDrawable(getResources().getDrawable(imageRes));
            rightImageView.setOnClickListener(listener);
        }
    }

}
