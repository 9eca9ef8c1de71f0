/*
 * Holds conversation-list display switches and a sort weight; is_show_send is boxed, so it can
 * also be null.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

@Keep
public class UserSessionBean {
    //会话列表中是否显示已读图标
    public boolean is_show_read;
    //会话列表点击 （rtc/im）是否会跳到用户页
    public boolean is_show_user_page;
    //会话列表中是否展示发件人前缀（房间内以外，单聊展示）
    public Boolean is_show_send;
    public int sort_weight;
}
