package club.dratenia.mgvoice.common.arouter.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 【阿里路由， 通信 中间商】
 */
public interface IARouterProvider extends IProvider {
}
