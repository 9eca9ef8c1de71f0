/*
 * Fragment that passes its pause, resume, hidden-state and user-visible-hint changes on to
 * VdsAgent, each time after the superclass handler has run. Its activity result handling does
 * nothing beyond the superclass unless the result is RESULT_OK, the request code is 126 and the
 * intent is not null. onDestroyView only defers to the superclass.
 */
package club.dratenia.mgvoice.core.media.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public final class StartImagePickerFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other request code, a cancelled result or a null intent
        // only reaches super.
        if (resultCode == Activity.RESULT_OK && requestCode == 126 && intent != null) {
            intent.getExtras();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Calling super first means the fragment's own state has already changed when VdsAgent is
        // told.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
