package club.dratenia.mgvoice.m_login;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The phone page's country area: opens the country list from login; the picked country comes back
 * to onActivityResult as request 1 ("county_code").
 */
public final class CountryOrSearchClickListener implements View.OnClickListener {
    public final PhoneLoginRegisterActivity activity;
    public final int type;

    public CountryOrSearchClickListener(PhoneLoginRegisterActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/login/country_list").withString("from", "from_login").navigation(this.activity, 1);
    }
}
