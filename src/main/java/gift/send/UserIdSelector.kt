/*
 * Maps a User to its id, as a function usable with joinToString.
 */
package gift.send

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class UserIdSelector : (User) -> CharSequence {
    override fun invoke(u: User): CharSequence {
        return u.id
    }
}
