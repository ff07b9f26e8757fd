/*
 * Holds the state of the portfolio screen: the DAO's portfolio LiveData, a tab index that the
 * fragment writes, and a PortfolioInfo that the fragment fills. In init it subscribes on the io
 * scheduler to member positions, looks up their instruments by secCode, and publishes the keys of
 * instruments whose position is not zero. postValue is used because these emissions arrive on a
 * background thread. onCleared disposes this subscription, and selectFromPortfolio passes key
 * lists on to networkApi.selectSecurities.
 */
package ru.mivorix.ui.fragments

import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.mivorix.App
import ru.mivorix.base.data.Portfolio
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.ui.PortfolioInfo

class FullPortfolioViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    val portfolio: LiveData<List<Portfolio>> = CoreDatabase.getDatabase(app).appDao().getAllPortfolio2()
    /**
     * Starts at 0 and is then kept in step with the pager by the fragment.
     */
    val tab: ObservableInt = ObservableInt(0)
    val portfolioUI = PortfolioInfo()

    private val memberPositionsDisposable: Disposable

    private val _portfolioCodes = MutableLiveData<List<String>>()
    val portfolioCodes: LiveData<List<String>> = _portfolioCodes


    init {

        // Keys of instruments with a non-zero current position
        memberPositionsDisposable =
                CoreDatabase.getDatabase(app).appDao().getAllMemberPositionsFL()
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // flatMap merges the instrument streams, so every positions emission starts a
                    // new lookup by its secCode values.
                    CoreDatabase.getDatabase(app).appDao().getInstrumentsFromMP(it.map { it.secCode })
                }
                .map { instruments ->
                    instruments.map { item ->
                        if(
                                item.getMpCurrentPos() > 1.0E-6 ||
                                item.getMpCurrentPos() < -1.0E-6
                        ) item.instrument!!.key else ""
                    }
                }
                .distinctUntilChanged()
                .subscribe() {
                    // distinctUntilChanged runs before this filter, so it compares lists that
                    // still hold blanks. For example, a position of 0.0000005 lies inside ±1.0E-6,
                    // becomes "" and is dropped here.
                    _portfolioCodes.postValue(it.filter { it.isNotEmpty() })
                }

    }


    fun selectFromPortfolio(list: List<String>){
        app.networkApi.selectSecurities.onNext(list)
    }

    override fun onCleared() {
        // Stops the database subscription so nothing is posted after the view model is cleared.
        memberPositionsDisposable.dispose()
        super.onCleared()
    }

}
