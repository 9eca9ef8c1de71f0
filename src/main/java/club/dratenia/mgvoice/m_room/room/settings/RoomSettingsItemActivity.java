/*
 * Base screen for room settings pages that send a room edit to the server and react to the reply.
 * A subclass calls updateRoom with a map of fields, or updateRoomField for one key-value pair. The
 * shared RoomApi runs the editRoom call on the io scheduler, delivers the result on the main
 * thread and ties the subscription to this activity's lifecycle. Success posts the updated room on
 * the event bus and closes the screen. Failure posts the message and, for a CustomHttpException,
 * calls the onRequestError hook.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.BaseActivity;
import club.dratenia.mgvoice.core.model.FullRoomBean;

import com.blankj.utilcode.util.KeyboardUtils;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import java.util.HashMap;
import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import org.json.JSONObject;


import eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoomSettingsItemActivity extends BaseActivity {
    /**
     * One static instance shared by every subclass; it holds no state of its own.
     */
    public static final RoomApi roomApi = new RoomApi();

    public static final class RoomApi {
        public final void request(String str, HashMap<String, Object> hashMap, ScopeProvider lifecycle, SingleObserver<FullRoomBean> observer) {
            // The Single is only built here; nothing runs until the subscribe below.
            Single single = app.room.api.RetrofitClients.getRoomApi().editRoom(str, hashMap).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            Scheduler sourceScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            Scheduler downstreamScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            // Wraps the observer in the scope and scheduler observers, then subscribes to the source
            try {
                // A null observer fails fast with this message. The catch blocks pass a
                // NullPointerException through unchanged and rethrow fatal errors. Any other
                // failure from subscribe becomes the cause of a new NullPointerException.
                Objects.requireNonNull(observer, "observer is null");
                ((Single<FullRoomBean>) single.observeOn(sourceScheduler).unsubscribeOn(downstreamScheduler)).as(AutoDispose.<FullRoomBean>autoDisposable(lifecycle)).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
    }

    @Override
    public boolean isMainPage() {
        return true;
    }

    /**
     * The bus post comes before finish. Any failure of the KeyboardUtils call is swallowed so it cannot stop
     * the screen from finishing.
     */
    public void onEditSuccess(FullRoomBean roomBean, boolean finish) {
        Intrinsics.checkNotNullParameter(roomBean, "t");
        EventBus.INSTANCE.post("tag_room_edit_success", roomBean);
        try {
            KeyboardUtils.hideSoftInput(this);
        } catch (Throwable unused) {
        }
        if (finish) {
            finish();
        }
    }

    /**
     * Does nothing here; subclasses override it to react to a server error code, message and
     * payload.
     */
    public void onRequestError(Throwable ex, int code, String message, JSONObject detail) {
        Intrinsics.checkNotNullParameter(ex, "ex");
    }

    public final void updateRoom(String str, HashMap<String, Object> hashMap) {
        roomApi.request(str, hashMap, AndroidLifecycleScopeProvider.from(this), new SingleObserver<FullRoomBean>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onSuccess(FullRoomBean fullRoomBean) {
                FullRoomBean t = fullRoomBean;
                Intrinsics.checkNotNullParameter(t, "t");
                RoomSettingsItemActivity.this.onEditSuccess(t, true);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // The message is posted for every failure, before the CustomHttpException check.
                app.about.handlers.RouteHelper.postEvent(e.getMessage());
                if (e instanceof CustomHttpException) {
                    RoomSettingsItemActivity roomSettingsItemActivity = RoomSettingsItemActivity.this;
                    CustomHttpException customHttpException = (CustomHttpException) e;
                    int code = customHttpException.getCode();
                    String message = e.getMessage();
                    // A null message is replaced by an empty string, so the hook always receives a
                    // non-null message.
                    if (message == null) {
                        message = "";
                    }
                    roomSettingsItemActivity.onRequestError(e, code, message, customHttpException.payload);
                }
            }
        });
    }

    /**
     * Wraps the single pair in a one-entry HashMap and sends it through updateRoom. For example,
     * ("name", "x") becomes {name=x}.
     */
    public final void updateRoomField(String roomId, Pair<String, ? extends Object> what) {
        updateRoom(roomId, MapsKt.hashMapOf(new Pair<>(what.getFirst(), what.getSecond())));
    }
}
