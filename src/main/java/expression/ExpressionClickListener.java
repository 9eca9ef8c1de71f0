/*
 * Click handler bound to one tab position: each click forwards that fixed position, boxed as an
 * Integer, to the owning ExpressionTabAdapter's callback.
 */
package expression;

import android.view.View;

public final class ExpressionClickListener implements View.OnClickListener {
    public final ExpressionTabAdapter owner;
    public final int position;

    public ExpressionClickListener(ExpressionTabAdapter this_apply, int position) {
        this.owner = this_apply;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ExpressionTabAdapter this_regisTabChangeCallback = this.owner;
        this_regisTabChangeCallback.callback.invoke(Integer.valueOf(this.position));
    }
}
