/*
 * Parameter map of ten distinct keys: isNotScreenShot has code 0; pageType, reportFrom and type
 * have 3; and the other six have 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$i extends HashMap<String, Integer> {
  public ARouter$$Group$$me$i() {
    this.put("reportRoomId", 8);
    this.put("typo", 8);
    this.put("pageType", 3);
    this.put("reportUserId", 8);
    this.put("reportFrom", 3);
    this.put("tel", 8);
    this.put("isNotScreenShot", 0);
    this.put("type", 3);
    this.put("feedbackUserId", 8);
    this.put("nationcode", 8);
  }
}
