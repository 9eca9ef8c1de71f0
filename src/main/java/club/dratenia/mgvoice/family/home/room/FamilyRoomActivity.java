/*
 * Shows the family room screen: it sets the title and embeds the fragment registered under the
 * "/room/family" route, handing that fragment the id the injector stored in familyId.
 */
package club.dratenia.mgvoice.family.home.room;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseToolbarActivity;

import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/family/room")
public final class FamilyRoomActivity extends BaseToolbarActivity {
  /**
   * Stays null unless the injector found a non-null "family_id" extra before initViews2 reads it.
   */
  @Autowired(name = "family_id") public String familyId;

  @Override
  public final boolean isRulesPage() {
    return true;
  }

  @Override
  public final boolean isMainActivity() {
    return true;
  }

  @Override
  public final int getLayoutId2() {
    return R.layout.activity_framily_room;
  }

  @Override
  public final void initViews2() {
    setTitleRes(R.string.family_room);
    com.alibaba.android.arouter.launcher.ARouter.getInstance();
    final Object navigated = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/family").navigation();
    // If the route yields anything other than a Fragment, including null, nothing is attached and
    // the container stays empty.
    final Fragment fragment = navigated instanceof Fragment ? (Fragment) navigated : null;
    if (fragment != null) {
      Bundle bundle = new Bundle();
      bundle.putString("family_id", familyId);
      fragment.setArguments(bundle);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.fl_family_room_content, fragment, null);
      // Committing with state loss allowed means it runs even after the activity state is saved,
      // but the replacement can be lost on restore.
      transaction.commitAllowingStateLoss();
    }
  }
}
