/*
 * Holds one shared instance of each RxJava scheduler used, with mainThread running work on the
 * Android UI thread.
 */
package ru.mivorix.api

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AppSchedulers {
    val single: Scheduler = Schedulers.single()
    val io: Scheduler = Schedulers.io()
    val computation: Scheduler = Schedulers.computation()
    val mainThread: Scheduler = AndroidSchedulers.mainThread()
}
