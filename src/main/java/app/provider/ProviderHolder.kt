/*
 * Exposes the instance kept by YouMeManager's holder through one Java-static method.
 */
package app.provider

import app.socket.YouMeManager

object ProviderHolder{

    @JvmStatic
    fun getProvider(): YouMeManager{
        return YouMeManager.InstanceHolder.instance
    }
}
