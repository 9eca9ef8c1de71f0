/*
 * Click handler for two targets, chosen by kind. Kind 0 hides the notification-enable tip, stores
 * the close time under notify_tip_close and logs a stat event. Any other kind asks an
 * ImageSelectHolder's picker callback to preview the holder's image.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_message.ui.widget.NotificationEnableView;

import java.util.HashMap;

import app.common.MapUtils;
import app.imagepicker.ImagePickCallback;
import app.imagepicker.ui.ImageSelectHolder;
import storage.KeyValueStore;

public final class NotificationTipClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NotificationTipClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            View tipView = (NotificationEnableView) this.target;
            // The close time is stored in milliseconds, and a delete operation is logged.
            tipView.setVisibility(View.GONE);
            KeyValueStore.getInstance("").putLong("notify_tip_close", System.currentTimeMillis());
            // The map carries a single pair that tags the operate type for the stat event.
            HashMap map = MapUtils.createMap("torririx_operateType_var", "delete");
            SalamStatManager.getInstance().statEvent("torririx_openPushOperate", map);
        } else {
            ImageSelectHolder holder = (ImageSelectHolder) this.target;
            ImagePickCallback picker = holder.picker;
            // Both the picker and the image info must be set. If either is null, the click does
            // nothing.
            if (picker != null) {
                ImageInfo itemData = holder.imageInfo;
                if (itemData != null) {
                    picker.onImagePreview(itemData);
                }
            }
        }
    }
}
