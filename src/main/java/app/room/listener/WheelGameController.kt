/*
 * Drives a lucky-wheel game view from server game snapshots. bindGameModel drops stale or
 * ignorable snapshots, pushes timing and fee settings into the WheelView, adds participants
 * (replaying elapsed rounds on the first in-progress snapshot), and sets weed-out, joined, role
 * and state. buildLuckyBeans and collectKickedBeans turn player models into WheelParticipant
 * entries and record the ids they handled, so each player is added or queued once until reset2
 * clears that state. Wheel events return through the RoomCallback overrides, which map
 * participants to player models via beanToPlayerMap and forward them to luckyWheelContainer.
 */
package app.room.listener

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.FrameLayout
import app.common.context.AppContextHolder
import app.common.resource.ActionCallback
import app.common.trimTrailingZeros
import app.chat.view.cancelActiveJob
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.chat.item.CallbackDispatcher
import app.chat.helper.CountDownFunction
import app.util3.ServerClock
import app.image.EventBus
import app.image.StringFormatter
import app.wheel2.CountdownTickTimer
import app.wheel2.TipsFadeOutTask
import app.wheel2.WheelParticipant
import app.wheel2.WheelResultChecker
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGamePlayerModel
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.RefuelTipsView
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale

class WheelGameController(@JvmField val wheelView: WheelView): RoomCallback {
    companion object {
        /**
         * Linear scan matching user.id; a null list or no match gives null.
         */
        fun findPlayerById(playerId: String?,players: List<WheelGamePlayerModel>?):WheelGamePlayerModel?{
            if(players != null){
                for(player in players){
                    if(player.user.id == playerId){
                        return player
                    }
                }
            }
            return null
        }
    }
    var luckyWheelContainer: LuckyWheelContainer? = null
    var gameModel: WheelGameModel? = null
    /**
     * Ids of kicked players already turned into participants; while this is empty, fillPlayers
     * still sets the weed-out queue.
     */
    val processedUserIds = LinkedHashSet<String>()
    val luckyBeans = ArrayList<WheelParticipant>()
    /**
     * Player user ids that already have a participant, so repeated snapshots add no duplicates.
     */
    val addedUserIds = LinkedHashSet<String>()
    /**
     * Maps each participant back to its player model for the callbacks below.
     */
    val beanToPlayerMap = LinkedHashMap<WheelParticipant, WheelGamePlayerModel>()
    /**
     * True until the first snapshot after construction or reset2 is bound; only then is an
     * in-progress game replayed.
     */
    var firstUpdate = true

    init {
        wheelView.callback = this
    }

    override fun onReset() {
        luckyWheelContainer?.onReset()
    }

    override fun onPause() {
        luckyWheelContainer?.onPause()
    }

    override fun onResume() {
        luckyWheelContainer?.onResume()
    }

    override fun onStart() {
        luckyWheelContainer?.onStart()
    }

    override fun onReplace(player1: WheelParticipant, player2: WheelParticipant) {
        // Nothing is forwarded unless the first participant maps to a player; the second may map
        // to null.
        beanToPlayerMap[player1]?.let {
            luckyWheelContainer?.onPlayerSettled(it, beanToPlayerMap[player2])
        }
    }

    override fun onProgressUpdate(player: WheelParticipant, progress: Long) {
        luckyWheelContainer?.showLoseResult(beanToPlayerMap[player],progress)
    }

    override fun onComplete() {
        luckyWheelContainer?.onComplete()
    }

    override fun onDismiss2() {
        luckyWheelContainer?.onDismiss2()
    }

