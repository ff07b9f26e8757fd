/*
 * Declares the reactive channels that parts of the app use to exchange commands and results, and
 * leaves only login to subclasses. BehaviorSubjects (login info and result, selected securities,
 * update interval) replay their latest value to each new subscriber, so a late subscriber still
 * sees the current state. PublishSubjects carry one-off commands and events, which reach only the
 * subscribers present when they are emitted. The subjects are created with each instance, so
 * everyone subscribed to one NetworkApi shares the same channels.
 */
package ru.mivorix.api

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.mivorix.api.socket.ChangePasswordInfo
import ru.mivorix.api.socket.ChangePasswordResult
import ru.mivorix.base.data.ui.OrderInfo
import ru.mivorix.base.data.ui.Request
import ru.mivorix.core.SessionStartupInfo
import ru.mivorix.ui.login.LoginResult

abstract class NetworkApi() {

    val loginInfo = BehaviorSubject.create<SessionStartupInfo>()

    val loginResult = BehaviorSubject.create<LoginResult>()

    val selectSecurities = PublishSubject.create<List<String>>()
    val setSecurities = PublishSubject.create<List<String>>()
    val removeSecurities = PublishSubject.create<List<String>>()
    val removeAllSecurities = PublishSubject.create<Any>()
    val selectedSecurities = BehaviorSubject.create<List<String>>()
    val selectSecuritiesFromPortfolio = PublishSubject.create<Any>()

    val selectInstrumentForBids = PublishSubject.create<String>()
    val unsetInstrumentForBids = PublishSubject.create<String>()

    val selectInstrumentForChart = PublishSubject.create<String>()
    val unsetInstrumentForChart = PublishSubject.create<String>()

    val addRequest = PublishSubject.create<Request>()
    val withdrawOrder = PublishSubject.create<OrderInfo>()
    val logout = PublishSubject.create<Any>()

    val updateInterval = BehaviorSubject.create<Long>()

    val changePassword = PublishSubject.create<ChangePasswordInfo>()
    val passwordChanged = PublishSubject.create<ChangePasswordResult>()

    abstract fun login( sessionStartupInfo: SessionStartupInfo)
}
