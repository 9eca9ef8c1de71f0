package gift.panel

/** The receiver list's entry that stands for all users online in the room. */
class GiftPanelGiftItem : GiftPanelItem()
