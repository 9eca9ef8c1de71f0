/*
 * Maps the outer ring of a row-by-column grid to data items for a lucky-draw animation, and resets
 * draw state on stop or destroy. The constructor validates the Builder, walks the ring clockwise
 * from cell 0 into positions, and pairs each ring cell with the list item of the same order in
 * itemMap. onDestroy runs stop, resets the indexes and drops the callback reference.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.helper;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import draw.DrawResult;

public final class LuckyDrawHelperV2<T, Result> implements DefaultLifecycleObserver {
    public ValueAnimator animator;
    public DrawResult<Result> result;
    public List<? extends T> dataList = CollectionsKt.emptyList();
    public final ArrayList<Integer> positions = new ArrayList<>();
    public HashMap itemMap = new HashMap<>();
    public boolean enabled = true;
    /**
     * -1 means no index has been chosen. stop returns resultIndex to -1, but onDestroy sets
     * stopIndex and startIndex to 0.
     */
    public int stopIndex = -1;
    public int resultIndex = -1;
    public int row;
    public int column;
    public Callback<Result> callback;
    public int loopCount;
    public long duration;
    public int startIndex;

    public LuckyDrawHelperV2(Builder<T, Result> builder, DefaultConstructorMarker marker) {
        Collection builderDataList = builder.dataList;
        // A Builder whose dataList stayed at its empty default fails here, as does a null list.
        if (builderDataList == null || builderDataList.isEmpty()) {
            throw new IllegalArgumentException("must call Builder.setDataList and mDataList not blank.");
        }
        int builderRow = builder.row;
        if (builderRow < 1) {
            throw new IllegalArgumentException("must call Builder.setRow and row greater than 0.");
        }
        int builderColumn = builder.column;
        if (builderColumn < 1) {
            throw new IllegalArgumentException("must call Builder.setColumn and column greater than 0.");
        }
        this.dataList = builder.dataList;
        this.row = builderRow;
        this.column = builderColumn;
        this.callback = builder.callback;
        this.loopCount = 3;
        this.duration = 900L;
        // Cells are numbered row by row from 0. The Builder defaults of row 2 and column 4 give
        // [0,1,2,3,7,6,5,4]. A 3 by 3 grid gives [0,1,2,5,8,7,6,3], leaving centre cell 4 out.
        positions.clear();
        // top row, left to right
        for (int i = 0; i < this.column; i++) {
            positions.add(Integer.valueOf(i));
        }
        // right column, top to bottom
        for (int i = 1; i < this.row; i++) {
            positions.add(Integer.valueOf(this.column - 1 + this.column * i));
        }
        // bottom row, right to left
        for (int i = 1; this.row > 1 && i < this.column; i++) {
            positions.add(Integer.valueOf(this.column * this.row - 1 - i));
        }
        // left column, bottom to top, corners excluded
        for (int i = this.row - 1 - 1; this.column > 1 && i > 0; i--) {
            positions.add(Integer.valueOf(this.column * i));
        }
        int size = positions.size();
        for (int i = 0; i < size; i++) {
            // dataList needs at least positions.size() items, or get throws
            // IndexOutOfBoundsException; any extra items are never mapped.
            this.itemMap.put(positions.get(i), this.dataList.get(i));
        }
        // Column is at least 1, so positions starts with 0 and startIndex comes out 0.
        int indexOfFirst = positions.indexOf(0);
        this.startIndex = indexOfFirst != -1 ? indexOfFirst : 0;
    }

    public final void stop() {
        this.result = null;
        if (animator != null) {
            ValueAnimator valueAnimator = animator;
            // Only an animator that is running or started gets cancelled.
            if (valueAnimator.isRunning() || valueAnimator.isStarted()) {
                animator.cancel();
            }
        }
        this.resultIndex = -1;
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        this.stop();
        this.startIndex = 0;
        this.stopIndex = 0;
        if (animator != null) {
            animator.cancel();
        }
        this.callback = null;
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        ;
    }

    public interface Callback<Result> {
        void onResult(DrawResult<Result> result);

        void onPositionChanged(int position, boolean finished);

        void onDrawStart();

        void onDrawEnd();
    }

    public static final class Builder<T, Result> {
        public Callback<Result> callback;
        public List<? extends T> dataList = CollectionsKt.emptyList();
        public int row = 2;
        public int column = 4;
    }
}
