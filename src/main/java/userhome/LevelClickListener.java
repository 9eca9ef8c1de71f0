/*
 * A click casts target to a Fragment and routes to the user level page, using that fragment's
 * activity as the navigation context.
 */
package userhome;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.about.handlers.RouteHelper;

// The "me" page's level entry: opens the user level page.
public final class LevelClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public LevelClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be a Fragment, or this cast throws on click.
        Fragment fragment = (Fragment) target;
        RouteHelper.buildPostcard("/me/user_level").navigation(fragment.getActivity());
    }
}
