package app.room.wheel;

import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView;

import com.google.android.material.tabs.TabLayout;

public final class LuckWheelTabListener implements TabLayout.d_2 {
    public final LuckWheelConfigView configView;

    public LuckWheelTabListener(LuckWheelConfigView configView){
        this.configView=configView;
    }

    /**
     * a and b both refresh the config views from the tab's c field; a null tab refreshes with 0.
     */
    @Override public final void a(TabLayout.e_2 tab){
        int i=0;
        if(tab!=null)
            i=tab.c;
        LuckWheelConfigView.refreshConfigViews(this.configView,i);
    }

    @Override public final void b(TabLayout.e_2 tab){
        int i=0;
        if(tab!=null)
            i=tab.c;
        LuckWheelConfigView.refreshConfigViews(this.configView,i);
    }

    /**
     * c ignores the event.
     */
    @Override public final void c(TabLayout.e_2 tab){}
}
