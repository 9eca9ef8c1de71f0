/*
 * Handles two clicks by type code: 0 advances the medal chooser's pager by one page, and any other
 * value passes an animal view, its group and the clicked view to the wheel's animal click handler.
 * The pager field holds a ViewPager2 for type 0 and a SuperWheelAnimalView otherwise, and target
 * is cast to match.
 */
package app.medal;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.core.model.MedalLevelBean;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalView;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalViewGroup;
import club.dratenia.mgvoice.m_userhome.badge.DialogChooseMedal;

import java.util.List;

public final class NextPageClickListener implements View.OnClickListener {

    /**
     * 0 -- 勋章选择弹窗, 下一页
     * 1 -- 幸运转盘, 点击动物头像
     */
    public final int type;
    public final ViewGroup pager;
    public final Object target;

    public NextPageClickListener(int type, ViewGroup pager, Object target) {
        this.type = type;
        this.pager = pager;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                ViewPager2 viewPager = (ViewPager2) pager;
                DialogChooseMedal dialog = (DialogChooseMedal) target;
                List<MedalLevelBean> list;

                // Stops at the last page: with 5 medals and current item 4 nothing moves, while
                // item 2 goes to 3 with smooth scrolling. With no medal list, the last index
                // counts as -1, so any current item is advanced.
                if (!(viewPager == null || viewPager.getCurrentItem() == ((list = dialog.getMedals()) != null ? list.size() : 0) - 1)) {
                    viewPager.setCurrentItem((viewPager != null ? viewPager.getCurrentItem() : 0) + 1, true);
                }
                return;
            default:
                SuperWheelAnimalViewGroup.Companion.onAnimalClick((SuperWheelAnimalView) pager, (SuperWheelAnimalViewGroup) target, view);
                return;
        }
    }
}
