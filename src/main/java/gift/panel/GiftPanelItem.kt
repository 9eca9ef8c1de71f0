package gift.panel

/** One entry of the gift panel's receiver list: a mic user, the all-online entry or the empty one. */
abstract class GiftPanelItem
