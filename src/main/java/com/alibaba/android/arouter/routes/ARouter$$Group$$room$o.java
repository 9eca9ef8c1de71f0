/*
 * Parameter-type table for countryNameForStat, from, countryName and shortCode, which all share
 * one code.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$o extends HashMap<String, Integer> {
  public ARouter$$Group$$room$o() {
    put("countryNameForStat", 8);
    put("from", 8);
    put("countryName", 8);
    put("shortCode", 8);
  }
}