    fun bindGameModel(gameModel2: WheelGameModel) {
        gameModel?.let {
            // A different game id clears all tracking, but the checks below still compare against
            // the previously held model.
            if (it.id != gameModel2.id) reset2()
            // Skips snapshots that are not newer for the same game, repeats of type 2 in status 2,
            // and statuses 6 or 7; these checks run only while a model is held.
            if((it.id == gameModel2.id && it.version >= gameModel2.version)
                ||(gameModel2.status != 5 && it.type == gameModel2.type && gameModel2.status == it.status
                    && gameModel2.type == 2 && gameModel2.status == 2)
                || setOf(6,7).contains(gameModel2.status)){
                return
            }
            // A gap of two or more versions rebuilds state: held 3 with incoming 4 applies in
            // place, while incoming 5 calls reset2 first and the replay runs again.
            if(gameModel2.version - it.version >= 2) reset2()
        }
        gameModel = gameModel2
        var finalBinding:LayoutWheelViewBinding? = null
        wheelView.gameType = gameModel2.type
        wheelView.run {
            finalBinding = binding
            maxPlayerCount = gameModel2.max_count
            beanExpenditure = gameModel2.fee_bean ?:""
            currentBean = gameModel2.current_bean ?:""
            currentPlayerCount = gameModel2.play_users?.size ?: 0
            countDownTime = gameModel2.countDownTime
            ecahTurnTime = gameModel2.turnTime
            addBeanTime = gameModel2.add_bean_time
            toastTime = gameModel2.toast_time
            //处理自动开始
            if(gameModel2.isStartBeginNow()){
                // Remaining auto-start time is auto_start_ts minus the server clock, capped by a
                // positive max_auto_start_ts and cut to whole seconds: 12500 with cap 10000 shows
                // "10s" and runs a 10000 timer; with no cap it shows "12s" and runs 12000.
                if(gameModel2.auto_start_ts > 0){
                    val now = ServerClock.getInstance().elapsedMillis
                    var autoCountDown = gameModel2.auto_start_ts - now
                    if(autoCountDown > 0) {
                        if(gameModel2.max_auto_start_ts > 0 && autoCountDown > gameModel2.max_auto_start_ts){
                            autoCountDown = gameModel2.max_auto_start_ts
                        }
                        //去掉毫秒
                        val seconds:Long = autoCountDown / 1000
                        finalBinding?.tvCountDownAutoStart?.let { t->
                            t.showView()
                            t.text = "${seconds}s"
                        }
                        // The earlier timer is cancelled first so only one countdown ticks.
                        countDownTimer?.cancel()
                        countDownTimer = CountdownTickTimer(CountDownFunction(wheelView), seconds * 1000)
                        countDownTimer?.start()
                    }
                }
            }else if(gameModel2.isOverStartBegin()){
                // Once the auto-start point has passed, the timer stops and the label hides.
                countDownTimer?.cancel()
                finalBinding?.tvCountDownAutoStart?.let {
                    it.setGone()
                }
            }
        }
        val status = gameModel2.status
        //游戏是否已经在进行中
        val isInProgress = gameModel2.now - gameModel2.start_time != 0L
        val setStatusings = setOf(2,4,3,5)
        // Only the first snapshot since construction or reset2, in statuses 2 to 5 and with now
        // differing from start_time, rebuilds the wheel.
        if (setStatusings.contains(status) && isInProgress && firstUpdate) {
            // Finished game: kicked players are removed, and a participant is added only if
            // exactly one remains.
            if(gameModel2.status == 5){
                val filterBeans = buildLuckyBeans(gameModel2)
                //已经被踢出的玩家
                val kickedBeans = collectKickedBeans(gameModel2.kick_users)
                while (kickedBeans.size > 0) {
                    filterBeans.remove(kickedBeans.removeAt(0))
                }
                if(filterBeans.size == 1){
                    wheelView.addParticipant(filterBeans[0])
                }
            }else{
                val curTime = gameModel2.now - gameModel2.start_time
                var realTurnTime: Long = 0
                // A round lasts turn plus toast time, plus add-bean time for type 1: turn 8000,
                // toast 2000 and add-bean 3000 give 13000 for type 1 and 10000 otherwise.
                if(gameModel2.type == 1){
                    realTurnTime = gameModel2.turnTime + gameModel2.toast_time
                    realTurnTime += gameModel2.add_bean_time
                }else{
                    realTurnTime = gameModel2.turnTime + gameModel2.toast_time
                }
                // Still in the pre-start countdown, so every player is added and the countdown
                // resumes at the elapsed time.
                if(curTime < gameModel2.countDownTime){//还在准备中
                    fillPlayers(gameModel2, wheelView)
                    wheelView.updateCountDown(curTime,true)
                }else{
                    //已经开始了
                    val gameTime = curTime - gameModel2.countDownTime
                    //是第 turnGameCount 轮
                    val turnGameCount = gameTime / realTurnTime
                    val filterBeans = buildLuckyBeans(gameModel2)
                    //拿到已经被踢出的玩家
                    val kickedBeans = collectKickedBeans(gameModel2.kick_users)
                    //已经淘汰过的玩家
                    val noGameBeans = arrayListOf<WheelParticipant>()
                    // One kicked player per finished round, in kick order, is taken off the wheel;
                    // kicked players beyond that stay on it and become the weed-out queue.
                    for (i in 0 until turnGameCount) {
                        if (kickedBeans.size > 0) {
                            noGameBeans.add(kickedBeans.removeAt(0))
                        }
                    }
                    wheelView.setWeedOutPlayerQueue(kickedBeans)
                    for(i in noGameBeans){
                        filterBeans.remove(i)
                    }
                    for (i in filterBeans) {
                        wheelView.addParticipant(i)
                    }
                    //截取出当前一轮已经过去的时间
                    wheelView.updateCountDown(gameTime - (turnGameCount * realTurnTime),false)
                }
            }
        } else if (setOf(1,2,4).contains(status)) {
            // Otherwise statuses 1, 2 and 4 only add players not seen before; status 3 or 5 adds
            // none here.
            fillPlayers(gameModel2, wheelView)
        }

        firstUpdate = false

        // In status 3 a "+fee" tip appears above the participant who added beans, unless that user
        // is in kick_users; the 50x30 dp tip sits with its bottom at the icon's Y, centred on its
        // X, and is handed to TipsFadeOutTask through EventBus.
        if (StringFormatter.isNotEmpty(gameModel2.add_bean_user_id) && status == 3) {
            val userId = gameModel2.add_bean_user_id
            val entry = luckyBeans.find {
                it.userId == userId
            }
            entry?.let {
                val kick_user = gameModel2.kick_users?.find {kickPlayerModel->
                    kickPlayerModel.user_id == it.userId
                }
                if(kick_user == null){
                    val text = "+${gameModel2.fee_bean}"
                    val tvRefuel = RefuelTipsView(wheelView.context)
                    tvRefuel.text = text
                    val width = wheelView.dpToPx(50)
                    val height = wheelView.dpToPx(30)
                    val layoutParams = FrameLayout.LayoutParams(width, height)
                    layoutParams.topMargin = it.offsetIconY.toInt() - layoutParams.height
                    layoutParams.marginStart = it.offsetIconX.toInt() - layoutParams.width / 2
                    tvRefuel.layoutParams = layoutParams
                    wheelView.addView(tvRefuel)
                    EventBus.post(TipsFadeOutTask(tvRefuel,wheelView))
                }
            }
        }
        //处理我是否已经淘汰了
        val joinPlayerModel = gameModel2.kick_users?.find {
            it.user_id ==(UserCenterManager.getId())
        }
        if(joinPlayerModel != null){
            // weedOut is set only here and cleared only by reset2, so a later snapshot cannot undo
            // it; joined below works the same way.
            wheelView.weedOut = true
        }

        //设置我的概率
        if(gameModel2.type == 1 && !wheelView.weedOut){
            val findPlayer = findPlayerById(UserCenterManager.getId(), gameModel2.play_users)
            if(findPlayer != null){
                val probability = findPlayer.probability
                finalBinding?.pvProgress?.progress = probability / 1000.0
                //ln文本的情况要考虑系统阿语问题
                val ltrRtl = "%"
                val number = String.format(Locale.ENGLISH, "%.1f", probability / 10.0).trimTrailingZeros()
                val n = number + ltrRtl
                var rate = n
                if(wheelView.isRtlLocale()){
                    rate = ltrRtl + number
                }
                val probabilityText = String.format(wheelView.context.resources.getString(R.string.wheel_game_win_rate), rate)
                finalBinding?.tvProbability?.text = probabilityText
            }
        }

        //判断我是否已加入
        val myPlayerModel = findPlayerById(UserCenterManager.getId(), gameModel2.play_users)
        if(myPlayerModel != null){
            wheelView.joined = true
        }
        //设置房主
        if(gameModel2.isMyCreated()){
            wheelView.role = 1
        }else{
            wheelView.role = 2
        }
        // Statuses 1 to 4 map to view states 10, 11, 20 and 21; other statuses change no state
        // here.
        when (status) {
            1 -> {
                wheelView.updateState(10)
            }
            2 -> {
                wheelView.updateState(11)
            }
            3 -> {
                wheelView.updateState(20)
            }
            4 -> {
                wheelView.updateState(21)
            }
            5 -> {//游戏结束
                val weedOutPlayer = gameModel2.calculateLastKickOutUser()
                val winner = gameModel2.calculateWinner()
                // If the last kicked player or the winner cannot be computed, a WheelResultChecker
                // is posted instead of reporting the result directly.
                if (weedOutPlayer == null || winner == null) {
                    EventBus.post(WheelResultChecker(wheelView))
                } else {
                    luckyWheelContainer?.onPlayerSettled(winner, weedOutPlayer)
                }
            }
        }
    }

