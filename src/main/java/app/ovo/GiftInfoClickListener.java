package app.ovo;

import android.view.View;

import club.dratenia.mgvoice.ovo.call.ui.chat.OvoGiftInfoView;

public final class GiftInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultNoDelayTime = OvoGiftInfoView.DEFAULT_VALUE;
    }
}
