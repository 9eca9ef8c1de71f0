package club.dratenia.mgvoice.core.startup

import android.app.Application
import android.content.Context

import crash.CrashReporter

import result.ResultHandler

import androidx.startup.Initializer

import com.alibaba.android.arouter.launcher.ARouter
import routing.ArouterReset


import okhttp3.OkHttpClient

import logging.LogInitializer

import loader.ImageLoader

import network.NetworkConfig

class CoreInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val app = context as Application
        try {
            ARouter.init(app)
        } catch (e: Exception) {
            // 初始化失败时重置后重试
            synchronized(ARouter::class.java) {
                ArouterReset.reset()
            }
            ARouter.init(app)
        }

        try {
            val clientBuilder = OkHttpClient.Builder()
            val networkConfig = NetworkConfig.Builder()
            networkConfig.clientBuilder = clientBuilder

            val builder = ImageLoader.Builder(app)
            builder.resultHandler = ResultHandler()
            builder.crashReporter = CrashReporter()
            builder.networkConfig = networkConfig
            ImageLoader.init(builder.build())

            LogInitializer.init()

        } catch (e: Exception) {
            // 初始化失败时忽略
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
