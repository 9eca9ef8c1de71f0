/*
 * Collects stateless static helpers: one turns the app's signing certificates into Base64 SHA-1
 * text, and three build QA statistics events about gift animation playback. Those three share one
 * pattern. Each builds a description, a detail string formatted with Locale.ENGLISH that ends in a
 * time from MillisDateFormatter, and an event name picked from its flags. Each then sends them
 * through TorririxStatReporter.reportToSaSdkForQa with AppContextHolder.context under the fixed
 * category "gift_anim_play".
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object AppUtils {

    /**
     * Hashes each signing certificate separately, because md.digest() resets the digest and no
     * bytes carry over to the next signature. Each 20-byte SHA-1 becomes 28 Base64 characters, and
     * Base64.DEFAULT also ends each encoding with a line break, so every part keeps that break
     * before its colon.
     */
    @JvmStatic
    fun getAppSignatureSha1(ctx: Context): String {
        //GET SHA1
        val pkgInfo: PackageInfo
        var sign = ""
        try {
            pkgInfo =
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signs: Array<Signature>? = pkgInfo.signatures

            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (sig in signs!!) {
                md.update(sig.toByteArray())
                sign = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                sb.append(sign).append(":")
            }
            // Removes the colon added after the last part; the check keeps setLength from getting
            // -1 when there were no signatures.
            if (sb.isNotEmpty()) {
                sb.setLength(sb.length - 1)
            }
            sign = sb.toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: NoSuchAlgorithmException) {
        }
        // Both caught failures happen before the loop, at getPackageInfo or getInstance, so on
        // them the result stays at its initial empty value.
        return sign
    }

    /**
     * Picks one of three events in a fixed order. A failed play reports download_gift whatever the
     * showing flags are, and only a successful play looks at isAShowing. isBShowing and the list
     * sizes go only into the detail text. For example, a success with A not showing reports
     * load_gift.
     */
    @JvmStatic
    fun logGiftLoad(
        message: GiftMessage,
        isPlaySuccess: Boolean,
        isAShowing: Boolean,
        isBShowing: Boolean,
        listSizeA: Int,
        listSizeB: Int,
    ) {
        val giftDesc = "${message.getGiftId()}(${message.getGiftName()})"
        val giftMessageBean = message.giftMessageBean
        // A missing bean is written as the literal text null, so the detail still formats.
        val giftInfo: String = if (giftMessageBean == null) "null" else giftMessageBean.giftLog
        val detail = String.format(
            Locale.ENGLISH,
            "1.%s,isAShowing:%s,isBShowing:%s,%d,%d. %s time:%s",
            isPlaySuccess,
            isAShowing,
            isBShowing,
            listSizeA,
            listSizeB,
            giftInfo,
            MillisDateFormatter.format("")
        )
        // Maps gift type 1 to 4 onto a size label sent as the last report argument; any other
        // value, including 0, gives unknown.
        val giftName = when (message.getGiftype()) {
            1 -> "small"
            2 -> "medium"
            3 -> "large"
            4 -> "crystalAnim"
            else -> "unknown"
        }

        if (!isPlaySuccess) {
            // 下载阶段
            TorririxStatReporter.reportToSaSdkForQa(AppContextHolder.context, "gift_anim_play", "download_gift", giftDesc, detail, giftName)
        } else if (isAShowing) {
            // 进队列阶段
            TorririxStatReporter.reportToSaSdkForQa(AppContextHolder.context, "gift_anim_play", "enqueue_gift", giftDesc, detail, giftName)
        } else {
            // 加载中
            TorririxStatReporter.reportToSaSdkForQa(AppContextHolder.context, "gift_anim_play", "load_gift", giftDesc, detail, giftName)
        }
    }

    /**
     * Unlike logGiftLoad it has a single outcome, start_load_gift; the flag and both indices only
     * appear in the detail, e.g. true,2,0 after its prefix.
     */
    @JvmStatic
    fun logGiftStartLoad(
        message: GiftMessage,
        isActuallyLoad: Boolean,
        lastRoomGiftAnimHashCodeArrayIndex: Int,
        lastBBannerAnimViewCustomGiftMessageQueueIndex: Int,
    ) {
        val giftDesc = "${message.getGiftId()}(${message.getGiftName()})(isBBanner:${message.isBBanner})"
        val giftMessageBean = message.giftMessageBean
        val giftInfo: String = if (giftMessageBean == null) "null" else giftMessageBean.giftLog
        val detail = String.format(
            Locale.ENGLISH,
            "3.1.%s,%d,%d. %s time:%s",
            isActuallyLoad,
            lastRoomGiftAnimHashCodeArrayIndex,
            lastBBannerAnimViewCustomGiftMessageQueueIndex,
            giftInfo,
            MillisDateFormatter.format("")
        )
        // Same type-to-label mapping as in logGiftLoad.
        val giftName = when (message.getGiftype()) {
            1 -> "small"
            2 -> "medium"
            3 -> "large"
            4 -> "crystalAnim"
            else -> "unknown"
        }
        TorririxStatReporter.reportToSaSdkForQa(AppContextHolder.context, "gift_anim_play", "start_load_gift", giftDesc, detail, giftName)
    }

    /**
     * isBackground alone picks both the event name and the description label, while isInFront is
     * only written into the detail, so the two flags are not checked against each other. No gift
     * is involved here, so the name argument is empty.
     */
    @JvmStatic
    fun logAnimPlay(index: Int, totalCount: Int, isBackground: Boolean, isInFront: Boolean) {
        val apptRaceType = if (isBackground) "app backgroud" else "app front"
        val detail = String.format(
            Locale.ENGLISH,
            "4.%s,%d,%d. time:%s",
            isInFront,
            index,
            totalCount,
            MillisDateFormatter.format("")
        )
        if (isBackground) {
            TorririxStatReporter.reportToSaSdkForQa(
                AppContextHolder.context,
                "gift_anim_play",
                "app_back",
                apptRaceType,
                detail,
                ""
            )
        } else {
            TorririxStatReporter.reportToSaSdkForQa(
                AppContextHolder.context,
                "gift_anim_play",
                "app_front",
                apptRaceType,
                detail,
                ""
            )
        }
    }
}
