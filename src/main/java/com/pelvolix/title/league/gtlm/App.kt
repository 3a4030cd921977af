/*
 * Stores the Application in onCreate so that App.context() returns its application Context;
 * calling it before onCreate throws.
 */
package com.pelvolix.title.league.gtlm

import android.app.Application
import android.content.Context

// 应用入口，持有全局 Context
class App : Application() {
    companion object {
        @Volatile
        private lateinit var instance: Application
        fun context(): Context = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
