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
        Set set = container.h(ws.d_2.class);
        ws.c_2 instance = ws.c_2.b;
        if (instance == null) {
            // The second read under the lock stops two threads from both creating the shared
            // instance.
            synchronized (ws.c_2.class) {
                instance = ws.c_2.b;
                if (instance == null) {
                    instance = new ws.c_2();
                    ws.c_2.b = instance;
                }
            }
        }
        return new ws.b_2(set, instance);
    }
}
