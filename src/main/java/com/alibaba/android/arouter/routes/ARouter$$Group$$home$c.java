/*
 * Parameter map for /home/tab: isFormLogin has code 0, while tab, click_ad_deeplink and page have
 * 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$home$c extends HashMap<String, Integer> {
  public ARouter$$Group$$home$c() {
    this.put("tab", 8);
    this.put("isFormLogin", 0);
    this.put("click_ad_deeplink", 8);
    this.put("page", 8);
  }
}
