/*
 * Supplies the adapter for the account-binding list. Each call builds an AccountAdapter over a new
 * empty list with the item_account_bind row layout, and sets the activity's bindHelper as its item
 * listener.
 */
package club.dratenia.mgvoice.m_login;

import java.util.ArrayList;

public final class AccountAdapterFactory implements kotlin.jvm.functions.Function0 {
    public final AccountActivity activity;

    public AccountAdapterFactory(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final Object invoke() {
        // bindHelper is read when invoke runs, not when the factory is built. If it is still null
        // at that point, row clicks do nothing.
        AccountActivity accountActivity = this.activity;
        ArrayList list = new ArrayList<>();
        BindInfoSelectHandler bindInfoSelectHandler = accountActivity.bindHelper;
        AccountAdapter accountAdapter = new AccountAdapter(club.dratenia.mgvoice.R.layout.item_account_bind, list);
        accountAdapter.itemListener = bindInfoSelectHandler;
        return accountAdapter;
    }
}
