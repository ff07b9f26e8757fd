/*
 * Builds each screen's view model for ViewModelProvider, passing the App and an untyped data
 * argument to the constructor. create checks the requested class against each known view model in
 * turn and returns the first match, so the order of the checks decides the result when classes are
 * related. Only MainViewModel ignores data; it gets a fresh LoginRepository instead. BidsViewModel
 * is the one cached case: its instances live in the App's modelsMap, keyed by class name plus
 * data. Any unlisted class throws IllegalArgumentException.
 */
package ru.mivorix.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.mivorix.App
import ru.mivorix.data.LoginDataSource
import ru.mivorix.data.LoginRepository
import ru.mivorix.ui.fragments.AddInstrumentViewModel
import ru.mivorix.ui.fragments.BidsViewModel
import ru.mivorix.ui.fragments.ChartViewModel
import ru.mivorix.ui.fragments.DealsViewModel
import ru.mivorix.ui.fragments.FullInstrumentViewModel
import ru.mivorix.ui.fragments.FullPortfolioViewModel
import ru.mivorix.ui.fragments.InstrumentInfoViewModel
import ru.mivorix.ui.fragments.InstrumentViewModel
import ru.mivorix.ui.fragments.MemberPosViewModel
import ru.mivorix.ui.fragments.PortfolioViewModel
import ru.mivorix.ui.fragments.RequestViewModel
import ru.mivorix.ui.fragments.addinstrument.AddInstrumentViewModel2
import ru.mivorix.ui.fragments.orders.DebugViewModel
import ru.mivorix.ui.fragments.orders.FullOrdersViewModel
import ru.mivorix.ui.fragments.orders.OrderViewViewModel
import ru.mivorix.ui.fragments.orders.OrdersViewModel
import ru.mivorix.ui.fragments.orders.StopOrderViewViewModel
import ru.mivorix.ui.fragments.orders.StopOrdersViewModel
import ru.mivorix.ui.fragments.recovery.RecoveryFullViewModel
import ru.mivorix.ui.fragments.recovery.RecoveryPhoneViewModel
import ru.mivorix.ui.fragments.settings.AuthViewModel
import ru.mivorix.ui.fragments.settings.ChangePasswordViewModel
import ru.mivorix.ui.fragments.settings.FeedbackViewModel
import ru.mivorix.ui.fragments.settings.MainSettingsViewModel
import ru.mivorix.ui.fragments.settings.NotificationViewModel
import ru.mivorix.ui.fragments.settings.SettingsViewModel
import ru.mivorix.ui.fragments.stockprice.StockPriceViewModel
import ru.mivorix.ui.main.MainViewModel

/**
 * data must be whatever the requested view model expects; for BidsViewModel it must be a String,
 * or the cast throws ClassCastException.
 */
class MainViewModelFactory(val application: App, val data: Any) : ViewModelProvider.AndroidViewModelFactory(
    application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is MainViewModel or one of its supertypes, so
        // requesting ViewModel::class.java itself would return a MainViewModel from this first
        // branch.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            // A new LoginRepository and LoginDataSource are made on each call, so MainViewModel
            // instances built here never share them.
            return MainViewModel(LoginRepository(LoginDataSource()), application) as T
        }
        if (modelClass.isAssignableFrom(StockPriceViewModel::class.java)) {
            return StockPriceViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(ChartViewModel::class.java)) {
            return ChartViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(BidsViewModel::class.java)) {
            // Example: data "A1" gives the key "BidsViewModelA1", so each distinct data string
            // maps to its own cached model.
            val key = modelClass.simpleName + (data as String)
            if (application.modelsMap.containsKey(key)) {
                // The cached instance is returned as it is, so the same model serves every request
                // for the same key.
                return application.modelsMap[key] as T
            } else {
                // With 0 or 1 entries the map just grows. With 2 or more, finishAllModels runs
                // before the new model is added; for example, with keys for "A" and "B" cached,
                // asking for "C" calls it first.
                if (application.modelsMap.size>1){
                    application.finishAllModels()
                }
                val model = BidsViewModel(application, data)
                // Stored before returning so the next request with the same data hits the cached
                // branch above.
                application.modelsMap[key] = model
                return model as T
            }
        }
        // From here on, each branch builds a new instance on every call; any reuse comes from
        // ViewModelProvider's own store, not from this factory.
        if (modelClass.isAssignableFrom(InstrumentViewModel::class.java)) {
            return InstrumentViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(AddInstrumentViewModel::class.java)) {
            return AddInstrumentViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(AddInstrumentViewModel2::class.java)) {
            return AddInstrumentViewModel2(application, data) as T
        }
        if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            return SettingsViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            return NotificationViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            return AuthViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(FeedbackViewModel::class.java)) {
            return FeedbackViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(RequestViewModel::class.java)) {
            return RequestViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(FullInstrumentViewModel::class.java)) {
            return FullInstrumentViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(FullOrdersViewModel::class.java)) {
            return FullOrdersViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(OrdersViewModel::class.java)) {
            return OrdersViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(StopOrdersViewModel::class.java)) {
            return StopOrdersViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(DealsViewModel::class.java)) {
            return DealsViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(FullPortfolioViewModel::class.java)) {
            return FullPortfolioViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(MemberPosViewModel::class.java)) {
            return MemberPosViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(OrderViewViewModel::class.java)) {
            return OrderViewViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(StopOrderViewViewModel::class.java)) {
            return StopOrderViewViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(RecoveryPhoneViewModel::class.java)) {
            return RecoveryPhoneViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(RecoveryFullViewModel::class.java)) {
            return RecoveryFullViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(ChangePasswordViewModel::class.java)) {
            return ChangePasswordViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(InstrumentInfoViewModel::class.java)) {
            return InstrumentInfoViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(PortfolioViewModel::class.java)) {
            return PortfolioViewModel(application, data) as T
        }
        if (modelClass.isAssignableFrom(DebugViewModel::class.java)) {
            return DebugViewModel(application, data) as T
        }
        // The else belongs only to this last check. Reaching it means no branch matched, and the
        // exception tells the caller the class is unsupported.
        if (modelClass.isAssignableFrom(MainSettingsViewModel::class.java)) {
            return MainSettingsViewModel(application, data) as T
        }
        else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
