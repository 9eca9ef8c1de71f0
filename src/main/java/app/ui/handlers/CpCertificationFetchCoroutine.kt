/*
 * Loads a couple certificate's details by id and fills the certificate dialog's two user cards,
 * keepsake icon, day count and binding date. The request runs through withHttpResultContext. A
 * successful result with data fills the views. A failed or empty result shows a toast and closes
 * the dialog. Each view is reached through the dialog's nullable binding, so a binding that is
 * gone when the request returns turns each write into a no-op.
 */
package app.ui.handlers

import app.api.cpDetails
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpCertificationDialog
import app.common.withHttpResultContext
import app.common.context.MillisDateFormatter
import app.chat.helper.loadAvatar
import app.common.resource.ResourceHelper

/**
 * Suspends during the request and writes to the dialog only after the request returns.
 */
internal suspend fun fetchCpCertification(certId: Int, dialog: CpCertificationDialog) {
    val fetchResult = withHttpResultContext { cpDetails(certId) }
    if (fetchResult.isSuccessFulAndDataNotNull()) {
        val details = fetchResult.data
        dialog.binding?.icAvatarMine?.let {
            CommonAvatarView.bindAvatar(
                it,
                details?.fromUserInfo
            )
        }
        // A missing name becomes an empty string, and a missing showId is passed as null to the id
        // format.
        dialog.binding?.tvMineUsername?.text = details?.fromUserInfo?.name ?: ""
        dialog.binding?.tvMineUserid?.text = ResourceHelper.getFormattedString(
            R.string.id_prefix,
            details?.fromUserInfo?.showId
        )

        dialog.binding?.icAvatarCp?.let {
            CommonAvatarView.bindAvatar(
                it,
                details?.toUserInfo
            )
        }
        dialog.binding?.tvCpUsername?.text = details?.toUserInfo?.name ?: ""
        dialog.binding?.tvCpUserid?.text = ResourceHelper.getFormattedString(
            R.string.id_prefix,
            details?.toUserInfo?.showId
        )

        dialog.binding?.keepsakeIcon?.let {
            loadAvatar(
                it,
                details?.keepsakeIcon
            )
        }
        // The day count falls back to 0 when bindDays is absent.
        dialog.binding?.tvCpDays?.text = ResourceHelper.formatLocalizedString(
            R.string.userhome_cp_days, details?.bindDays ?: 0L
        )
        // bindAt is in seconds
        details?.bindAt?.let { bindingTime ->
            dialog.binding?.let {
                // toLong comes before the multiply because seconds times 1000 overflows Int; for
                // example, 1700000000 must become 1700000000000 ms for the formatter. When bindAt
                // is absent this text is left unchanged.
                it.tvCertificateContent?.text = ResourceHelper.formatLocalizedString(
                    R.string.userhome_cp_certificate_content,
                    MillisDateFormatter.format(
                        bindingTime.toLong() * 1000, "yyyy/MM/dd HH:mm"
                    )
                )
            }
        }
    } else {
        // Dismissing with state loss allowed avoids a throw if the host saved its state while the
        // request was running.
        fetchResult.simpleToast()
        dialog.dismissAllowingStateLoss()
    }
}
