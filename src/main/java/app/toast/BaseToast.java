/*
 * Holds an Android Toast and shows it on demand; subclasses can replace show.
 */
package app.toast;

import android.widget.Toast;

import base.TaggedObject;

public class BaseToast extends TaggedObject {
    public Toast toast;
    public BaseToast(int i2) {
        super(i2);
    }
    public void show() {
        toast.show();
    }
}
