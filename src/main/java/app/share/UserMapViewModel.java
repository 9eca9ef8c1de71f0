/*
 * Holds the users LiveData, a map of User by String key. Its value is null until something sets or
 * posts a map.
 */
package app.share;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import java.util.HashMap;

public final class UserMapViewModel
    extends ViewModel {

    public final MutableLiveData<HashMap<String, User>> users = new MutableLiveData<>();

}
