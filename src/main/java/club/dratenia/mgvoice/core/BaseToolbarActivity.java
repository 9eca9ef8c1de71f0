/*
 * Builds toolbar pages on top of BaseStatActivity. The first applyTitle call, reached from
 * setTitle and setTitleRes, finds the toolbar and its optional right-side views, colors them and
 * installs the toolbar as the support action bar; later calls only update the title and the
 * navigation icon. Subclasses pick colors through getToolbarColor and getTitleTextColor and a
 * centered title through isCenterTitle.
 */
package club.dratenia.mgvoice.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import club.dratenia.mgvoice.R;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.chat.view.UiUtilsKt;

import app.common.resource.ResourceHelper;

/**
 * Toolbar pages. The layout must contain a Toolbar with id R.id.toolbar. A backListener, when
 * set, replaces finishing on both the home button and back press.
 */
public abstract class BaseToolbarActivity extends BaseStatActivity {

    public Toolbar toolbar;
    public BackListener backListener;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView rightImageView;
    public BaseImageView rightExternalImage;
    /**
     * Starts true and is cleared on the first RTL pass, so the navigation icon is turned at most
     * once per activity.
     */
    public boolean needRotateNavIcon = true;

    /**
     * Does nothing until applyTitle has looked up iv_right, or when the layout has no such view;
     * setRightText behaves the same with tv_right.
     */
    public final void setRightIcon(int resId, View.OnClickListener listener) {
        if (rightImageView != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageDrawable(getResources().getDrawable(resId));
            rightImageView.setOnClickListener(listener);
        }
    }

    public final void setRightText(String text, View.OnClickListener listener) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
            rightTextView.setOnClickListener(listener);
        }
    }

    public final void setTitleRes(@StringRes int titleRes) {
        // Passing -1 keeps the current navigation icon.
        applyTitle(getResources().getString(titleRes), -1);
    }

    @Override
    public final void setTitle(CharSequence title) {
        applyTitle(title, -1);
    }

    public final void applyTitle(CharSequence mTitle, int navigationIcon) {
        final ActionBar ab;
        // The first call does the one-time setup; a layout without R.id.toolbar fails here with
        // IllegalArgumentException.
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar == null)
                throw new IllegalArgumentException("Has no toolbar with id toolbar");
            Resources res = getResources();
            toolbar.setBackgroundColor(res.getColor(getToolbarColor()));
            toolbar.setTitleTextColor(res.getColor(getTitleTextColor()));
            rightTextView = findViewById(R.id.tv_right);
            rightImageView = findViewById(R.id.iv_right);
            ImageView rightImageView2 = findViewById(R.id.iv_right2);
            rightExternalImage = findViewById(R.id.external_image_right);
            setSupportActionBar(toolbar);
            ab = getSupportActionBar();
            // Shows the up arrow in the home slot; its clicks arrive as android.R.id.home in
            // onOptionsItemSelected.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.show();
        } else {
            ab = getSupportActionBar();
        }
        // -1 means no change; any other value is passed on as a drawable resource id.
        if (navigationIcon != -1) {
            toolbar.setNavigationIcon(navigationIcon);
        }
        if (ab != null) {
            ab.setTitle(mTitle);
            // For a centered title the text goes into tv_title and the action bar title is blanked
            // so it is not drawn twice; if tv_title is missing, the normal title stays.
            if (isCenterTitle()) {
                titleView = findViewById(R.id.tv_title);
                if (titleView != null) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setTextColor(ResourceHelper.getColor(getTitleTextColor()));
                    titleView.setText(mTitle);
                    ab.setTitle("");
                }
            }
        }
        // RTL下只翻转一次返回图标
        if (UiUtilsKt.isRtlLocale(this)) {
            // Only a BitmapDrawable icon is turned; any other drawable is left as is, yet the flag
            // is still cleared.
            if (needRotateNavIcon) {
                needRotateNavIcon = false;
                Drawable icon = toolbar.getNavigationIcon();
                if (icon != null && icon instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
                    Matrix matrix = new Matrix();
                    // createBitmap applies the 180 degree rotation and returns a new bitmap of the
                    // same width and height.
                    matrix.postRotate(180f);

                    Bitmap aBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), aBitmap);
                    toolbar.setNavigationIcon(bitmapDrawable);
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (backListener == null) {
                    finish();
                } else {
                    backListener.onBackClicked();
                }
                // The home item is consumed here; every other item goes to the parent.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (backListener == null) {
            super.onBackPressed();
        } else {
                backListener.onBackClicked();
        }
    }

    public int getTitleTextColor() {
        return R.color.primaryText;
    }

    public int getToolbarColor() {
        return R.color.colorPrimary;
    }

    /**
     * 细节页居中title
     */
    public boolean isCenterTitle() {
        // Only RulesActivity centers its title by default.
        return ((Object) this) instanceof RulesActivity;
    }

    /**
     * Called for both the home button and back press while backListener is set.
     */
    public interface BackListener {
        void onBackClicked();
    }
}
