/*
 * Adds OvoInterceptor at priority 5, so it runs after the m_core interceptors, which hold
 * priorities 1 through 4.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.ovo.call.OvoInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$m_ovo implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(5, OvoInterceptor.class);
  }
}
