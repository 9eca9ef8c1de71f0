/*
 * Brings up the IM manager in a fixed order. On the IO dispatcher it opens the message repository
 * for the app key, syncs it, restores stored users into UserCache and refreshes sessions. It then
 * builds an ImConnection from the user-center token and id, hands it to the shared
 * MessagePublisher and starts the server-node fetch. Receivers are registered in chain order
 * before the receive loop starts, and the send-side interceptors are appended to
 * inst.pendingMessages afterwards.
 */
package club.dratenia.mgvoice.m_message.data

import android.content.Context
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.core.arouter.provider.family.FamilyProviderManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import app.message.intercept.BlockingInterceptor
import app.message.intercept.ChatMessagePersistInterceptor
import app.message.intercept.MediaUploadInterceptor
import app.message.intercept.NoMqttInterceptor
import app.message.intercept.SendStatInterceptor
import app.im.interceptor.InterceptorChain
import app.im.interceptor.OvoMessageInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.MessageGsonFactory
import app.im.publish.ConnectionConfig
import app.im.publish.ImConnection
import app.im.publish.MessagePublisher
import app.im.publish.ServerNodeFetchTask
import app.im.publish.SessionToken
import app.im.receive.AuthFailMessageFilter
import app.im.receive.MessageStateUpdater
import app.im.receive.NotificationProcessor
import app.im.receive.OfflineListMessageFilter
import app.im.receive.ReadReceiptProcessor
import app.chat.user.UserCache
import club.dratenia.mgvoice.m_message.message.IMBaseMessage

/**
 * [IMManager] 初始化时在协程中依次执行的步骤
 */
internal suspend fun IMManager.Companion.doInit(context: Context, inst: IMManager, appKey: String) {
    // Takes the reference to inst.pendingMessages up front; the interceptors near the end are
    // appended to this same list.
    val pendingCache = inst.pendingMessages
    withContext(Dispatchers.IO) {
        inst.database = ChatMessageRepository.getInstance(context, appKey)
        // The later IO steps read inst.database through safe calls, so a null repository skips the
        // sync and the user restore, and orEmpty turns a null user list into no work.
        inst.database?.syncWithRetry()
        // 把本地已保存的用户写回内存缓存
        inst.database?.getOpenHelper()?.getUsersByQuery().orEmpty().forEach { user ->
            UserCache.cacheUser(user.transToUser(), user.simpleId)
        }
        // Runs on the IO dispatcher, after the stored users are back in UserCache.
        inst.refreshSessions()
    }

    // 初始化IMConnection
    val token = UserCenterManager.getToken()
    val sessionToken = SessionToken(appKey, token)
    val userId = UserCenterManager.getId()
    val gsonFactory = MessageGsonFactory(userId)
    // The config carries a session token made from appKey and the user-center token, and a Gson
    // factory bound to the current user id.
    val config = ConnectionConfig<IMBaseMessage>().apply {
        this.token = sessionToken
        this.gsonFactory = gsonFactory
    }
    val publisher = MessagePublisher.getInstance()
    val connection = ImConnection(config, IMManager.getInstance())
    // The publisher gets this connection before the node fetch is started on the connection's own
    // executor.
    publisher.connection = connection

    ServerNodeFetchTask(connection).executeOnExecutor(
        connection.executor
    )

    // 消息处理器按职责链顺序添加
    inst.addReceiver(OfflineListMessageFilter(IMManager.getInstance()))
    inst.addReceiver(MessageStateUpdater)
    inst.addReceiver(inst.ManagerReceiver())
    inst.addReceiver(ReadReceiptProcessor(inst))
    inst.addReceiver(InterceptorChain())
    inst.addReceiver(AuthFailMessageFilter(IMManager.getInstance()))
    inst.addReceiver(NotificationProcessor(AppContextHolder.appContext, IMManager.getInstance()))
    inst.addReceiver(OvoMessageInterceptor())

    //开启消息接收循环
    inst.receiveLoop.start()

    //消息处理链
    pendingCache.add(ChatMessagePersistInterceptor(IMManager.getInstance()))//持久化消息
    pendingCache.add(
        MediaUploadInterceptor(
            IMManager.getInstance().scope
        )
    )//媒体资源上传
    pendingCache.add(NoMqttInterceptor())//非MQTT消息发送
    pendingCache.add(BlockingInterceptor())//黑名单拦截
    pendingCache.add(SendStatInterceptor())//统计打点

    // 查询家族状态，再刷新关注用户
    inst.getCountLiveData().postValue(FamilyProviderManager.queryFamilyState())
    IMRecommendPlaceHolder.changeFollowUsers()
}
