/*
 * Declares auto as a boolean (ordinal 0), and from and url as Strings (8).
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class SignGoPageParams extends HashMap<String, Integer> {
  public SignGoPageParams() {
    put("auto", 0);
    put("from", 8);
    put("url", 8);
  }
}