    /**
     * Adds players not seen before, and sets the weed-out queue from kick_users only while no
     * kicked player has been processed yet.
     */
    fun fillPlayers(gameModel2: WheelGameModel, wheelView: WheelView) {
        val filterBeans = buildLuckyBeans(gameModel2)
        for (i in filterBeans) {
            wheelView.addParticipant(i)
        }
        if (processedUserIds.size == 0) {
            wheelView.setWeedOutPlayerQueue(collectKickedBeans(gameModel2.kick_users))
        }
        // For type 1 each newly kicked participant replaces the queue contents, so only the last
        // stays; if the queue was just set above, those players are already processed and this
        // loop gets none.
        if (1 == gameModel2.type) {
            val weedOutPlayers = collectKickedBeans(gameModel2.kick_users)
            for (i in weedOutPlayers) {
                val collection: LinkedList<WheelParticipant> = wheelView.participantQueue
                collection.clear()
                collection.offer(i)
            }
        }
    }

    /**
     * Builds a participant with a default icon for each player whose user_id has none yet and
     * records it in all three tracking collections; returns only the new ones, empty for a null
     * list. A colour string Color.parseColor cannot read throws and stops the loop.
     */
    fun buildLuckyBeans(gameModel2: WheelGameModel):ArrayList<WheelParticipant>{
        val luckyBeans2 = mutableListOf<WheelParticipant>()
        gameModel2.play_users?.forEach {
            if(!addedUserIds.contains(it.user_id)){
                val luckyBean = WheelParticipant()
                luckyBean.color = Color.parseColor(it.color)
                luckyBean.userId = it.user.id
                luckyBean.probability = it.probability
                luckyBean.kick = it.is_kick
                luckyBean.status = it.status
                luckyBean.iconBitmap = BitmapFactory.decodeResource(AppContextHolder.application.resources, R.drawable.ic_wheel_default_icon)
                luckyBeans2.add(luckyBean)
                addedUserIds.add(it.user_id)
                beanToPlayerMap[luckyBean] = it
                val imageUrl = it.user.avatar ?: ""
                // The avatar loads on an io thread and its result reaches ClipResultHandler,
                // holding this participant, on the main thread.
                ObservableCreate(ActionCallback(imageUrl)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackDispatcher(ClipResultHandler(luckyBean,0,this),2))
            }
        }
        luckyBeans.addAll(luckyBeans2)
        return ArrayList(luckyBeans2)
    }

