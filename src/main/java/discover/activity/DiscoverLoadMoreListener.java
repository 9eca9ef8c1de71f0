package discover.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cr.e_2;
import cr.x_2;

import java.util.Set;

public final class DiscoverLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener, e_2 {
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public Object a(x_2 container) {
        Set set = container.h(com.google.firebase.platforminfo.LibraryVersion.class);
        com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar instance = com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.b;
        if (instance == null) {
            // The second read under the lock stops two threads from both creating the shared
            // instance.
            synchronized (com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.class) {
                instance = com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.b;
                if (instance == null) {
                    instance = new com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar();
                    com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.b = instance;
                }
            }
        }
        return new ws.b_2(set, instance);
    }
}
