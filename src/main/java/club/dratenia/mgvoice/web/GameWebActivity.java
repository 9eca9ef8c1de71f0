/*
 * Runs the H5 game page given by the injected url inside an H5GameDialogFragment placed in
 * R.id.content. initViews2 wraps the url in an H5Config and H5GameModel and hands it to the
 * fragment as a serializable argument. After recreation it reuses the fragment the manager already
 * holds. finish first navigates to /splash/splash when the "back" extra was true. Activity results
 * are forwarded to the fragment.
 */
package club.dratenia.mgvoice.web;

import android.content.Intent;
import android.os.Bundle;

import app.common.BaseToolbarActivity;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.game.H5Config;
import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5GameDialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/home/h5web")
public class GameWebActivity extends BaseToolbarActivity  {


	@Override
	public final boolean isMainActivity() {
		return true;
	}

	@Override
	public final void finish() {
		// Also runs when initViews2 finishes because url is null, so a missing url with back=true
		// still opens the splash route.
		if (needBackHome) {
			ARouter.getInstance().build("/splash/splash").navigation(this);
		}
		super.finish();
	}

	@Override
	public final int getLayoutId2() {
		return R.layout.activity_game_web;
	}

    @Autowired(name = "url")
    String url;

    @Autowired(name = "back")
    boolean needBackHome = false;

    public H5GameDialogFragment gameFragment;

    @Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		gameFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
    public final void initViews2() {
        setupToolbar("", -1);

        if (url == null) {
            finish();
        } else {
            H5GameModel h5GameModel = new H5GameModel();
            H5Config h5Config = new H5Config();
            h5Config.setGameUrl(url);
            h5GameModel.setGameConfig(h5Config);
            // After recreation the fragment manager restores the fragment added earlier, so only
            // the reference is taken and no second fragment is committed.
            if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof H5GameDialogFragment) {
                gameFragment = (H5GameDialogFragment) getSupportFragmentManager().findFragmentById(R.id.content);
                return;
            }
            gameFragment = new H5GameDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("h5GameModel", h5GameModel);
            gameFragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.content, gameFragment)
					.commit();
        }
    }

}
