package qsbk.app.chat.common.support.appcompat.app;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * 用于AppCompat的相关扩展
 */

public class AppCompatDialogFragmentWrapper extends AppCompatDialogFragment {


}
