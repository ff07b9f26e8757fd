/*
 * Holds the app database's portfolio list as LiveData, built once when the ViewModel is created,
 * for the settings screen's toolbar title.
 */
package ru.mivorix.ui.fragments.settings

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import ru.mivorix.App
import ru.mivorix.base.data.Portfolio
import ru.mivorix.base.data.core.CoreDatabase

class MainSettingsViewModel (val app: App, val data: Any): AndroidViewModel(app) {

    val portfolio: LiveData<List<Portfolio>> = CoreDatabase
        .getDatabase(app)
        .appDao()
        .getAllPortfolio2()
}
