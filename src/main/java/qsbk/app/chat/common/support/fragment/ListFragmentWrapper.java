package qsbk.app.chat.common.support.fragment;

import androidx.fragment.app.ListFragment;

/**
 * ListFragment的封装
 */

public class ListFragmentWrapper extends ListFragment {
}
