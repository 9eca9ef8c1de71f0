/*
 * Tab listener for the luck wheel config view's coin tab row. It forwards each selection change to
 * the view's static coin-bean handler.
 */
package app.room.wheel;

import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView;

import com.google.android.material.tabs.TabLayout;

public final class LuckWheelSecondTabListener implements TabLayout.OnTabSelectedListener {
    public final LuckWheelConfigView configView;

    public LuckWheelSecondTabListener(LuckWheelConfigView configView){
        this.configView=configView;
    }

    /**
     * onTabSelected and onTabUnselected both pass the tab's position to selectGameTab; a null tab passes 0.
     */
    @Override public final void onTabSelected(TabLayout.Tab tab) {
        int i=0;
        if(tab!=null)
            i=tab.getPosition();
        // The view is passed explicitly because the handler is static and needs the instance to
        // update.
        LuckWheelConfigView.onCoinBeanTabSelected(this.configView,i);
    }

    @Override public final void onTabUnselected(TabLayout.Tab tab) {
        int i=0;
        if(tab!=null)
            i=tab.getPosition();
        LuckWheelConfigView.onCoinBeanTabSelected(this.configView,i);
    }

    /**
     * onTabReselected ignores the event.
     */
    @Override public final void onTabReselected(TabLayout.Tab tab){}
}
