package app.ovo.call;

import androidx.lifecycle.MutableLiveData;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * What a call screen exposes to call logic: video views, lifecycle owner, camera switching, and
 * call start and stop.
 */
public interface CallHost {
    TXCloudVideoView getLocalView();
    TXCloudVideoView getRemoteView();
    MutableLiveData getLifecycleOwner();
    void switchCamera();
    void toggleCamera();
    void startCall();
    void stopCall();

    /** A view of the call screen that reacts to its own click (NavigationClickListener). */
    interface View {
        void onViewClicked();
    }
}
