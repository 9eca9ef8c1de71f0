/*
 * A multipurpose Function0 whose result depends on type. Type 0 gives the day, week and month tab
 * titles of a time-based rank fragment. Type 1 gives the "pk_session_id" argument of a PK rank
 * dialog. Any other type builds a stroke Paint sized to a ProbabilityView. The target is cast by
 * type, so each instance must pair the type with the matching object.
 */
package rank;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.rank.fragment.RankWithTimeFragment;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKRankDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.ProbabilityView;

import kotlin.jvm.functions.Function0;

public final class RankMultiSupplier implements Function0 {
    public final int type;
    public final Object target;

    public RankMultiSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The titles are resolved from string resources at invoke time, in day, week,
                // month order, giving a mutable list of three.
                return kotlin.collections.CollectionsKt.mutableListOf(((RankWithTimeFragment) this.target).getString(R.string.title_rank_day), ((RankWithTimeFragment) this.target).getString(R.string.title_rank_week), ((RankWithTimeFragment) this.target).getString(R.string.title_rank_month));
            case 1:
                PKRankDialogFragment pKRankDialogFragment = (PKRankDialogFragment) this.target;
                Bundle arguments = pKRankDialogFragment.getArguments();
                if (arguments != null) {
                    // Unlike the room-id suppliers, this case returns null rather than an empty
                    // string when the arguments or the key are missing.
                    return arguments.getString("pk_session_id");
                }
                return null;
            default:
                ProbabilityView probabilityView = (ProbabilityView) this.target;
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                // The stroke width equals the view's current height, so a view with height 0 gives
                // width 0, which Paint draws as a hairline. With round caps, each stroke end
                // extends by half the height.
                paint.setStrokeWidth((float) probabilityView.getHeight());
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(Color.parseColor("#0A4F36"));
                return paint;
        }
    }
}
