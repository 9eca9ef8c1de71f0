package club.dratenia.mgvoice.m_room.model.message;

/**
 * desc   : 根据内容对 message 进行处理
 */
public interface IChatProcess {

    /**
     * 是否显示在屏幕上
     */
    boolean canShowOnScreen();
}
