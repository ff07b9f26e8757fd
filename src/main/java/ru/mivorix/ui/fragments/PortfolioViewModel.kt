/*
 * Exposes the accounts from CoreDatabase's DAO query as LiveData for PortfolioFragment to observe.
 */
package ru.mivorix.ui.fragments

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import ru.mivorix.App
import ru.mivorix.base.data.core.Account
import ru.mivorix.base.data.core.CoreDatabase

class PortfolioViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    var allAccounts: LiveData<List<Account>> =
        CoreDatabase.getDatabase(app).coreDao().getAllAccounts2()

}
