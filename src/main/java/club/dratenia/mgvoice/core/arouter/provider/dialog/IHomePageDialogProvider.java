/*
 * Provider contract that builds home-page dialogs; both methods return a DismissActionProvider,
 * and the sign dialog is configured from a SignConfig.
 */
package club.dratenia.mgvoice.core.arouter.provider.dialog;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.model.SignConfig;

import app.common.resource.DismissActionProvider;

public interface IHomePageDialogProvider extends IARouterProvider {

    DismissActionProvider getHomePageDialog();

    DismissActionProvider createSignDialog(SignConfig signConfig);
}
