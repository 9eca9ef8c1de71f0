/*
 * ARouter provider contract; its one method loads experiment settings.
 */
package club.dratenia.mgvoice.core.arouter.provider.config;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;

public interface IConfigProvider extends IARouterProvider {

    void loadExperiments();

}
