/*
 * Adds page statistics on top of BaseActivity. After the base onCreate, a non-blank name from
 * getPageName is reported once as a page-show event, and on each resume that name replaces the
 * class name in LastKeyHolder before the base onResume runs.
 */
package club.dratenia.mgvoice.core;

import android.os.Bundle;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import kotlin.text.StringsKt;


import app.stat.LastKeyHolder;

import java.util.HashMap;

public abstract class BaseStatActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pageName = getPageName();
        // A null or blank name sends no event.
        if (pageName != null && !StringsKt.isBlank(pageName)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("torririx_pageName_var", pageName);
            SalamStatManager.getInstance().statEvent("torririx_pageShow", map);
        }
    }

    /**
     * The default of null turns off both the page-show event and the LastKeyHolder override.
     */
    public String getPageName() {
        return null;
    }

    @Override
    public void onResume() {
        String pageName = getPageName();
        // Only null is skipped here, so a blank name is still stored, unlike in onCreate.
        if (pageName != null) {
            LastKeyHolder.value = pageName;
        }
        super.onResume();
    }
}
