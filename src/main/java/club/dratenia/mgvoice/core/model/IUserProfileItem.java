package club.dratenia.mgvoice.core.model;

/**
 * 个人主页
 * 所有展示item的接口
 */
public interface IUserProfileItem {
}
