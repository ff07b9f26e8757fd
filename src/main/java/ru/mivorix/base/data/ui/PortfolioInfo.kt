/*
 * Bindable wrapper that turns an assigned Portfolio into a formatted balance and memberId, each
 * notifying only on real change.
 */
package ru.mivorix.base.data.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import ru.mivorix.BR
import ru.mivorix.base.data.Portfolio

class PortfolioInfo : BaseObservable() {
    @get:Bindable
    var balance = ""
        set(value) { if (value != field) { field = value; notifyPropertyChanged(BR.balance) } }

    var portfolio: Portfolio? = null
        set(value) {
            field = value
            // Assigning null keeps the previous balance and memberId.
            if (value != null) {
                // Uses default-locale grouping and two decimals; for example, 1234567.891 becomes
                // 1,234,567.89 in an English locale.
                balance = "%,.2f".format(value.equityEstimation)
                memberId = portfolio!!.memberId
            }
        }

    @get:Bindable
    var memberId = ""
        set(value) { if (value != field) { field = value; notifyPropertyChanged(BR.memberId) } }
}
