/*
 * Gson model reading the response's objects array into a list of CountryCode entries.
 */
package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.CountryCode;

import java.util.List;

public class HotCountryBean {
    @SerializedName("objects")
    public List<CountryCode> hotCountry;
}
