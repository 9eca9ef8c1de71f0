/*
 * Adds four interceptor classes to ARouter's interceptor index, keyed by priority. They run in
 * ascending key order: login, mini room, update, then room lock.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.core.arouter.interceptor.login.ARouterLoginInterceptor;
import club.dratenia.mgvoice.core.arouter.interceptor.room.ARouterMiniRoomInterceptor;
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockInterceptor;
import club.dratenia.mgvoice.core.arouter.interceptor.update.ARouterUpdateInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$m_core implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Keys must stay unique across all interceptor groups, since ARouter's index rejects a second
    // class at a priority already taken; m_ovo already uses 5.
    interceptors.put(1, ARouterLoginInterceptor.class);
    interceptors.put(2, ARouterMiniRoomInterceptor.class);
    interceptors.put(3, ARouterUpdateInterceptor.class);
    interceptors.put(4, RoomLockInterceptor.class);
  }
}
