/*
 * Serves as an adapter load-more hook and as a Firebase component factory for the user-agent
 * publisher.
 */
package discover.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import java.util.Set;

public final class DiscoverLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener, ComponentFactory {
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public Object create(ComponentContainer container) {
        // Each call fetches the user-agent publisher's component and returns whatever its factory
        // builds from the given container.
        return com.google.firebase.platforminfo.DefaultUserAgentPublisher.component().getFactory().create(container);
    }
}
