/*
 * Keeps the expression config in memory and in a key-value store, and downloads expression
 * animations on demand. fetchConfig loads the config from the room API and saves it;
 * prefetchExpressions and fetchExpression build on it. downloadExpression hands each item to
 * ExpressionDownloader, then either unzips the archive into the ExpressionPaths directory or
 * passes the task to DownloadResultMapper. configRelay publishes saved configs and resultRelay
 * publishes (id, success) pairs. Lookups by id use the in-memory config, so they find nothing
 * while it is null.
 */
package app.expression

import android.annotation.SuppressLint
import app.binding2.ImagePipelineInitializer
import app.common.Resettable
import app.common.context.AppContextHolder
import app.common.context.JsonUtils
import app.image.StringFormatter
import app.imageload.LoadCallback
import app.room.api.RetrofitClients
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionTab
import qsbk.app.chat.common.rx.QbException
import storage.KeyValueStore
import java.io.File

object ExpressionManager : Resettable {

    /**
     * Null until saveConfig sets it and again after reset(); findExpressionById and
     * fetchExpression read it directly.
     */
    var config: ExpressionConfigModel? = null

    /**
     * Fetches the config, flattens it, and hands the whole list to ExpressionFlowHandler through
     * concatMap. Work runs on io with delivery on the main thread, and the subscription is not
     * kept.
     */
    fun prefetchExpressions() {
        val expressionLists =
            io.reactivex.internal.operators.observable.ObservableMap(fetchConfig(), io.reactivex.functions.Function<ExpressionConfigModel, ArrayList<ExpressionResData>> { ExpressionListMapper().invoke(it) })
        val prefetchMapper = ExpressionFlowHandler(ExpressionListMapper2())
        // Flowable.bufferSize() is RxJava's default buffer size; verifyPositive throws
        // IllegalArgumentException if it is zero or less.
        val prefetch = io.reactivex.Flowable.bufferSize()
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(prefetch, "prefetch")
        val flowable: io.reactivex.Observable<Any>
        // a scalar source is mapped directly instead of going through the concat operator
        if ((expressionLists as Any) is io.reactivex.internal.fuseable.ScalarCallable<*>) {
            val value = (expressionLists as io.reactivex.internal.fuseable.ScalarCallable<*>).call()
            flowable = if (value == null) {
                io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE
            } else {
                io.reactivex.internal.operators.observable.ObservableScalarXMap.scalarXMap(value, prefetchMapper)
            }
        } else {
            flowable = io.reactivex.internal.operators.observable.ObservableConcatMap(expressionLists, prefetchMapper, prefetch, io.reactivex.internal.util.ErrorMode.END)
        }

        flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : BaseRequestCallback<Any>(2) {})
    }

    /**
     * Concatenates every tab's expressions in tab order, treating a null tab list or a null
     * expression list as empty, then keeps only the first item for each id. For example, tabs
     * [A(id 1), B(id 2)] and [C(id 1)] give [A, B].
     */
    fun flattenExpressions(config: ExpressionConfigModel): ArrayList<ExpressionResData> {
        val tabs: Iterable<ExpressionTab> = config.tabs ?: emptyList()
        val items = mutableListOf<ExpressionResData>()
        for (tab in tabs) {
            items.addAll(tab.expression ?: emptyList())
        }
        val seenIds = HashSet<Long>()
        val uniqueItems = ArrayList<ExpressionResData>()
        for (item in items) {
            if (seenIds.add(item.id)) {
                uniqueItems.add(item)
            }
        }
        return uniqueItems
    }

    /**
     * BehaviorRelay replays the latest accepted config to new subscribers; toSerialized lets
     * several threads call accept.
     */
    val configRelay: com.jakewharton.rxrelay2.Relay<ExpressionConfigModel> = com.jakewharton.rxrelay2.BehaviorRelay.create<ExpressionConfigModel>().toSerialized()

    /**
     * Every producer checks resultRelay.hasObservers() before accepting a value.
     */
    val resultRelay: com.jakewharton.rxrelay2.Relay<Pair<Long, Boolean>> = com.jakewharton.rxrelay2.BehaviorRelay.create<Pair<Long, Boolean>>().toSerialized()

    /**
     * If the expression's directory holds files, returns the first one. Otherwise it starts a
     * background fetchExpression whose result is not returned, and answers at once with the config
     * item's anim resource, or null when the id is not in config.
     */
    @SuppressLint("CheckResult")
    fun getExpressionPath(id: Long, version: String): String? {
        val expressionResData = findExpressionById(id)
        val expressionDir: File = ExpressionPaths.getExpressionDir(id, version)
        if (expressionDir.exists()) {
            val files: Array<File>? = expressionDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                // listFiles is called again here and its order is not defined, so with several
                // files any one of them may be returned.
                return expressionDir.listFiles()[0].toString()
            }
        }
        fetchExpression(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseRequestCallback<Any>(2) {
                override fun handleResult(result: Any?) {
                    (result as Number).toLong()
                }
            })
        return expressionResData?.getAnimResource()
    }

    /**
     * With a non-empty cached config, the item is looked up locally and an unknown id fails at
     * once without a network call. Otherwise the config is requested from the API, filtered,
     * saved, searched for the id, and the match is downloaded.
     */
    fun fetchExpression(expressionId: Long): io.reactivex.Observable<Any> {
        val expressions =
            config?.let { flattenExpressions(it) }
        if (expressions != null && !expressions.isEmpty()) {
            val selectedExpr = findExpressionById(expressionId)
            if (selectedExpr == null) {
                return io.reactivex.Observable.error(QbException("expressionData为null"))
            }
            return downloadExpression(selectedExpr)
        } else {
            val filtered = io.reactivex.internal.operators.observable.ObservableFilter(
                RetrofitClients.getRoomApi().getExpressionConfig(),
                ExpressionSubscriber(ExpressionResultMapper())
            )
            val saved = filtered.doOnNext { ExpressionConfigSaveHandler(0).invoke(it) }
            val source: io.reactivex.Observable<ExpressionResData> =
                io.reactivex.internal.operators.observable.ObservableMap(saved, io.reactivex.functions.Function<ExpressionConfigModel, ExpressionResData> { ExpressionFinder(expressionId).invoke(it)!! })
            val flattenExpressions =
                source.flatMap(ExpressionResMapperAdapter(ExpressionResMapper()))
            val scheduler = io.reactivex.schedulers.Schedulers.io()
            return flattenExpressions.subscribeOn(scheduler).unsubscribeOn(scheduler)
        }
    }

    /**
     * The preview image is prefetched whenever image is non-null, whatever happens to the
     * animation. The returned Observable fails with a QbException when isDownloaded is already
     * true or the anim resource is blank.
     */
    fun downloadExpression(expressionData: ExpressionResData): io.reactivex.Observable<Any> {
        val id = expressionData.id
        val name = expressionData.name
        val image = expressionData.image
        val animResource = expressionData.getAnimResource()
        val downloaded = isDownloaded(expressionData)
        val version = expressionData.version
        image?.isBlank()

        if (image != null) {
            val request =
                ImagePipelineInitializer.createUrlRequest(AppContextHolder.context, image)
            request.overlayCallback = object : LoadCallback {
                override fun onSuccess(s: String?) {
                }

                override fun onFailure(error: Throwable?) {
                    error?.printStackTrace()
                }
            }
            request.prefetch()

        }
        if (downloaded) {
            val e = QbException("$id $name 表情已经下载了")
            return io.reactivex.Observable.error(e)
        } else if (animResource.isNullOrBlank()) {
            val e = QbException("$id $name url为null($animResource)")
            return io.reactivex.Observable.error(e)
        } else {
            // Both branches pass the anim resource as both archive url and download url. Only
            // items that need unzipping are extracted, into the ExpressionPaths directory, by
            // DownloadOrErrorFunction mode 0.
            return if (expressionData.isNeedUnzip()) {
                val source = io.reactivex.internal.operators.observable.ObservableCreate(
                    ExpressionDownloader(id, expressionData.getAnimResource(), animResource, version)
                )
                io.reactivex.internal.operators.observable.ObservableFilter(source, ActivityClickHandler(DownloadTaskPredicate())).concatMap(
                    DownloadOrErrorAdapter(
                        DownloadOrErrorFunction(version, 0)
                    )
                )
            } else {
                val source = io.reactivex.internal.operators.observable.ObservableCreate(
                    ExpressionDownloader(id, expressionData.getAnimResource(), animResource, version)
                )
                io.reactivex.internal.operators.observable.ObservableFilter(source, ThemeSelectClickHandler(DownloadTaskCheck())).concatMap(
                    DownloadResultMapper(
                        DownloadResultHandler(
                            version,
                            0
                        )
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the flattened list on every call; returns null when config is null or no item has
     * the id.
     */
    fun findExpressionById(expressionId: Long): ExpressionResData? {
        val expressions =
            config?.let { flattenExpressions(it) }
        return expressions?.firstOrNull { it.id == expressionId }
    }


    fun fetchConfig(): io.reactivex.Observable<ExpressionConfigModel> {
        val filtered = io.reactivex.internal.operators.observable.ObservableFilter(
            RetrofitClients.getRoomApi().getExpressionConfig(),
            ExpressionSubscriber(ExpressionResultMapper())
        )
        val configSaver = ExpressionConfigSaver()
        val saveAction = io.reactivex.functions.Consumer<ExpressionConfigModel> { configSaver.invoke(it) }
        return filtered.doOnNext(saveAction)
    }

    /**
     * Config and relay are updated under the class lock, and the JSON write happens after the lock
     * is released. The relay only receives the config when it has observers, so a later subscriber
     * may get an older config or none, while the config field holds this one.
     */
    fun saveConfig(config: ExpressionConfigModel) {
        synchronized(ExpressionManager::class.java) {
            this.config = config
            if (configRelay.hasObservers()) {
                configRelay.accept(config)
            }
        }
        val serialized = JsonUtils.toJson(config)
        // An empty JSON result is not stored, which leaves the previous value under the key.
        if (!StringFormatter.isEmpty(serialized)) {
            KeyValueStore.getInstance("")
                .put(
                    "key_sp_expression_config_v2",
                    serialized!!
                )
        }
    }


    /**
     * A null input gives false. A static anim type counts as downloaded without touching disk, so
     * downloadExpression returns an error for it. Any other type needs an existing, non-empty
     * expression directory.
     */
    fun isDownloaded(expressionData: ExpressionResData?): Boolean {
        if (expressionData != null) {
            if (!expressionData.isStaticAnimType()) {
                val expressionDir =
                    ExpressionPaths.getExpressionDir(expressionData.id, expressionData.version)
                if (!expressionDir.exists()) {
                    return false
                }
                val files = expressionDir.listFiles()
                if (files == null || files.isEmpty()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Clears the in-memory config and overwrites the stored JSON with an empty string; configRelay
     * keeps its last value.
     */
    override fun reset() {
        config = null

        KeyValueStore.getInstance("").put(
            "key_sp_expression_config_v2", ""
        )
    }
}
