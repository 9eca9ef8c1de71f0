/*
 * Declares the game discover endpoints for Retrofit as suspend-style calls, each ending in a
 * Kotlin Continuation typed with its response model. They cover the game list, paged recent
 * winners, user game level, daily task info and claim, and the discover page config.
 */
package app.game.api;

import club.dratenia.mgvoice.core.model.ListBeanResponse;
import club.dratenia.mgvoice.core.model.game.GameList;
import club.dratenia.mgvoice.m_discover.model.DiscoverConf;
import club.dratenia.mgvoice.m_discover.model.GameRecentWinners;
import club.dratenia.mgvoice.m_discover.model.RspGameDailyTaskInfo;
import club.dratenia.mgvoice.m_discover.model.RspUserGameLevelInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getRecentWinners pages with an offset query sent as a long and a count sent as an int. For
 * example, offset 0 and count 20 yield ?offset=0&count=20. receiveDailyTask posts with no body and
 * returns an untyped Object result.
 */
public interface GameDiscoverService {


    /**
     * 游戏列表
     */
    @retrofit2.http.GET("/game/discover/list")
    Object getGameList(kotlin.coroutines.Continuation<? super ListBeanResponse<GameList>> continuation);

    /**
     * 游戏获奖记录
     */
    @retrofit2.http.GET("/game/discover/recent_winner")
    Object getRecentWinners(@Query("offset") long offset,
                            @Query("count") int count,
                            kotlin.coroutines.Continuation<? super GameRecentWinners> continuation);

    /**
     * 获取等级详情
     */
    @retrofit2.http.GET("/user/game_level/info")
    Object getUserGameLevelInfo(kotlin.coroutines.Continuation<? super RspUserGameLevelInfo> continuation);

    /**
     * 获取每日任务中心的信息
     */
    @retrofit2.http.GET("/activity/game_level/daily_task/info")
    Object getDailyTaskInfo(kotlin.coroutines.Continuation<? super RspGameDailyTaskInfo> continuation);


    /**
     * 领取每日任务奖励
     */
    @POST("/activity/game_level/daily_task/receive")
    Object receiveDailyTask(kotlin.coroutines.Continuation<Object> continuation);


    /**
     * 发现页接口
     */
    @retrofit2.http.GET("/discover/conf")
    Object getDiscoverConf(kotlin.coroutines.Continuation<? super DiscoverConf> continuation);
}
