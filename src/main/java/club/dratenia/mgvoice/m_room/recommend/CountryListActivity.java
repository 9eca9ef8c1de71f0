/*
 * Sets the toolbar title and places a CountryListFragment into the country_list_id container when
 * the views are initialised. It also reports "countryListPage" as the page name.
 */
package club.dratenia.mgvoice.m_room.recommend;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.tab.CountryListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.BaseToolbarActivity;

@Route(path = "/room/country_list_page")
public final class CountryListActivity extends BaseToolbarActivity {

  @Override
  public final int getLayoutId2() {
    return R.layout.activity_country_list;
  }

  @Override
  public final void initViews2() {
    setTitleRes(R.string.countries);

    CountryListFragment fragment = new CountryListFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Replace swaps out any fragment already in the container, so repeated calls never stack
    // copies.
    transaction.replace(R.id.country_list_id, fragment, null);
    // This commit does not throw if the activity state is already saved, but the change can be
    // lost if the activity is later restored.
    transaction.commitAllowingStateLoss();

  }

  @Override
  public final String getPageName() {
    return "countryListPage";
  }
}
