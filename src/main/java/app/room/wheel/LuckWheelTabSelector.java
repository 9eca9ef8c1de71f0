/*
 * Runnable that picks the luck wheel config tab matching the creator's type. Type 1 selects the
 * first tab and type 2 selects the second.
 */
package app.room.wheel;

import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyWheelCreator;
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView;

import com.google.android.material.tabs.TabLayout;

public final class LuckWheelTabSelector implements Runnable {
    public final LuckyWheelCreator creator;
    public final LuckWheelConfigView configView;

    public LuckWheelTabSelector(LuckyWheelCreator creator,LuckWheelConfigView configView){
        this.creator=creator;
        this.configView=configView;
    }

    @Override public final void run() {
        // Any other type leaves the current tab as it is.
        switch(this.creator.getType()){
            case 1:
                TabLayout tabLayout=this.configView.commonTabLayout;
                // The tab layout field may be null, for example before the view has inflated it,
                // so selection is skipped then.
                if(tabLayout!=null){
                    // Passing true asks TabLayout to update its indicator along with the
                    // selection.
                    tabLayout.selectTab(tabLayout.getTabAt(0),true);
                }
                break;
            case 2:
                TabLayout tabLayout2=this.configView.commonTabLayout;
                if(tabLayout2!=null){
                    tabLayout2.selectTab(tabLayout2.getTabAt(1),true);
                }
                break;
            default:
                break;
        }
    }
}
