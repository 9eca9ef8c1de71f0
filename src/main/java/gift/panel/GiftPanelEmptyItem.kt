package gift.panel

/** The receiver list's placeholder when there is nobody to send to. */
class GiftPanelEmptyItem : GiftPanelItem()