    /**
     * Maps kicked players to already built participants by user id, skipping processed ids; a
     * kicked player with no participant yet is not recorded, so a later call can still pick them
     * up.
     */
    fun collectKickedBeans(kickPlayers:List<WheelGamePlayerModel>?):ArrayList<WheelParticipant>{
        val kickedBeans = mutableListOf<WheelParticipant>()
        kickPlayers?.forEach {
            if(!processedUserIds.contains(it.user_id)){
                val bean = luckyBeans.find { player ->
                    player.userId == it.user_id
                }
                bean?.let {
                    kickedBeans.add(it)
                    processedUserIds.add(it.userId)
                }
            }
        }
        return ArrayList(kickedBeans)
    }

    /**
     * Clears all tracking so the next snapshot counts as the first, and returns the view's counts,
     * flags, dial items and pointer settings to starting values.
     */
    fun reset2() {
        processedUserIds.clear()
        luckyBeans.clear()
        addedUserIds.clear()
        beanToPlayerMap.clear()
        gameModel = null
        firstUpdate = true
        wheelView.run {
            binding?.tvPlayerCount?.text = "0/$maxPlayerCount"

            binding?.tvCurrentBean?.text = ""
            weedOut = false
            role = 2
            joined = false
            binding?.dialView?.let { wheelView ->
                wheelView.rotateAnimator.stop()
                // Iterates over a copy so removeItem does not change the collection being walked.
                wheelView.items.toList().forEach { wheelView.removeItem(it) }
                wheelView.state = 0
            }
            binding?.wPointView?.let {wheelView->
                wheelView.countDownJob?.cancelActiveJob()
                wheelView.gameState = 10
                wheelView.role = 2
                wheelView.joined = false
                wheelView.canClickStart = false
                wheelView.beanExpenditure = ""
                wheelView.countDownTime = 0
                wheelView.addBeanTime = 0
            }
        }
    }
}
