package activity

import android.view.View
import androidx.fragment.app.Fragment

/** The back button of a page fragment: closes the activity that holds it. */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.activity?.finish()
    }
}
