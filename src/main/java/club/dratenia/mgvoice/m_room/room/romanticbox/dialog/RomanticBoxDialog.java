/*
 * Shows a centred dialog for a romantic gift box, filled from a RomanticBoxModel taken from the
 * dialog's arguments. It shows the title, gift name, introduction, mark and status text, the gift
 * image, and one text row per rule. Each text falls back to an empty string when null, and each
 * view lookup tolerates a null root view. With no model, the dialog dismisses itself at once.
 */
package club.dratenia.mgvoice.m_room.room.romanticbox.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel;
import club.dratenia.mgvoice.m_room.room.settings.TargetClickListener;

import app.binding2.ImagePipelineInitializer;
import app.chat.view.UiUtilsKt;
import app.common.context.AppContextHolder;
import app.common.resource.ResourceHelper;
import app.gift2.ChannelGiftConfigKt;
import app.gift2.GiftConfigManager;
import app.imageload.ImageConfig;

import dialog.args.DialogArgumentProvider;

import color.ColorResolver;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.List;

public final class RomanticBoxDialog extends BaseDialogFragment {
    /**
     * Kotlin's lazy resolves the model on the first getModel call and caches it, so the many
     * getModel calls in initViews share one instance.
     */
    public final Lazy modelLazy = LazyKt.lazy(new DialogArgumentProvider(this, 0));

    public final RomanticBoxModel getModel() {
        return (RomanticBoxModel) this.modelLazy.getValue();
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getHeightLayout() {
        // The height follows the content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_romantic_gift_box;
    }

    @Override
    public final int getWidthLayout() {
        // 88% of the screen width, for example 1080 px gives 950 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.88d);
    }

    @Override
    public final void initViews(View view) {
        String title;
        if (getModel() == null) {
            // dismissAllowingStateLoss does not throw if the state has already been saved.
            dismissAllowingStateLoss();
            return;
        }
        ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.iv_user_level_upgrade_close) : null;
        if (imageView != null) {
            imageView.setOnClickListener(new TargetClickListener(this, 1));
        }
        TextView textView = view != null ? (TextView) view.findViewById(R.id.tv_romantic_label) : null;
        if (textView != null) {
            String title2 = getModel().getTitle();
            if (title2 == null) {
                title2 = "";
            }
            textView.setText(title2);
        }
        TextView textView2 = view != null ? (TextView) view.findViewById(R.id.tv_romantic_box_gift_name) : null;
        if (textView2 != null) {
            GiftResBean romanticGift = getModel().getRomanticGift();
            String str = "";
            // The gift and its name may both be null; either case leaves the text empty.
            if (romanticGift != null && (title = romanticGift.getName()) != null) {
                str = title;
            }
            textView2.setText(str);
        }
        TextView textView3 = view != null ? (TextView) view.findViewById(R.id.tv_romantic_box_introduction) : null;
        if (textView3 != null) {
            String introduction = getModel().getIntroduction();
            if (introduction == null) {
                introduction = "";
            }
            textView3.setText(introduction);
        }
        TextView textView4 = view != null ? (TextView) view.findViewById(R.id.tv_romantic_box_mark) : null;
        if (textView4 != null) {
            String mark = getModel().getMark();
            if (mark == null) {
                mark = "";
            }
            textView4.setText(mark);
        }
        BaseCoreTextView baseCoreTextView = view != null ? (BaseCoreTextView) view.findViewById(R.id.tv_romantic_box_enable) : null;
        if (baseCoreTextView != null) {
            String statusDesc = getModel().getStatusDesc();
            baseCoreTextView.setText(statusDesc != null ? statusDesc : "");
        }
        if (baseCoreTextView != null) {
            // Marquee scrolling is switched on after the status text is set.
            UiUtilsKt.enableMarquee(baseCoreTextView);
        }
        String str2 = "room";
        ChannelGiftConfigKt.resolveChannel(str2);
        GiftResBean romanticGift2 = getModel().getRomanticGift();
        // The gift's image name goes through translateGiftName, and a missing gift passes null.
        String giftImage = GiftConfigManager.translateGiftName(romanticGift2 != null ? romanticGift2.getImage() : null);
        BaseImageView baseImageView = view != null ? (BaseImageView) view.findViewById(R.id.iv_romantic_box_img) : null;
        if (baseImageView != null) {
            // A placeholder shows while the image loads, and load() starts the request with
            // center-crop scaling.
            ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(baseImageView, giftImage);
            builder.placeholderResId = R.drawable.ic_placehold_preview;
            builder.scaleType = ImageView.ScaleType.CENTER_CROP;
            builder.load();
        }
        LinearLayout linearLayout = view != null ? (LinearLayout) view.findViewById(R.id.ll_romantic_box_rules) : null;
        // Rules are read even when the container is missing; rows are then built but not added.
        List<String> rules = getModel().getRules();
        if (rules != null) {
            // Each rule becomes its own start-aligned row in the secondary text colour, with a top
            // margin from qb_px_10, appended in list order.
            for (String rule : rules) {
                TextView textView5 = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = GravityCompat.START;
                layoutParams.topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10);
                textView5.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.secondaryText));
                textView5.setText(rule);
                if (linearLayout != null) {
                    linearLayout.addView(textView5, layoutParams);
                }
            }
        }
    }
}
