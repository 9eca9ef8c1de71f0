/*
 * Dialog that shows up to three sign-in awards from its arguments, each as an image and a name in
 * a fixed slot, plus an OK view wired to a click listener. The base dialog sizes and centers it.
 * initViews reads the list and fills the slots in order.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward;

import userhome.ProfileDialogClickListener;

import java.util.ArrayList;

import app.image.DpConverter;

import app.room.signin.AwardListBundleReader;

import app.binding2.ImagePipelineInitializer;

import app.imageload.ImageConfig;

public final class DialogSignInLuckyPackageGet extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sign_in_lucky_package_get;
    }

    @Override
    public final int getWidthLayout() {
        // 300 dp wide. With the height and gravity below, the dialog is centered and as tall
        // as its content.
        return DpConverter.dp2px(300);
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final void initViews(@Nullable View view) {
        View okView;
        ArrayList<DailySignInLuckyGiftAward> arrayList = null;
        // From API 33 the list is read through AwardListBundleReader; earlier versions read the
        // parcelable list under "awards". A missing bundle leaves the list null.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                arrayList = AwardListBundleReader.getAwards(arguments);
            }
        } else {
            Bundle arguments2 = getArguments();
            arrayList = arguments2 != null ? arguments2.getParcelableArrayList("awards") : null;
        }
        // There are three fixed slots, pic1/name1 to pic3/name3. Each lookup yields null when the
        // root is null.
        BaseImageView baseImageView2 = view != null ? (BaseImageView) view.findViewById(R.id.iv_pic1) : null;
        TextView textView = view != null ? (TextView) view.findViewById(R.id.tv_name1) : null;
        BaseImageView baseImageView3 = view != null ? (BaseImageView) view.findViewById(R.id.iv_pic2) : null;
        TextView textView2 = view != null ? (TextView) view.findViewById(R.id.tv_name2) : null;
        BaseImageView baseImageView4 = view != null ? (BaseImageView) view.findViewById(R.id.iv_pic3) : null;
        TextView textView3 = view != null ? (TextView) view.findViewById(R.id.tv_name3) : null;
        // A null or empty list leaves every slot with its layout content.
        if (arrayList != null) {
            if (!arrayList.isEmpty()) {
                if (baseImageView2 != null) {
                    // Slot 1 takes the first award. FIT_CENTER applies to the image shown when
                    // loading fails.
                    ImageConfig.Builder request = ImagePipelineInitializer.createViewUrlRequest(baseImageView2, arrayList.get(0).getImage());
                    request.failureScaleType = ImageView.ScaleType.FIT_CENTER;
                    request.load();
                }
                if (textView != null) {
                    textView.setText(arrayList.get(0).getText());
                }
                // Each further slot is filled only if the list reaches it. For example, two awards
                // fill slots 1 and 2 and leave slot 3 untouched, and awards past the third are
                // never shown.
                if (arrayList.size() > 1) {
                    if (baseImageView3 != null) {
                        ImageConfig.Builder request = ImagePipelineInitializer.createViewUrlRequest(baseImageView3, arrayList.get(1).getImage());
                        request.failureScaleType = ImageView.ScaleType.FIT_CENTER;
                        request.load();
                    }
                    if (textView2 != null) {
                        textView2.setText(arrayList.get(1).getText());
                    }
                }
                if (arrayList.size() > 2) {
                    if (baseImageView4 != null) {
                        ImageConfig.Builder request = ImagePipelineInitializer.createViewUrlRequest(baseImageView4, arrayList.get(2).getImage());
                        request.failureScaleType = ImageView.ScaleType.FIT_CENTER;
                        request.load();
                    }
                    if (textView3 != null) {
                        textView3.setText(arrayList.get(2).getText());
                    }
                }
            }
        }
        // The OK view gets its listener whether or not any award was found.
        if (view != null) {
            okView = view.findViewById(R.id.fl_common_ok);
        } else {
            okView = null;
        }
        if (okView != null) {
            okView.setOnClickListener(new ProfileDialogClickListener(this, 1));
        }
    }
}
