/*
 * Process-wide static holder for room state: a Job, the blocked user ids and their bean, a shared
 * Gson, and cachedState, which starts at -1.
 */
package app.room;

import club.dratenia.mgvoice.m_room.model.BlackUserIdsBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

public final class RoomStaticHolder {
    public static Job scope;
    public static List<String> blackUserIds;
    public static BlackUserIdsBean blackUserIdsBean;
    public static final Gson gson;
    public static int cachedState;

    static {
        new ArrayList<>();
        gson = new Gson();
        cachedState = -1;
    }
}
