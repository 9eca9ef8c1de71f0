/*
 * Takes a phone number for login or for an account bind flow, chosen by the "is_for_bind" extra.
 * initViews2 wires the views and picks the starting country from the saved id, then from the
 * device language via a cached id-by-language table, then from the context country, and finally id
 * 39; it also restores a saved phone number. onActivityResult stores a country picked on the
 * selection screen and passes results of request codes 2 and 3 back to this screen's caller. It
 * forwards results to the social login provider except in the account flows.
 */
package club.dratenia.mgvoice.m_login;

import app.chat.helper.ClearOrDismissClickListener;
import app.chat.helper.RechargeOrLoginRunnable;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.CountryCode;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_login.widget.TipsCntainerView;
import app.common.ActivityConfig;
import app.common.BaseToolbarActivity;
import app.common.IntentHandler;
import app.common.context.CountryInfo;
import app.imageload.ImageConfig;
import app.binding2.ImagePipelineInitializer;
import app.common.resource.ResourceHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhoneLoginRegisterActivity extends BaseToolbarActivity implements ActivityConfig, IntentHandler {
    public static final int ZERO_CODE = 0;
    public View clearButton;
    public ImageView countryCodeImage;
    public CountryCode selectedCountry;
    public TextView loginButton;
    public String bindSource = "";
    public boolean codeSent = false;
    public TipsCntainerView tipsContainer;
    public EditText phoneEdit;
    public TextView countryCodeText;
    public View countryCodeArea;
    public boolean countryAutoSelect = true;
    public boolean phoneRestored = false;

    @Override
    public final int getLayoutId2() {
        return R.layout.m_login_phone_activity;
    }

    @Override
    public final void onActivityResult(int i10, int i11, Intent intent) {
        super.onActivityResult(i10, i11, intent);
        // For the five account sources listed, results are not forwarded to the social provider;
        // for any other source, null included, they are.
        String bindSource = this.bindSource;
        if (!"bind_phone".equals(bindSource) && !"change_phone_unbind".equals(bindSource) && !"change_phone_bind".equals(bindSource) && !"unbind_third_account".equals(bindSource) && !"change_password".equals(bindSource)) {
            BaseRequestCallback baseRequestCallback = SocialLoginHelper.SingletonHolder.INSTANCE.currentProvider;
            if (baseRequestCallback != null) {
                baseRequestCallback.onActivityResult(i10, i11, intent);
            }
        }
        // -1 is RESULT_OK. Request 1 is the country picker: the returned country is shown and its
        // id saved under "id", which initViews2 reads first next time. Requests 2 and 3 pass their
        // result and data on to this screen's caller and close it.
        if (i11 == -1 && i10 == 1) {
            CountryCode countryCode = (CountryCode) intent.getParcelableExtra("county_code");
            setSelectedCountry(countryCode);
            CountryCodeHelper.getCommonPrefs(this).edit().putInt("id", countryCode.id).apply();
        } else if (i11 == -1 && 2 == i10) {
            setResult(i11, intent);
            finish();
        } else if (i11 == -1 && 3 == i10) {
            setResult(i11, intent);
            finish();
        }
        // A cancelled result, code 0, shows the tips container whatever the request.
        if (i11 == 0) {
            this.tipsContainer.requestShow();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, "inputPhonePage", null);
        SalamStatManager instance = SalamStatManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("torririx_pageName_var", "inputPhonePage");
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.statEvent("torririx_pageShow", map);
    }

    /**
     * A null country clears the field but leaves the text and icon as they were. An empty code
     * shows just "+". The flag loads from its URL with 8 px corners, using the local icon resource
     * as both placeholder and failure image.
     */
    public final void setSelectedCountry(CountryCode countryCode) {
        this.selectedCountry = countryCode;
        if (countryCode == null) {
            return;
        }
        String str = TextUtils.isEmpty(countryCode.code) ? "+" : LoginValidator.formatPhoneNumber(countryCode.code);
        this.countryCodeText.setText(str);
        int countryIconResId = CountryCodeHelper.getCountryIconResId(countryCode, this);
        ImageConfig.Builder builderCreateViewUrlRequest = ImagePipelineInitializer.createViewUrlRequest(this.countryCodeImage, countryCode.icon);
        builderCreateViewUrlRequest.setRadiusPx(8);
        builderCreateViewUrlRequest.failureResId = countryIconResId;
        builderCreateViewUrlRequest.placeholderResId = countryIconResId;
        builderCreateViewUrlRequest.load();
    }

    @Override
    public final void initViews2() {
        setTitleRes(R.string.m_login_phone_title);
        // May be null when the extra is absent; the equals checks in this class put the literal
        // first, so null counts as a plain login.
        this.bindSource = getIntent().getStringExtra("is_for_bind");
        if (AccountActivity.AccountUtil.isBindAction(this.bindSource)) {
            setTitleRes(R.string.account_bind_phone);
        }
        TextView textView = (TextView) findViewById(R.id.login);
        this.loginButton = textView;
        // Starts disabled; nothing in this method enables it.
        textView.setEnabled(false);
        this.countryCodeText = (TextView) findViewById(R.id.countryCodeText);
        this.countryCodeArea = findViewById(R.id.countryCodeArea);
        this.phoneEdit = (EditText) findViewById(R.id.phone);
        this.countryCodeImage = (ImageView) findViewById(R.id.countryCodeImage);
        this.tipsContainer = (TipsCntainerView) findViewById(R.id.tips_container_id);
        findViewById(R.id.problem_text_id).setOnClickListener(new RegisterFeedbackClickListener(this));
        View viewFindViewById = findViewById(R.id.other_login_way_container);
        TextView textView2 = (TextView) findViewById(R.id.m_login_phone_tip);
        // In bind mode the other login ways are hidden and the button and tip texts change; this
        // needs the container to exist in the layout.
        if (viewFindViewById != null && AccountActivity.AccountUtil.isBindAction(this.bindSource)) {
            viewFindViewById.setVisibility(View.GONE);
            this.loginButton.setText(ResourceHelper.getString2(R.string.next));
            textView2.setText(ResourceHelper.getString2(R.string.m_bind_phone_tip));
        }
        this.clearButton = findViewById(R.id.clear);
        this.clearButton.setOnClickListener(new ClearOrDismissClickListener(this, 1));
        this.countryCodeArea.setOnClickListener(new CountryOrSearchClickListener(this, 0));
        this.loginButton.setOnClickListener(new PhoneRegisterClickListener(this));
        this.phoneEdit.addTextChangedListener(new PhoneRegisterTextWatcher(this));
        // Lazily builds and caches the "id_language" lookup table from resources.
        Class<CountryCodeHelper> helperClass = CountryCodeHelper.class;
        HashMap countryIdLanguageMap;
        loadMap:
        {
            // Synchronized on the helper class so only one thread builds the table. Each item is
            // "id_language": "12_EN" maps "EN" to 12. Items without exactly one underscore are
            // skipped, and a non-numeric id throws NumberFormatException. An empty array gives an
            // empty local map that is not cached, so the array is read again next time.
            synchronized (helperClass) {
                if (CountryCodeHelper.countryIdMap == null) {
                    String[] stringArray = getResources().getStringArray(R.array.country_code_id_language);
                    countryIdLanguageMap = new HashMap<>(stringArray.length);
                    if (stringArray.length == 0) {
                        break loadMap;
                    }
                    for (String item : stringArray) {
                        String[] parts = item.split("_");
                        if (parts.length == 2) {
                            countryIdLanguageMap.put(parts[1], Integer.parseInt(parts[0]));
                        }
                    }
                    CountryCodeHelper.countryIdMap = countryIdLanguageMap;
                }
                countryIdLanguageMap = CountryCodeHelper.countryIdMap;
            }
        }
        // A saved id wins; with none, the upper-cased language code is looked up in the table.
        int i10 = CountryCodeHelper.getCommonPrefs(this).getInt("id", 0);
        if (i10 == 0 && countryIdLanguageMap.size() > 0) {
            Integer num = (Integer) countryIdLanguageMap.get(app.chat.view.LocaleUtilsKt.getLanguageCode(null).toUpperCase());
            if (num != null) {
                i10 = num.intValue();
            }
        }
        CountryCode countryCode = null;
        List<CountryCode> countryCodes = CountryCodeHelper.getCountryCodes(this, null);
        // Without an id, the context country is matched case-insensitively against each shortCode;
        // if that fails, the entry with id 39 is used. Context "EG" with a matching entry selects
        // it; with no match, id 39 is tried; if no entry has that id, selectedCountry stays null.
        if (i10 == 0) {
            String strB = CountryInfo.INSTANCE.getContextCountry(this);
            if (!TextUtils.isEmpty(strB)) {
                Iterator<CountryCode> it = countryCodes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CountryCode next = it.next();
                    if (strB.equalsIgnoreCase(next.shortCode)) {
                        countryCode = next;
                        break;
                    }
                }
            }
            i10 = 39;
        }
        if (countryCode == null) {
            Iterator<CountryCode> it2 = countryCodes.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                CountryCode next2 = it2.next();
                if (next2.id == i10) {
                    countryCode = next2;
                    break;
                }
            }
        }
        setSelectedCountry(countryCode);
        // A saved phone is restored with the cursor at its end, except for the change_phone_bind
        // source; phoneRestored records that it happened.
        String string = CountryCodeHelper.getCommonPrefs(this).getString("phone", "");
        boolean zEquals = "change_phone_bind".equals(this.bindSource);
        if (!TextUtils.isEmpty(string) && !zEquals) {
            this.phoneRestored = true;
            if (AccountActivity.AccountUtil.isBindAction(this.bindSource)) {
                ConnectAccountStats.trackConnectAccountStep("inputPhone");
            }
            this.phoneEdit.setText(string);
            this.phoneEdit.setSelection(this.phoneEdit.getText().length());
        }
        // Runs 200 ms later on the UI thread through the phone field's handler.
        this.phoneEdit.postDelayed(new RechargeOrLoginRunnable(this, 1), 200L);
    }
}
