package app.image

/**
 * An empty cell of the ovo list: inserted before the banner so that it starts a row
 * (OvoItemTypeDelegate gives it view type 3).
 */
class OvoPlaceholderItem
