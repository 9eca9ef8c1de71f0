package app.room.wheel;

import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView;

import com.google.android.material.tabs.TabLayout;

public final class LuckWheelTabListener implements TabLayout.OnTabSelectedListener {
    public final LuckWheelConfigView configView;

    public LuckWheelTabListener(LuckWheelConfigView configView){
        this.configView=configView;
    }

    /**
     * onTabSelected and onTabUnselected both refresh the config views from the tab's position; a null tab refreshes with 0.
     */
    @Override public final void onTabSelected(TabLayout.Tab tab){
        int i=0;
        if(tab!=null)
            i=tab.getPosition();
        LuckWheelConfigView.onHeartNormalTabSelected(this.configView,i);
    }

    @Override public final void onTabUnselected(TabLayout.Tab tab){
        int i=0;
        if(tab!=null)
            i=tab.getPosition();
        LuckWheelConfigView.onHeartNormalTabSelected(this.configView,i);
    }

    /**
     * onTabReselected refreshes the same way, so selecting the shown tab again (as a new config does) fills its rows.
     */
    @Override public final void onTabReselected(TabLayout.Tab tab){
        onTabSelected(tab);
    }
}
