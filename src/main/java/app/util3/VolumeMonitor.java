/*
 * Reports music-stream volume changes to a view. registerVolumeReceiver registers a VolumeReceiver
 * for the volume-changed broadcast. Each matching broadcast reads the current music volume from
 * the AudioManager and passes it to the container. The receiver reaches the monitor only through a
 * weak reference, and the container must be set and implement VolumeListener before anything is
 * delivered.
 */
package app.util3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.widget.FrameLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class VolumeMonitor {

    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }
    public static final class  VolumeReceiver extends BroadcastReceiver {
        /**
         * A weak reference, so the registered receiver does not keep the monitor alive; once the
         * monitor is collected, broadcasts are ignored.
         */
        public WeakReference<VolumeMonitor> owner;

        @Override
        public final void onReceive(Context context, Intent intent) {
            final Reference<VolumeMonitor> owner = this.owner;
            if(owner == null){
                return ;
            }
            final VolumeMonitor o = owner.get();
            if(o == null){
               return;
            }

            FrameLayout container = o.container;
            if(container == null || intent.getAction() == null){
                return ;
            }

            if(!intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")){
                return ;
            }

            //获取当前音量的
            int type = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
            if(type != AudioManager.STREAM_MUSIC){
                return;
            }

            // The container is cast here, so a FrameLayout that does not implement VolumeListener
            // throws ClassCastException.
            VolumeListener l = (VolumeListener) container;
            AudioManager audioManager = o.audioManager;
            // The volume comes from the AudioManager, not from the broadcast extras.
            l.onVolumeChanged(audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));

        }
    }

    public Context context;
    /**
     * Nothing in this class sets this field; until it is set, every broadcast returns early.
     */
    public FrameLayout container;
    public VolumeReceiver receiver;
    public AudioManager audioManager;

    public static VolumeMonitor create(Context context) {
        VolumeMonitor monitor = new VolumeMonitor();
        monitor.context = context;
        monitor.audioManager = (AudioManager) context.getSystemService("audio");
        return monitor;
    }


    public final void registerVolumeReceiver(){
        //注册监听
        Context context = this.context;
        //先执行检测
        if(this.receiver!= null){
            // A receiver from an earlier call is unregistered first, so repeated calls keep only
            // one registered; a failed unregister is ignored.
            try
            {
                context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
            catch (Throwable ignored)
            {
            }
        }
        //实际进行注册
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        VolumeReceiver receiver = new VolumeReceiver(   );
        receiver.owner = new WeakReference<>(this);
        this.receiver = receiver;
        context.registerReceiver(receiver, intentFilter);


    }



}
