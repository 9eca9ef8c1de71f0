/*
 * Holds one room PK match as Gson fills it from the "session", "game" and "game_result" keys, and
 * adds read helpers over it. updateProgress merges a later snapshot of the same session into this
 * object. waitingCountDown runs a per-second RxJava countdown from the session's matchTimeOut,
 * writes the remaining count on the main thread, and calls onWaitingListener when it ends. invalid
 * stops that countdown and drops the listener. The companion fields are shared by every instance.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.FullRoomBean
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Keep
class RoomPK {

  interface OnWaitingListener {
    fun onWaitingTimeout()
  }

  @SerializedName("session")
  var pkSession: RoomPKSession? = null
  @SerializedName("game")
  var game: RoomPKContent? = null
  @SerializedName("game_result")
  var result: RoomPKResult? = null

  var resultNotify = false

  // 倒计时结束时监听
  var onWaitingListener: OnWaitingListener? = null

  // 等待 PK 匹配的倒计时
  var waitDispose: Disposable? = null

  /**
   * Only waitingCountDown sets this, and nothing here clears it.
   */
  private var countDownBegin = false

  // 剩余等待的时间, 当 <= 0 时可认为等待结束
  var leftWaitingTime: Int? = null
    get() = field ?: pkSession?.matchTimeOut

  init {
    // Gson calls the no-arg constructor before it fills fields, so pkSession is still null here
    // and the getter supplies the value.
    leftWaitingTime = pkSession?.matchTimeOut
  }

  fun isInMatch() = pkSession?.isMatching() ?: false

  fun isMatched() = pkSession?.isMatched() ?: false

  fun isInMatchAndNoCountdown() = (pkSession?.isMatching() ?: false) && !countDownBegin

  /**
   * Missing fields count as 0; for example, pkEndTime 100 and now 40 give 60.
   */
  fun getLeftSeconds(): Long = (game?.pkEndTime ?: 0L) - (game?.now ?: 0L)

  fun getState() = pkSession?.status ?: 0

  fun getId() = pkSession?.id

  fun isSamePK(pk: RoomPK?): Boolean {
    if (pk == null) {
      return false
    }
    return pkSession?.id == pk.pkSession?.id
  }

  fun hasGameInfo() = (pkSession != null) && ((game?.rooms?.size ?: 0) > 1)

  fun updateProgress(newPK: RoomPK) {
    // Snapshots of another session are ignored, and so is any snapshot when this object has no
    // session.
    if (pkSession == null || pkSession?.id != newPK.pkSession?.id) {
      return
    }
    // A status change to any value other than 1 stops a running countdown; a change to 1 keeps it
    // going.
    if ((pkSession != null) && (newPK.pkSession != null) &&
      (pkSession?.status != newPK.pkSession?.status) &&
      (newPK.pkSession?.status != 1)
    ) {
      if ((waitDispose != null) && (waitDispose?.isDisposed != true)) {
        waitDispose?.dispose()
        waitDispose = null
      }
    }
    pkSession = newPK.pkSession
    // game is merged in place, while session and result are replaced; if game is null here, the
    // new game data is dropped.
    game?.update(newPK.game)
    result = newPK.result
  }

  /**
   * Progress entries are read by position: index 0 here and index 1 below, each giving null when
   * the list is too short.
   */
  fun getMineProgress() =
    if ((game?.process?.size ?: 0) > 0) {
      game?.process?.get(0)
    } else {
      null
    }

  fun getOtherProgress() =
    if ((game?.process?.size ?: 0) > 1) {
      game?.process?.get(1)
    } else {
      null
    }

  fun getThisRoom() =
    if ((game?.rooms?.size ?: 0) > 0) {
      game?.rooms?.get(0)
    } else {
      null
    }

  fun getOtherRoom() =
    if ((game?.rooms?.size ?: 0) > 1) {
      game?.rooms?.get(1)
    } else {
      null
    }

  fun isGameOver() = pkSession != null && !pkSession!!.isValid()

  fun invalid() {
    onWaitingListener = null
    waitDispose?.dispose()
    waitDispose = null
  }

  fun getAwardRate(): String? {
    val rate = game?.awardRate
    // The rate is truncated, so 12.7 gives "12%".
    return if (rate != null) "${rate.toInt()}%" else null
  }

  override fun toString(): String {
    val builder = StringBuilder()
    game?.let {
      builder.append("process = ")
      it.process?.forEach { process ->
        builder.append(process.toString())
        builder.append(",")
      }
      builder.append("\nrooms = [")
      it.rooms?.forEach { room ->
        builder.append(" $room")
      }
      builder.append("]")
    }
    return "sessionId = ${pkSession?.id} \n status = ${pkSession?.status} \n hasResult = ${result?.hasResult()}\n game = $builder"
  }

  fun waitingCountDown() {
    // A missing or non-positive timeout starts nothing, and the listener never fires.
    val second = pkSession?.matchTimeOut?.toLong() ?: 0
    if (second > 0) {
      countDownBegin = true
      // 每秒发出剩余秒数, 从 second 递减到 0
      waitDispose = Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(second + 1)
        .map { past -> second - past }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // Receives second down to 0; for second = 3 it gets 3, 2, 1, 0 and then completion
            // runs.
            leftWaitingTime = it.toInt()
          },
          {
            leftWaitingTime = 0 // 结束
            onWaitingListener?.onWaitingTimeout()
            // Clearing the listener makes it fire at most once.
            onWaitingListener = null
          },
          {
            leftWaitingTime = 0 // 结束
            onWaitingListener?.onWaitingTimeout()
            onWaitingListener = null
          }
        )
    }
  }

  fun updateMyRoom(room: FullRoomBean) {
    if (game == null) {
      game = RoomPKContent()
    }
    var rooms = game?.rooms
    if (rooms == null) {
      rooms = ArrayList()
      game?.rooms = rooms
    }
    // This room is added only to an empty list, so an existing first entry is kept.
    if (rooms.size == 0) {
      rooms.add(room)
    }
  }

  fun canDisplayOnFloatView(): Boolean {
    // Also requires the shared isFloat flag.
    return isFloat && (pkSession?.isValid() ?: false)
  }

  companion object {
    @JvmField
    var lastInMatchPKId = ""
    @JvmField
    var isFloat = false
  }
}
