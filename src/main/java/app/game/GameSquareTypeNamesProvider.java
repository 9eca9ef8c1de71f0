/*
 * Each call builds a new mutable list of five localized tab titles read from string resources.
 */
package app.game;

import app.common.resource.ResourceHelper;

/** Titles of the game square tabs. */
public final class GameSquareTypeNamesProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        // The order here, all, luck wheel, roshambo, burst crystal, room PK, lines up index by
        // index with the type keys in GameTabTypesProvider, so a new tab needs an entry in both at
        // the same position.
        return kotlin.collections.CollectionsKt.mutableListOf(new String[]{ResourceHelper.getString2(club.dratenia.mgvoice.R.string.game_square_type_all), ResourceHelper.getString2(club.dratenia.mgvoice.R.string.game_square_type_luck_wheel), ResourceHelper.getString2(club.dratenia.mgvoice.R.string.game_square_type_roshambo), ResourceHelper.getString2(club.dratenia.mgvoice.R.string.game_square_type_burst_crystal), ResourceHelper.getString2(club.dratenia.mgvoice.R.string.game_square_type_room_pk)});
    }
}
