/*
 * Gson model for a list of country codes read from the nation_list key.
 */
package club.dratenia.mgvoice.m_login.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.CountryCode;

import java.util.List;

@Keep
public class CountryCodeList {
    @SerializedName("nation_list")
    public List<CountryCode> countryCodes;
}
