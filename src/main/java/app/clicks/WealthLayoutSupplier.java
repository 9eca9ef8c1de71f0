/*
 * Lazily supplies, by kind, either a cell width for a four-column grid or a new free-gift claim
 * record adapter over an empty list.
 */
package app.clicks;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimRecordAdapter;

import app.common.resource.ResourceHelper;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import com.blankj.utilcode.util.ScreenUtils;

public final class WealthLayoutSupplier implements Function0 {
    public final int kind;

    public WealthLayoutSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Screen width less a margin, split four ways, less a gap. If the dimensions
                // resolve to 180 and 30 pixels on a 1080-pixel screen: (1080 - 180) / 4 - 30 =
                // 195. Integer division drops any remainder.
                return (ScreenUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_60)) / 4 - ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10);
            default:
                return new RoomFreeGiftClaimRecordAdapter(new ArrayList());
        }
    }
}
