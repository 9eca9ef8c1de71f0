/*
 * Binds a SimpleUser to an insert-or-replace into the user table. The four text columns are bound
 * directly. The avatar box and chat box details are bound as JSON strings that Gson produces.
 */
package app.im.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.m_message.message.SimpleUser;

public final class UserInsertAdapter extends EntityInsertionAdapter {
    public final UserDaoImpl dao;

    public UserInsertAdapter(UserDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // bind fills these six placeholders in this column order.
        return "INSERT OR REPLACE INTO `user` (`id`,`icon`,`nick`,`icon_plus`,`avatar_box`,`chat_box`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        SimpleUser user = (SimpleUser)value;
        IMDataParser converters;
        if (user.getSimpleId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, user.getSimpleId());
        }
        if (user.getSimpleIcon() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, user.getSimpleIcon());
        }
        if (user.getSimpleName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, user.getSimpleName());
        }
        if (user.getIconPlus() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, user.getIconPlus());
        }
        String str = null;
        converters = this.dao.converters;
        StoreGoodsDetail storeGoodsDetail = user.getImAvatarBox();
        converters.getClass();
        // A Gson failure is printed and an empty string is stored, so a detail that fails to
        // serialise does not stop the row from being written.
        try {
            str = IMDataParser.GSON.toJson(storeGoodsDetail);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        // NULL is bound only when Gson returns null.
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }

        // str is reassigned below for the chat box, so the avatar box value bound above does not
        // carry over into this column.
        StoreGoodsDetail storeGoodsDetail2 = user.getImChatBox();
        converters = this.dao.converters;
        converters.getClass();
        try {
            str = IMDataParser.GSON.toJson(storeGoodsDetail2);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
    }

}
