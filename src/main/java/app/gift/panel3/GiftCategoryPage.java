package app.gift.panel3;

import app.gift.panel2.GiftPanelCallback;

/**
 * 礼物面板分类 Fragment 页面协议。
 */
public interface GiftCategoryPage extends GiftPanelCallback {
}
