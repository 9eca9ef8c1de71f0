/*
 * Reads the H5GameModel stored under the h5GameModel key, giving null when the key is absent or
 * holds another type.
 */
package app.game.h5;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.game.H5GameModel;

import java.io.Serializable;

public final class GameModelBundle {
    public static Serializable getGameModel(Bundle b) {
        return b.getSerializable("h5GameModel",
                H5GameModel.class);
    }
}
