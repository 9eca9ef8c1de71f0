package app.provider

import app.socket.YouMeManager2

object ProviderHolder{

    /**
     * JvmStatic lets Java callers use ProviderHolder.getProvider() without going through INSTANCE.
     */
    @JvmStatic
    fun getProvider(): YouMeManager2{
        return YouMeManager2.InstanceHolder.instance
    }
}
