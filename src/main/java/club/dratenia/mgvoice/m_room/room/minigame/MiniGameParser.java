package club.dratenia.mgvoice.m_room.room.minigame;

import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;
import club.dratenia.mgvoice.m_room.room.minigame.luckywheel.LuckyWheelBox;
import club.dratenia.mgvoice.m_room.room.minigame.model.DeepLinkGameModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawGameModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamoboGameModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.BrivoVioGameModel;

import com.google.gson.h_2;
import com.google.gson.i_2;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.j_2;
import com.google.gson.l_2;

/**
 * Chooses the MiniGameModel subtype from the numeric game_type field. It holds no state, so one
 * shared INSTANCE serves every parse.
 */
public final class MiniGameParser implements i_2<MiniGameModel> {
    public static final MiniGameParser INSTANCE = new MiniGameParser();

    private MiniGameParser() {
    }

    @Override
    public final MiniGameModel a(j_2 json, h_2 context) {
        // Any exception thrown while reading is printed and turned into null, so a bad entry never
        // aborts the surrounding parse.
        try {
            l_2 jsonObject = json.d();
            // A json object without game_type yields null.
            if (jsonObject.a.containsKey("game_type")) {
                switch (jsonObject.n("game_type").c()) {
                    // Types 1, 2 and 7 return shared constant models. Nothing else in the json is
                    // read for them.
                    case 1:
                        return MiniGameModel.Companion.getMINI_GAME_DICE();
                    case 2:
                        return MiniGameModel.Companion.getMINI_GAME_FINGER_GUESS();
                    case 3:
                    case 11:
                        // The remaining types re-read the same json as a concrete class through
                        // the context. Types 3 and 11 both become LuckyWheelBox. A null context
                        // gives null. A context of another type throws on the cast, is caught
                        // below, and also gives null.
                        TreeTypeAdapter.a_2 wheelContext = (TreeTypeAdapter.a_2) context;
                        if (wheelContext != null) {
                            return (MiniGameModel) wheelContext.a(json, LuckyWheelBox.class);
                        }
                        return null;
                    case 4:
                        TreeTypeAdapter.a_2 roshamboContext = (TreeTypeAdapter.a_2) context;
                        if (roshamboContext != null) {
                            return (MiniGameModel) roshamboContext.a(json, RoshamoboGameModel.class);
                        }
                        return null;
                    case 5:
                    case 6:
                    case 8:
                    case 10:
                        TreeTypeAdapter.a_2 deepLinkContext = (TreeTypeAdapter.a_2) context;
                        if (deepLinkContext != null) {
                            return (MiniGameModel) deepLinkContext.a(json, DeepLinkGameModel.class);
                        }
                        return null;
                    case 7:
                        return MiniGameModel.Companion.MINI_GAME_DAILY_TASK.INSTANCE;
                    case 9:
                        TreeTypeAdapter.a_2 luckyDrawContext = (TreeTypeAdapter.a_2) context;
                        if (luckyDrawContext != null) {
                            return (MiniGameModel) luckyDrawContext.a(json, LuckyDrawGameModel.class);
                        }
                        return null;
                    case 12:
                        TreeTypeAdapter.a_2 brivoVioContext = (TreeTypeAdapter.a_2) context;
                        if (brivoVioContext != null) {
                            return (MiniGameModel) brivoVioContext.a(json, BrivoVioGameModel.class);
                        }
                        return null;
                    case 13:
                        TreeTypeAdapter.a_2 h5Context = (TreeTypeAdapter.a_2) context;
                        if (h5Context != null) {
                            return (MiniGameModel) h5Context.a(json, H5GameModel.class);
                        }
                        return null;
                    // Unknown game_type values give null rather than an error.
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
