/*
 * Holds the selected pager tab as an observable int for data binding, starting at 0.
 */
package ru.mivorix.ui.fragments.orders

import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import ru.mivorix.App

class FullOrdersViewModel(val app: App, val data: Any) : AndroidViewModel(app) {
    val tab: ObservableInt = ObservableInt(0)
}
