/*
 * Base fragment that reports resume, pause, user-visible-hint and hidden-state changes to the
 * GrowingIO VdsAgent. Each override runs the Fragment behaviour first and then passes this
 * fragment, with any flag, to the agent, so subclasses must call super to keep the reporting.
 */
package qsbk.app.chat.common.support.fragment;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Fragment封装
 * eg 统计Fragment
 */
@Instrumented
public class FragmentWrapper extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag reaches the agent unchanged, matching the value just handed to the Fragment.
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }
}
