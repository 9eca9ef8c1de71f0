package club.dratenia.mgvoice.m_login.model;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.core.model.CountryCode;

import java.util.List;

/**
 * countryCodes stays null until it is assigned. Nothing here initialises it.
 */
@Keep
public class CountryCodeList {
    @b_2("nation_list")
    public List<CountryCode> countryCodes;
}
