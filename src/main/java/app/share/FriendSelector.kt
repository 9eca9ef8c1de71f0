/*
 * Keeps a selection of users within a cap of maxCount, held in the view model's users map keyed by
 * user id. The toggle, select-all and deselect-all methods change that map in place and then
 * assign it back to users.value so observers are told. isSelectionComplete reads the same map to
 * tell whether the shown list is fully chosen or the cap is reached. Each method does nothing, or
 * returns false, while users.value is null.
 */
package app.share

import android.widget.Toast
import app.common.context.AppContextHolder
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class FriendSelector(private val selectedModel: UserMapViewModel, private val maxCount: Int) {

    fun isSelectionComplete(fullList: List<User>): Boolean {
        // Counts only users of fullList that are in the map, so picks from other lists don't count
        // here. Example: fullList of 5 and maxCount 3 give true with 3 or 5 selected. With none
        // selected it gives false, even for an empty list.
        return selectedModel.users.value?.let { selectedUserMap ->
            val selectedList = fullList.filter { user ->
                selectedUserMap.containsKey(user.id)
            }
            val selectedCount = selectedList.size
            selectedCount != 0 && (selectedCount == fullList.size || selectedCount == maxCount)
        } ?: false
    }

    fun toggleSelection(i: Int, fullList: List<User>) {
        val selected = selectedModel.users.value ?: return
        val target = fullList[i]
        if (selected.containsKey(target.id)) {
            selected.remove(target.id)
        } else {
            // At the cap a new pick is refused with a toast naming maxCount, and the method
            // returns before writing the map back, so observers see no change.
            if (selected.size >= maxCount) {
                val context = AppContextHolder.context
                ToastFactory.makeToast(
                        context,
                        String.format(context.getString(R.string.select_share_friend_max_count), maxCount.toString()),
                        Toast.LENGTH_LONG
                ).show()
                return
            } else {
                selected[target.id] = target
            }
        }
        // Assigns the same map instance back so that observers of users run.
        selectedModel.users.value = selected
    }

    fun selectAll(fullList: List<User>) {
        selectedModel.users.value?.let { selected ->
            fullList.forEach { user ->
                if (selected.size < maxCount) selected[user.id] = user
                // Adds users in list order until the map holds maxCount, then publishes and
                // returns early. Users already picked from other lists count toward the cap.
                if (selected.size >= maxCount) {
                    selectedModel.users.value = selected
                    return
                }
            }
            selectedModel.users.value = selected
        }
    }

    fun deselectAll(fullList: List<User>) {
        // Removes only users found in fullList and keeps picks made from other lists.
        selectedModel.users.value?.let { selected ->
            fullList.forEach { user ->
                if (selected.containsKey(user.id)) {
                    selected.remove(user.id)
                }
            }
            selectedModel.users.value = selected
        }
    }
}
