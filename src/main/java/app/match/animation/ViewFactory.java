package app.match.animation;

import android.content.Context;
import android.view.View;

public interface ViewFactory {
   /**
    * Returns a view created with the given context.
    */
   View makeView(Context context);
}
