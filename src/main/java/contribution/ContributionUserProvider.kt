package contribution

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment

/**
 * The seat user whose contribution list the dialog shows: "user" of its arguments, as
 * ContributionDialogLauncher puts it.
 */
class ContributionUserProvider(private val fragment: ContributionsDialogFragment) : () -> User {
    override fun invoke(): User = fragment.requireArguments().getParcelable("user")!!
}
