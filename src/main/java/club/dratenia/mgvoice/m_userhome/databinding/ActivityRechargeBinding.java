/*
 * Binds the activity_recharge layout: a LinearLayout root holding a TabLayout, a TitleBar and a
 * ViewPager2, which callers reach as final fields. Both inflate methods end in bind. bind looks up
 * the three children in order and throws an exception naming the first one that is absent.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TitleBar;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout rechargeTabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout rechargeTabLayout, @NonNull TitleBar titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rechargeTabLayout = rechargeTabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own top view; the parent only
    // shapes its layout params, and the attaching done next needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; if
    // both the tab layout and the view pager are missing, only recharge_tab_layout is reported.
    missingId: {
      id = R.id.recharge_tab_layout;
      // Returns null when no view beneath the root has this id; a view of another type with this
      // id causes ClassCastException instead.
      TabLayout rechargeTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.recharge_tab_layout);
      if (rechargeTabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, rechargeTabLayout, titleBar,
          viewPager);
    }
    // The readable resource name, for example package:id/title_bar, goes into the exception
    // message instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
