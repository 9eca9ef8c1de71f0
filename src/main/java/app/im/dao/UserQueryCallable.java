/*
 * Turns the rows of a prepared user query into a list of SimpleUser objects. It decodes the
 * avatar_box and chat_box JSON columns into StoreGoodsDetail with Gson. Columns are found by name,
 * and all six must exist. The cursor is closed and the query released in finally, whatever
 * happens.
 */
package app.im.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.m_message.message.SimpleUser;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserQueryCallable implements Callable {
    public final UserDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UserQueryCallable(UserDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        StoreGoodsDetail storeGoodsDetail;
        StoreGoodsDetail storeGoodsDetail2;
        Cursor query = this.dao.database.query(this.query, null);
        try {
            // Each lookup throws if its column is missing from the result, which fails the whole
            // call before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nick");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "icon_plus");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "avatar_box");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "chat_box");
            // The list is presized to the row count. No rows gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                IMDataParser converters = this.dao.converters;
                converters.getClass();
                try {
                    // A parse error is printed and the detail is left null, so a malformed box
                    // does not drop the user. A NULL column reaches Gson as null and decodes to
                    // null.
                    storeGoodsDetail = (StoreGoodsDetail)IMDataParser.GSON.fromJson(string5, StoreGoodsDetail.class);
                } catch(Exception e) {
                    e.printStackTrace();
                    storeGoodsDetail = null;
                }
                String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);

                try {
                    // The chat box is decoded the same way, independently of the avatar box, so
                    // one of them can fail while the other succeeds.
                    storeGoodsDetail2 = (StoreGoodsDetail)IMDataParser.GSON.fromJson(string6, StoreGoodsDetail.class);
                } catch(Exception e) {
                    e.printStackTrace();
                    storeGoodsDetail2 = null;
                }

                // Arguments are passed in column order: id, icon, nick and icon_plus, then the two
                // decoded details.
                SimpleUser simpleuser = new SimpleUser(string, string2, string3, string4, storeGoodsDetail, storeGoodsDetail2);
                arrayList.add(simpleuser);
            }
            return arrayList;
        } finally {
            query.close();
            // Releasing gives the query back to Room's pool, so the callable must not run again
            // afterwards.
            this.query.release();
        }
    }
}
