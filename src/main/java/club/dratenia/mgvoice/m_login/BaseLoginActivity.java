/*
 * Abstract toolbar activity base for login screens, adding no members.
 */
package club.dratenia.mgvoice.m_login;

import club.dratenia.mgvoice.core.BaseToolbarActivity;

public abstract class BaseLoginActivity extends BaseToolbarActivity {
}
