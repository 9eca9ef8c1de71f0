/*
 * Acts as a Dagger factory for h_2. Each get() asks both stored providers for their current
 * values. It returns a new h_2 with a set to 1, c set to an empty list, and b and d taken from the
 * providers. Nothing is cached between calls.
 */
package room.message

import android.content.SharedPreferences
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import com.snapchat.kit.sdk.core.config.a_2
import com.snapchat.kit.sdk.core.config.h_2
import javax.inject.Provider
import dagger.internal.Factory

class ConfigProvider private constructor(
  val configProvider: Any, val preferencesProvider: Any
) : Factory<h_2?> {

  constructor(message: BaseRoomMessage, index: Int, list: List<*>) : this(message as Any, list as Any)

  constructor(configProvider: Provider<*>, preferencesProvider: Provider<*>) :
    this(configProvider as Any, preferencesProvider as Any)

  override fun get(): h_2 {
    // A null from either provider passes through into the new instance as null.
    val config = (this@ConfigProvider.configProvider as Provider<*>).get() as a_2?
    val preferences = (this@ConfigProvider.preferencesProvider as Provider<*>).get() as SharedPreferences?
    return h_2().apply {
      a = 1
      c = ArrayList()
      b = config
      d = preferences
    }
  }
}
