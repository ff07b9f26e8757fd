/*
 * Reads one snapshot of a chart table from the local database on an IO thread. It turns each row
 * into its string form and publishes the list through LiveData. The subscription is disposed when
 * the view model is cleared.
 */
package ru.mivorix.ui.fragments.orders

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.mivorix.App
import ru.mivorix.base.data.core.CoreDatabase

class DebugViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    private val _list = MutableLiveData<List<String>>()

    var list: LiveData<List<String>> = _list


    private val search = BehaviorSubject.create<String>()

    private var resultDisposable: Disposable

    init {
        // take(1) ends the stream after the first emission, so later database changes are not
        // reflected. postValue is needed because the callback runs off the main thread.
        resultDisposable = CoreDatabase.getDatabase(app)
            .appDao()
            .getAllChart3()
            .take(1)
            .subscribeOn(Schedulers.io())
            .subscribe { list ->
                val l = ArrayList<String>()
                for (c in list) {
                    l.add(c.toString())
                }
                _list.postValue(l)
            }
    }


    fun subscribeForList(search: String) {

    }

    private fun finit() {
        // Disposing stops a query still in flight, so nothing is posted after clearing.
        resultDisposable.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }


}
