/*
 * Refreshes the crystal countdown view from an update message. If the countdown has ended, it only
 * deactivates the view. Otherwise it stores the message, disposes any earlier load, and loads the
 * top contributor's avatar and a crystal bitmap on the io scheduler. Both bitmaps are zipped into
 * a pair and delivered on the main thread to the view's callbacks. The subscription is kept in
 * view.job so the next update can dispose it.
 */
package app.room2

import app.common.context.AppContextHolder
import app.gift.panel.GiftDialogCallback
import app.room.api.CrystalViewCallback
import app.room.api.ErrorDispatcher
import app.util3.AvatarBitmapUtils
import app.util3.ServerClock
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg
import club.dratenia.mgvoice.m_room.room.widget.ExplodeCrystallCDView
import app.image.DpConverter as DensityUtils

class ExplodeCrystalAvatarUpdater(
    private val view: ExplodeCrystallCDView,
    private val message: BurstcrystalPgUpdateMsg?
) : () -> Unit {
    override fun invoke() {
        // Elapsed milliseconds become whole seconds, so 12345 ms gives 12. A null endTime counts
        // as 0, which ends the countdown at once.
        val currentTime = ServerClock.getDefaultMarker().getElapsedMillis() / 1000
        // The countdown has already run out
        if ((view.endTime ?: 0L) - currentTime <= 0L) {
            view.active = false
            return
        }

        view.updateMsg = message
        view.active = true

        // With no first-contributor avatar the method returns here: the view stays active and the
        // earlier load is not disposed.
        val avatarUrl = message?.getContent()?.getFirstContributor()?.getAvatar() ?: return
        // A previous load still in view.job goes to io.reactivex.internal.disposables.DisposableHelper.a unless it.isDisposed() is true.
        view.job?.takeUnless { it.isDisposed() }?.let { disposable ->
            io.reactivex.internal.disposables.DisposableHelper.dispose(disposable)
        }

        val avatarSize = DensityUtils.dpToPx(40f)
        val context = AppContextHolder.getAppContext()
        val avatarObservable = AvatarBitmapUtils.loadAvatarBitmap(context, avatarUrl, avatarSize, 0, 0, 120)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val crystalObservable = io.reactivex.internal.operators.observable.ObservableCreate(CrystalBitmapSource(view))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        // Both bitmaps are combined into one pair before being handed to the view
        val zipped = io.reactivex.Observable.zip(avatarObservable, crystalObservable, CopyTextCallback(BitmapPairCombiner()))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = io.reactivex.internal.observers.LambdaObserver(
            GiftDialogCallback(CrystalViewCallback(view, 1), 3),
            ConsumerAdapter(ErrorDispatcher(view, 1)),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        zipped.subscribe(observer)
        // Kept so the next invoke can dispose this load before it starts another.
        view.job = observer
    }
}
