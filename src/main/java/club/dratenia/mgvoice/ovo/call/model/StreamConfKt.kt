/*
 * Builds a StreamConf from an OvoEvent, turning null event fields into empty strings and taking
 * the user id from UserCenterManager. A build type of 0 always gets the release app id. Other
 * builds read the stored test-environment host: a host containing "test" selects the debug id, and
 * any other host selects the release id.
 */
@file:JvmName("StreamConfKt")

package club.dratenia.mgvoice.ovo.call.model

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ovo.OvoEvent
import app.common.fragment.BuildType
import app.common.fragment.AppConstants
import storage.KeyValueStore

//线上环境使用 RELEASE_APP_ID
//本地调试选择测试环境时使用 DEBUG_APP_ID
private const val RELEASE_APP_ID = 1400620189
private const val DEBUG_APP_ID = 1400618682

fun OvoEvent.streamConf(): StreamConf {

    return StreamConf(
        roomId = roomId.orEmpty(),
        userId = UserCenterManager.getId(),
        userSig = userSig.orEmpty(),
        otherId = oppositeId().orEmpty(),
        streamId = streamId.orEmpty(),
        sdkAppId = if (BuildType.getBuildType() == 0) {
            RELEASE_APP_ID
        } else {
            val testEnv = KeyValueStore.getInstance("").getString("key_test_environment",
                AppConstants.Hosts.DEFAULT_HOST)!!
            // The match is a plain substring check, so any host with "test" anywhere in it picks
            // the debug id.
            if (testEnv.contains("test")) {
                DEBUG_APP_ID
            } else {
                RELEASE_APP_ID
            }
        }
    )
}
