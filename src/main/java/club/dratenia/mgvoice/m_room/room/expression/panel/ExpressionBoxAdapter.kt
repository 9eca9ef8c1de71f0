/*
 * Binds a grid of sticker cells where each item is either an ExpressionResData sticker or a
 * MiniGameModel. For stickers, convert picks the cell's state from the item's status and starts a
 * download through ExpressionManager when an idle sticker is not yet on disk. Download outcomes
 * arrive later on ExpressionManager.resultRelay, which init observes on the main thread and hands
 * to StickerStatusCallback. refreshPosition redraws a single cell when the list allows it and
 * falls back to a full refresh otherwise. Visibility, background and lock are set again on every
 * bind because cells are recycled.
 */
package club.dratenia.mgvoice.m_room.room.expression.panel

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import app.expression.ExpressionManager
import expression.StickerStatusCallback

import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView

import app.imageload.ImageCallback
import imageload.prepareLoad

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 表情盒子列表
 */
class ExpressionBoxAdapter(
    list: MutableList<Any>?
) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_expression_sticker_grid_cell,
    list
) {

    /**
     * Holds the resultRelay subscription made in init; disposing it ends result handling for this
     * adapter.
     */
    val disposables = CompositeDisposable()

    companion object {
        // Loads the sticker's image into the cell, with the default box drawable as placeholder;
        // load failures are only printed. When image is null nothing is requested, so the cell
        // keeps the default picture that convert set. It sits in the companion so it can be called
        // without an adapter instance.
        fun loadExpressionImage(helper: BaseViewHolder, data: ExpressionResData) {
            val ivExpressionImage = helper.getView<BaseImageView>(R.id.iv_expression_box_expression_image)

            val image = data.image
            if (image != null) {
                ivExpressionImage.prepareLoad(image).apply {
                    placeholderResId = R.drawable.ic_gift_box_default
                    callback = object : ImageCallback {
                        override fun onFailure(e: Throwable?) {
                            e?.let {
                                it.printStackTrace()
                            }
                        }

                        override fun onSuccess() {
                        }
                    }
                }.load()
            }
        }
    }

    /**
     * Each result marks its sticker done or failed (StickerStatusCallback) and redraws it. Results are observed on the
     * main thread because they end in notify calls on this adapter.
     */
    init {
        disposables.add(
            ExpressionManager.resultRelay
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StickerStatusCallback(this)::invoke)
        )
    }

    override fun convert(
        helper: BaseViewHolder,
        item: Any?
    ) {
        // A null item returns before anything is reset, so the recycled cell keeps whatever it
        // showed last.
        item?:return
        val position = helper.adapterPosition

        //加载中布局
        val rlExpressionLoadingLayout = helper.getView<RelativeLayout?>(R.id.rl_expression_box_loading_layout)
        //进度条
        val pbExpressionLoading = helper.getView<ProgressBar?>(R.id.pb_expression_box_loading)
        //加载失败的图标
        val ivExpressionBoxFailed = helper.getView<ImageView?>(R.id.iv_expression_box_failed)
        //表情图片
        val ivExpressionImage = helper.getView<BaseImageView>(R.id.iv_expression_box_expression_image)
        //锁
        val ivExpressionLock = helper.getView<BaseImageView>(R.id.iv_expression_box_lock)

        if (item is ExpressionResData) {
            val nobleData = item.noble_data
            // The lock is hidden first because the cell may be recycled; it is shown again only
            // when the item has noble data and the signed-in user ranks lower than noble_level.
            // With no user signed in the lock stays hidden.
            ivExpressionLock.setGone()

            if (nobleData != null && nobleData.isNotEmpty()) {
                val u = UserCenterManager.getUser()
                if (null != u && u.isLowerThanThis(nobleData.noble_level)) {
                    ivExpressionLock.showView()//锁
                }
            }
            //默认表情
            ivExpressionImage.prepareLoad(R.drawable.ic_gift_box_default).load()


            // The default drawable is loaded before this switch so a recycled cell never shows the
            // previous sticker. A status outside 0 to 3 keeps that default and leaves the other
            // views as the last bind set them.
            when (item.status) {
                // 空闲
                0 -> {
                    // For an idle sticker the disk is checked first: a downloaded one is shown at
                    // once, otherwise the cell switches to the spinner, loading() is called on the
                    // item and a fetch starts. Fetch errors are only printed; the result reaches
                    // the cell through the resultRelay subscription in init.
                    helper.itemView.background = null
                    //判断表情是否已下载
                    if (ExpressionManager.isDownloaded(item)) {
                        //已下载
                        //显示表情图片
                        ivExpressionImage.showView()
                        rlExpressionLoadingLayout?.setGone()
                        item.success()

                        loadExpressionImage(helper, item)
                    } else {
                        //未下载
                        //正在下载
                        rlExpressionLoadingLayout?.showView()
                        pbExpressionLoading?.showView()//加载动画
                        ivExpressionBoxFailed?.setGone()//加载失败的方块

                        ivExpressionImage.setInvisible()
                        item.loading()
                        //开始下载
                        ExpressionManager.fetchExpression(item.id)
                            .subscribe({ }, { it.printStackTrace() })
                    }
                }
                // 正在下载
                1 -> {
                    rlExpressionLoadingLayout?.showView()
                    pbExpressionLoading?.showView()//加载动画
                    ivExpressionBoxFailed?.setGone()//加载失败的图标
                    ivExpressionImage.setInvisible()
                    helper.itemView.background = null

                    // While downloading, the image view stays invisible but its picture is still
                    // requested, so the image is already set when the cell is later redrawn as a
                    // success.
                    loadExpressionImage(helper, item)
                }
                2 -> {// 下载失败
                    // Failure keeps the loading layout but swaps the spinner for the failure icon
                    // over the invisible image.
                    rlExpressionLoadingLayout?.showView()
                    ivExpressionBoxFailed?.showView()//加载失败的图标
                    pbExpressionLoading?.setGone()//加载动画
                    ivExpressionImage.setInvisible()
                    helper.itemView.background = null
                    loadExpressionImage(helper, item)
                }
                3 -> {// 下载成功
                    //显示表情图片
                    ivExpressionImage.showView()

                    // Success hides the whole loading layout, spinner and failure icon included,
                    // and shows the image.
                    rlExpressionLoadingLayout?.setGone()

                    helper.itemView.background = null

                    loadExpressionImage(helper, item)
                }
            }
        } else if (item is MiniGameModel) {
            // Mini games need no download, so every loading overlay and the lock are hidden on
            // each bind.
            ivExpressionLock.setGone()
            rlExpressionLoadingLayout?.setGone()//加载中布局
            pbExpressionLoading?.setGone()//进度条
            ivExpressionBoxFailed?.setGone()//加载失败
            ivExpressionImage?.showView()//显示图片
            helper.itemView.background = null

            // A cover of 0 means the pic URL is loaded, with an empty string when pic is null; any
            // other cover is loaded as a drawable resource id.
            if(item.cover==0){
                ivExpressionImage.prepareLoad(item.pic?:"").load()
            }else{
                ivExpressionImage.prepareLoad(item.cover?:0).load()
            }
        }
    }

    /**
     * 下载状态回调
     * @param it Pair<Int, Result<Nothing>>
     */
    private fun callback(it: Pair<Long, Boolean>?) {
        it?.run {
            refreshPosition(data.indexOfFirst { item -> (item as? ExpressionResData)?.id == first })
        }
    }

    /**
     * Notify calls are not allowed while the RecyclerView is computing layout, so the refresh is
     * posted and retried on a later main-thread pass. Only positions from 0 to itemCount - 1 get a
     * single-item refresh: with 5 items, p = 5 or p = -1 (what indexOfFirst gives when no id
     * matches) falls back to notifyDataSetChanged. A list that is absent or not attached to a
     * window also gets the full refresh.
     */
    fun refreshPosition(
        p: Int
    ) {
        val recyclerView = getRecyclerView()
        if (recyclerView != null && recyclerView.isAttachedToWindow) {
            if (recyclerView.isComputingLayout) {
                // 布局计算中，延后刷新
                recyclerView.post { refreshPosition(p) }
            } else {
                if (p in 0..itemCount - 1) {
                    notifyItemChanged(p)
                } else {
                    notifyDataSetChanged()
                }
            }
        } else {
            notifyDataSetChanged()
        }
    }
}
