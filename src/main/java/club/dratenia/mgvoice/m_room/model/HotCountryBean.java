package club.dratenia.mgvoice.m_room.model;

import at.b_2;

import club.dratenia.mgvoice.core.model.CountryCode;

import java.util.List;

/**
 * The country list sits under the key "objects" and is null until assigned.
 */
public class HotCountryBean {
    @b_2("objects")
    public List<CountryCode> hotCountry;
}
