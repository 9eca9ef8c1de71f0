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
        com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar instance = com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.getInstance();
        return new com.google.firebase.platforminfo.DefaultUserAgentPublisher(set, instance);
    }
}
