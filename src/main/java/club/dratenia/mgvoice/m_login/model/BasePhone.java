package club.dratenia.mgvoice.m_login.model;

import at.b_2;

/**
 * Phone fields shared by the phone login and SMS request types.
 */
public class BasePhone {
    @b_2("nationcode")
    public String nationcode;
    @b_2("tel")
    public String tel;
}
