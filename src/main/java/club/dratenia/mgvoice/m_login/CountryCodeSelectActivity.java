/*
 * Lists country codes for the user to pick from. initViews2 attaches an inner adapter to the list,
 * decides from the injected from value whether dial codes are shown, and asks CountryCodeHelper
 * for the data. The returned list becomes countryCodes, which the adapter reads on every call, and
 * the helper's callback also receives the adapter. Rows reuse recycled views through a ViewHolder
 * and load each flag image by URL, using a local icon, when one exists, as placeholder and
 * fallback.
 */
package club.dratenia.mgvoice.m_login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.CountryCode;

import app.common.ActivityConfig;
import app.common.BaseToolbarActivity;
import app.common.IntentHandler;
import app.imageload.ImageConfig;
import app.binding2.ImagePipelineInitializer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/login/country_list")
public class CountryCodeSelectActivity extends BaseToolbarActivity implements ActivityConfig, IntentHandler {
    public static final int DEFAULT_VALUE;
    public static final int ZERO_CODE = 0;
    static {
        DEFAULT_VALUE = 0;
    }
    /**
     * Filled from the "from" extra by the generated injector; it stays "from_login" when that
     * extra is absent.
     */
    @Autowired
    public String from = "from_login";
    public ListView listView;
    /**
     * Starts as an empty list so getCount returns 0 before data arrives instead of failing on
     * null.
     */
    public List<CountryCode> countryCodes = new ArrayList<>();

    @Override
    public final int getLayoutId2() {
        return R.layout.m_login_country_code_select_activity;
    }

    @Override
    public final void initViews2() {
        setTitleRes(R.string.country);
        listView = findViewById(R.id.list);
        CountryListAdapter2 adapter = new CountryListAdapter2();
        // Dial codes are shown only when from equals "from_login"; any other value hides them.
        adapter.fromLogin = "from_login".equals(from);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((new CountryItemClickListener(this)));
        // The returned list replaces the empty one. The callback is given both this activity and
        // the adapter, so it can act on both.
        countryCodes = CountryCodeHelper.getCountryCodes(this, new CountryCodeListCallback(this,adapter));
    }

    public final class CountryListAdapter2 extends BaseAdapter {
        public boolean fromLogin = true;

        @Override
        public final int getCount() {
            return countryCodes.size();
        }

        @Override
        public final Object getItem(int position) {
            return (countryCodes.get(position));
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Row views are built only when no recycled view is passed in. The child lookups are
            // stored in a ViewHolder tag so that reused rows skip findViewById.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_login_country_code_item, parent, false);
                holder = new ViewHolder();
                holder.icon = convertView.findViewById(R.id.icon);
                holder.country = convertView.findViewById(R.id.country);
                holder.code = convertView.findViewById(R.id.code);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CountryCode countryCode = (CountryCode) getItem(position);
            TextView codeTV = holder.code;
            // The code is hidden first so that a recycled row which showed a code does not keep
            // showing it when fromLogin is false.
            codeTV.setVisibility(View.GONE);
            if (fromLogin) {
                codeTV.setVisibility(View.VISIBLE);
                String code = countryCode.code;
                code = LoginValidator.formatPhoneNumber(code);
                codeTV.setText(code);
            }

            holder.country.setText(countryCode.showName);
            // A result of 0 or less means there is no local icon, and the image then loads with no
            // placeholder or failure drawable.
            int resId = CountryCodeHelper.getCountryIconResId(countryCode, convertView.getContext());
            ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(holder.icon, countryCode.icon);
            builder.borderWidth = 1;
            builder.setBorderColorRes(R.color.imgBorderColor);
            builder.setRadiusPx(8);
            if (resId > 0) {
                builder.failureResId = resId;
                builder.placeholderResId = resId;
            }
            builder.load();
            return convertView;
        }


        public final class ViewHolder {
            public ImageView icon;
            public TextView country;
            public TextView code;
        }
    }

    @Override
    public final boolean isMainActivity(){
        return true;
    }
}
