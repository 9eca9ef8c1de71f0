/*
 * A DialogFragment subclass that declares no members of its own.
 */
package qsbk.app.chat.common.support.fragment;

import androidx.fragment.app.DialogFragment;

public class DialogFragmentWrapper extends DialogFragment {
}
