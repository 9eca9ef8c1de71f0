/*
 * Gson deserializer that picks the concrete mini-game model from the integer game_type field of a
 * JSON object. Types 1, 2 and 7 map to shared model constants without reading any other field. The
 * other known types hand the same JSON back to the Gson context to be bound as a concrete model
 * class. A missing field, an unknown type, a null context or any exception all yield null instead
 * of throwing, so callers must handle null results.
 */
package club.dratenia.mgvoice.m_room.room.minigame;

import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;
import club.dratenia.mgvoice.core.model.game.MiniGameModel.Companion.MINI_GAME_DAILY_TASK;
import club.dratenia.mgvoice.m_room.room.minigame.luckywheel.LuckyWheelBox;
import club.dratenia.mgvoice.m_room.room.minigame.model.DeepLinkGameModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawGameModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamoboGameModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGameModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MiniGameParser implements JsonDeserializer<MiniGameModel> {
    /**
     * Single shared instance. The constructor is private and the parser keeps no state, so one
     * object serves every use.
     */
    public static final MiniGameParser INSTANCE = new MiniGameParser();

    private MiniGameParser() {
    }

    @Override
    public final MiniGameModel deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
        try {
            // getAsJsonObject throws for arrays, primitives and JSON null, and the catch below
            // turns that into null.
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("game_type")) {
                // getAsInt accepts a JSON number or a numeric string such as "4". A non-numeric
                // value throws and ends as null.
                switch (jsonObject.get("game_type").getAsInt()) {
                    case 1:
                        // Types 1 and 2 return the same constant object on every call, so every
                        // caller shares it.
                        return MiniGameModel.Companion.getMINI_GAME_DICE();
                    case 2:
                        return MiniGameModel.Companion.getMINI_GAME_FINGER_GUESS();
                    case 3:
                    case 11:
                        // The remaining types re-read the same json as a concrete class through
                        // the context. Types 3 and 11 both become LuckyWheelBox. A null context
                        // gives null.
                        JsonDeserializationContext wheelContext = context;
                        if (wheelContext != null) {
                            // If the bound object is not a MiniGameModel, the cast throws
                            // ClassCastException, which the catch also turns into null.
                            return (MiniGameModel) wheelContext.deserialize(json, LuckyWheelBox.class);
                        }
                        return null;
                    case 4:
                        JsonDeserializationContext roshamboContext = context;
                        if (roshamboContext != null) {
                            return (MiniGameModel) roshamboContext.deserialize(json, RoshamoboGameModel.class);
                        }
                        return null;
                    case 5:
                    case 6:
                    case 8:
                    case 10:
                        JsonDeserializationContext deepLinkContext = context;
                        if (deepLinkContext != null) {
                            return (MiniGameModel) deepLinkContext.deserialize(json, DeepLinkGameModel.class);
                        }
                        return null;
                    case 7:
                        // The daily task is a single object and, like types 1 and 2, ignores the
                        // rest of the JSON.
                        return MINI_GAME_DAILY_TASK.INSTANCE;
                    case 9:
                        JsonDeserializationContext luckyDrawContext = context;
                        if (luckyDrawContext != null) {
                            return (MiniGameModel) luckyDrawContext.deserialize(json, LuckyDrawGameModel.class);
                        }
                        return null;
                    case 12:
                        JsonDeserializationContext superWheelContext = context;
                        if (superWheelContext != null) {
                            return (MiniGameModel) superWheelContext.deserialize(json, SuperWheelGameModel.class);
                        }
                        return null;
                    case 13:
                        JsonDeserializationContext h5Context = context;
                        if (h5Context != null) {
                            return (MiniGameModel) h5Context.deserialize(json, H5GameModel.class);
                        }
                        return null;
                    // Unlisted values such as 0, 14 or negatives give null rather than a fallback
                    // model.
                    default:
                        return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
