/*
 * Dialog that shows one sign-in award read from its arguments: an image, a name, and either a
 * description or a compact coin amount with a coin icon. The base dialog centers it at 300 dp wide
 * and as tall as its content. initViews reads the award and fills the inflated views.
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

import app.common.UiExtKt;

import app.room.adapter.DialogDismissClickListener;

import app.image.DpConverter;

import app.room.signin.AwardBundleReader;

import app.binding2.ImagePipelineInitializer;

import app.imageload.ImageConfig;

public final class DialogSignInLuckyDrawResult extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sign_in_lucky_draw_result;
    }

    @Override
    public final int getWidthLayout() {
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
        View okView = null;
        DailySignInLuckyGiftAward award;
        // From API 33 the award is read through AwardBundleReader; earlier versions read the
        // parcelable stored under "award". A missing bundle yields null either way.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                award = (DailySignInLuckyGiftAward) AwardBundleReader.getAward(arguments);
            } else {
                award = null;
            }
        } else {
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                award = (DailySignInLuckyGiftAward) arguments2.getParcelable("award");
            } else {
                award = null;
            }
        }
        // Without an award nothing is filled and the OK view gets no listener.
        if (award != null) {
            BaseImageView baseImageView2 = view != null ? (BaseImageView) view.findViewById(R.id.iv_pic) : null;
            TextView textView = view != null ? (TextView) view.findViewById(R.id.tv_name) : null;
            TextView textView2 = view != null ? (TextView) view.findViewById(R.id.tv_desc) : null;
            ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.iv_coin) : null;
            if (view != null) {
                okView = view.findViewById(R.id.fl_common_ok);
            }
            if (baseImageView2 != null) {
                // FIT_CENTER applies to the image shown when loading fails.
                ImageConfig.Builder request = ImagePipelineInitializer.createViewUrlRequest(baseImageView2, award.getImage());
                request.failureScaleType = ImageView.ScaleType.FIT_CENTER;
                request.load();
            }
            if (textView != null) {
                textView.setText(award.getText());
            }
            // A nonempty description wins and hides the coin icon. Otherwise a nonempty coin
            // string shows the icon beside its compact form. When both are empty the icon is
            // hidden and tv_desc keeps its layout text.
            if (award.getDesc().length() > 0) {
                if (textView2 != null) {
                    textView2.setText(award.getDesc());
                }
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            } else if (award.getCoin().length() > 0) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                if (textView2 != null) {
                    // parseDouble throws NumberFormatException if the coin string is not a number,
                    // so this branch requires a numeric value.
                    textView2.setText(UiExtKt.formatCompact(Double.parseDouble(award.getCoin()), true));
                }
            } else if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            if (okView != null) {
                okView.setOnClickListener(new DialogDismissClickListener(this, 2));
            }
        }
    }
}
