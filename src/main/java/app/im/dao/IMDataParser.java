/*
 * Parses stored JSON into IMData through one shared Gson instance that uses IMDataAdapter for the
 * IMData type. It never returns null.
 */
package app.im.dao;

import android.text.TextUtils;

import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.parser.IMDataAdapter;

import com.google.gson.Gson;

public final class IMDataParser {
    public static final Gson GSON;

    static {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.registerTypeAdapter(IMData.class, new IMDataAdapter());
        GSON = builder.create();
    }

    public static IMData fromJson(String str) {
        IMData iMData;
        try {
            // Null or empty input, any exception thrown while parsing, and a JSON literal null all
            // fall back to a placeholder IMData built with Integer.MAX_VALUE.
            if (!TextUtils.isEmpty(str)) {
                iMData = (IMData) GSON.fromJson(str, IMData.class);
            } else {
                iMData = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            iMData = null;
        }
        if (iMData == null) {
            return new IMData(Integer.MAX_VALUE);
        }
        return iMData;
    }
}
