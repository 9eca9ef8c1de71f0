package app.room.wheel;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGameBox;

/**
 * LiveData observer that redraws the whole mini game box list on each emitted Integer.
 */
public final class MiniGameBoxObserver implements Observer {
    public final MiniGameBox box;

    public MiniGameBoxObserver(MiniGameBox box){
        this.box=box;
    }

    @Override public final void onChanged(Object object){
        ((Integer)object).intValue();
        RecyclerView.Adapter adapter=this.box.adapter;
        // The adapter may not exist yet, so the update is skipped then.
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }
}
