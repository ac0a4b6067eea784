/*
 * Builds the main screen's four pager pages and maps live fragments back to their positions.
 * getItem creates a new fragment for positions 0 to 3, taking the fourth from the AdBridge
 * singleton. getItemPosition reports an existing fragment's index by its type, so the pager keeps
 * that fragment instead of rebuilding it.
 */
package app.calendar.almanac.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.bridge.AdBridge;
import app.calendar.almanac.ui.AlmanacFragment;
import app.calendar.almanac.ui.OverviewFragment;
import app.calendar.almanac.ui.RecordFragment;
import app.calendar.almanac.ui.ToolsFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class MainPagerAdapter extends FragmentStatePagerAdapter {

  public MainPagerAdapter(FragmentManager fm) {
    // The 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
    // visible page's fragment reaches the resumed state.
    super(fm, 1);
    Intrinsics.checkNotNullParameter(fm, "fm");
  }

  @Override
  public int getCount() {
    return 4;
  }

  @Override
  public int getItemPosition(Object any) {
    Intrinsics.checkNotNullParameter(any, "any");
    if (any instanceof OverviewFragment) {
      return 0;
    } else if (any instanceof AlmanacFragment) {
      return 1;
    } else if (any instanceof RecordFragment) {
      return 2;
    } else {
      // A ToolsFragment reports index 3. Any other type falls back to the superclass, whose
      // default is POSITION_UNCHANGED.
      return any instanceof ToolsFragment ? 3 : super.getItemPosition(any);
    }
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment;
    switch (position) {
      case 0:
        fragment = OverviewFragment.Companion.newInstance();
        break;
      case 1:
        fragment = AlmanacFragment.Companion.newInstance();
        break;
      case 2:
        fragment = RecordFragment.Companion.newInstance();
        break;
      case 3:
        // Page 3 is not constructed here: it is whatever fragment the ad bridge singleton returns.
        fragment = AdBridge.getInstance().getFragment();
        break;
      default:
        // getCount returns 4, so the pager only asks for 0 to 3. Any other position throws.
        throw new IllegalArgumentException("无效参数 " + position);
    }
    return fragment;
  }

  public static final class PagerMarker {

    public PagerMarker() {
    }

    /* synthetic */
    public PagerMarker(DefaultConstructorMarker marker) {
      this();
    }
  }

  static {
    new PagerMarker(null);
  }
}
