/*
 * Keeps the state of one order form in a single Request object, filled both from database streams
 * and from user edits. The constructor takes a Triple of optional instrument, bid and order. It
 * subscribes to instrument lookups fed through a subject, to the first account, to the SUR member
 * position that sets the maximum sum, and to the limits for the starting instrument. A newly
 * chosen instrument is prefilled from the bid or order info, while a repeat of the same instrument
 * only refreshes its prices. The edit handlers recompute sum from count or count from sum with
 * getSum and getCount, then refresh request.valid, and onCleared disposes all four subscriptions.
 */
package ru.mivorix.ui.fragments

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import kotlin.Triple
import ru.mivorix.App
import ru.mivorix.Transforms
import ru.mivorix.base.data.core.Account
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.InstrumentFull2
import ru.mivorix.base.data.ui.BidInfo
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.OrderInfo
import ru.mivorix.base.data.ui.Request

/**
 * The constructor casts data to Triple, so any other type throws ClassCastException when the view
 * model is created.
 */
class RequestViewModel(val app: App, val data: Any) : AndroidViewModel(app) {

    val request = Request()

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count

    /**
     * Receives instruments from init and from setInstrumentInfo and turns each one into a database
     * lookup by code.
     */
    private val selectedInstrument = PublishSubject.create<InstrumentInfo>()
    private var selectInstrument: Disposable
    private var selectAccount: Disposable
    private var selectMemberPosition: Disposable
    private var selectLimits: Disposable

    /**
     * Makes sure request.price is seeded only once, whether from bid info, order info or the first
     * positive market price.
     */
    private var initPriceSet = false

    private var bidInfo: BidInfo? = null
    private var orderInfo: OrderInfo? = null

    init {
        (data as Triple<InstrumentInfo?, BidInfo?, OrderInfo?>)
        this.bidInfo = data.second
        this.orderInfo = data.third

        // Получение инструмента
        selectInstrument = selectedInstrument.toFlowable(BackpressureStrategy.LATEST)
            .flatMap { secCode ->
                CoreDatabase.getDatabase(app)
                    .appDao().getInstrumentByKey(secCode.code)
            }
            .subscribe(
                { if (it.isNotEmpty()) onInstrument(it[0]) },
                { }
            )
        // This emission comes after the subscription above because a PublishSubject does not
        // replay, so an earlier onNext would lose the starting instrument.
        if (data is Triple<*, *, *>)
            if (data.first != null)
                selectedInstrument.onNext((data.first as InstrumentInfo))

        // Получение аккаунта
        selectAccount = CoreDatabase.getDatabase(app).coreDao().getAllAccounts3().subscribe { if (it.isNotEmpty()) onAccount(it[0]) }

        // Получение позиции входа
        selectMemberPosition = CoreDatabase.getDatabase(app).appDao().getAllMemberPositionsFL()
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the first position with currency code SUR counts: its currentPos becomes
                // maxSum.
                for (item in it) {
                    if (item.currCode == "SUR") {
                        request.maxSum = item.currentPos
                        // The positive-price check avoids dividing by zero, which would give
                        // Infinity and then Int.MAX_VALUE after toInt. For example, maxSum 5000 at
                        // price 100 with lotSize 10 gives maxCount 5.
                        if (
                            (request.useMarketPrice && request.marketPrice > 0.0) ||
                            (!request.useMarketPrice && request.editPrice > 0.0)
                        ) {
                            request.maxCount =
                                if (request.useMarketPrice) {
                                    getCount(request, request.marketPrice, request.maxSum)
                                } else {
                                    getCount(request, request.editPrice, request.maxSum)
                                }.toInt() // get count by sum
                        }
                        break
                    }
                }
            }

        // Получение лимитов входа
        selectLimits = CoreDatabase.getDatabase(app).appDao()
            .getAllLimits2(mutableListOf<String>().also {
                // Limits are queried only for the starting instrument's secCode, or with an empty
                // list when none was passed; instruments set later are not included.
                if ((data as Triple<*, *, *>).first != null)
                    it.add((data.first as InstrumentInfo).secCode)
            })
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the first row is used, and an empty result leaves the limits unchanged.
                if (it.isNotEmpty()) {
                    request.limitBuy = it[0].limitBuy
                    request.limitSell = it[0].limitSell
                }
            }
    }

    /**
     * Besides the local lookup, sends a one-element key list to networkApi.selectSecurities.
     */
    fun setInstrumentInfo(instrumentInfo: InstrumentInfo) {
        selectedInstrument.onNext(instrumentInfo)
        app.networkApi.selectSecurities.onNext(mutableListOf<String>().also {
            it.add(Transforms.instrumentInfoToKey(instrumentInfo))
        })
    }

    private fun onInstrument(el: InstrumentFull2) {
        Log.d("AAA", "in onInstrument ->>>>>>>>>>>>>>>>>>>>> ")
        // A new instrument means none is set yet or the code differs; the `!!` calls throw if an
        // instrument entry is null.
        if (request.instrumentFull == null || request.instrumentFull!!.instrument!!.code != el.instrument!!.code) {
            // Если инструмент не выбран или выбран новый
            request.instrumentFull = el
            // The bond flag switches getSum and getCount to the nominal-percent formula; it is
            // true when the board code appears in the list at index 2 of the supported boards.
            request.bond =
                (app.getSupportedBoardsByTypes()[2] as List<String>).indexOf(el.instrument!!.boardCode) != -1


            // maxCount is first set to the bid count and then overwritten with the count that
            // maxSum affords at the current price.
            bidInfo?.let {
                request.buy = it.buy
                request.count = it.count
                request.editPrice = it.price
                request.maxCount = it.count
                request.sum = if (request.useMarketPrice) {
                    getSum(request, request.marketPrice, request.count)
                } else {
                    getSum(request, request.editPrice, request.count)
                }
                request.maxCount = if (request.useMarketPrice) {
                    getCount(request, request.marketPrice, request.maxSum)
                } else {
                    getCount(request, request.editPrice, request.maxSum)
                }.toInt()
                request.valid = request.checkIsValid()

                if (!initPriceSet) {
                    initPriceSet = true
                    request.price = request.editPrice
                }
            }

            orderInfo?.let {
                request.buy = it.buy
                request.orderNo = it.orderNo
                // oldCount keeps the order's original count, while count becomes the editable
                // value.
                request.oldCount = it.orderCount
                request.count = it.orderCount.toInt()
                request.editPrice = it.price
                request.sum = getSum(request, it.price, request.count)
                request.maxCount = getCount(request, it.price, request.maxSum).toInt()

                if (!initPriceSet) {
                    initPriceSet = true
                    request.price = request.editPrice
                }

                // Stop fields are copied only for stop orders; more is true when the condition is
                // "G", ignoring case.
                if (it.isStop) {
                    request.stopDate = it.stopDate
                    request.stopPrice = it.stopPrice
                    request.more = it.condition.equals("G", true)
                    request.stopDate = it.stopDate
                }
                request.stop = it.isStop


                request.valid = request.checkIsValid()
            }
        } else {
            // если выбран тот же инструмент, тогда только обновляем цены
            if (!el.security.isNullOrEmpty()) {
                // Only positive values that differ replace the stored prices, so a zero in the
                // feed keeps the last known price.
                if (request.marketPrice != el.security!![0].last)
                    if (el.security!![0].last > 0.0)
                        request.marketPrice = el.security!![0].last

                if (request.offerPrice != el.security!![0].offer)
                    if (el.security!![0].offer > 0.0)
                        request.offerPrice = el.security!![0].offer

                if (request.demandPrice != el.security!![0].bid)
                    if (el.security!![0].bid > 0.0)
                        request.demandPrice = el.security!![0].bid

                // When no bid or order already seeded the price, the first positive last price
                // seeds price, editPrice and sum.
                if (!initPriceSet && request.marketPrice > 0.0) {
                    initPriceSet = true
                    request.price = request.marketPrice
                    request.editPrice = request.marketPrice
                    request.sum = getSum(request, request.marketPrice, request.count)
                }

                // In market mode the price follows each last price, and posting count prompts
                // observers to redraw.
                if (request.useMarketPrice && request.marketPrice > 0.0) {
                    request.price = request.marketPrice
                    _count.postValue(request.count)
                }
            }

        }
    }

    /**
     * Keeps the first account; later emissions never replace it.
     */
    private fun onAccount(el: Account) {
        if (request.account == null) request.account = el
    }

    private fun finit() {
        selectInstrument.dispose()
        selectAccount.dispose()
        selectMemberPosition.dispose()
        selectLimits.dispose()
    }

    fun getBidsForInstrument() {
        // Uses only the instrument passed at creation and returns quietly when there was none.
        val secCode = ((data as Triple<*, *, *>).first as InstrumentInfo?)?.code ?: return
        Log.d("AAA", "getBidsForInstrument: <$secCode>")
        app.networkApi.selectInstrumentForBids.onNext(secCode)
    }

    fun changeCount(s: String) {
        val countInt = s.toIntOrNull()
        // Text that is not a number sets count to 0 without posting it to the count LiveData.
        if (countInt == null) {
            request.count = 0
        } else {
            request.count = countInt
            _count.postValue(countInt)
        }
        request.valid = request.checkIsValid()
    }

    fun changeSum(s: String) {
        // A comma is accepted as the decimal separator, so "12,5" becomes 12.5.
        val sumDouble = s.replace(',', '.').toDoubleOrNull()

        // Записать пересчитанный счет из суммы
        if (sumDouble == null) { // Если сумма некорректна пишется 0
            request.sum = 0.0
            request.valid = request.checkIsValid(0)
        } else {
            val countCorrect =
                if (request.useMarketPrice) {
                    getCount(request, request.marketPrice, sumDouble)
                } else {
                    getCount(request, request.price, sumDouble)
                }.let { if (it.isInfinite()) 0.0 else it }.toInt() // get count by sum
            // A computed count of zero leaves the previous count in place, but validity is checked
            // against the computed value.
            if (countCorrect > 0) {
                request.count = countCorrect // if count more than zero write
            }
            request.valid = request.checkIsValid(countCorrect)
        }
    }

    fun calculateSumm() {
        if (request.useMarketPrice) {
            request.sum = getSum(request, request.marketPrice, request.count)
        } else {
            // An editPrice of zero means no price was typed, so price is used instead.
            if (request.editPrice == 0.0) {
                request.sum = getSum(request, request.price, request.count)
            } else {
                request.sum = getSum(request, request.editPrice, request.count)
            }
        }
        request.valid = request.checkIsValid()
    }

    fun changeStopPrice(s: String) {
        Log.d("AAA", "changeStopPrice - $s")
        val stopPriceJust = try {
            s.toDouble()
        } catch (e: NumberFormatException) {
            Log.d("AAA", "changeStopPrice - null")
            null
        }

        if (stopPriceJust == null) {
            request.editStopPrice = 0.0
        } else {
            request.editStopPrice = stopPriceJust
        }

        request.valid = request.checkIsValid()
    }

    fun changeMarketPrice(value: Boolean) {
        request.useMarketPrice = value

        // Если используется рыночная цена, записать в цену 0
        if (value) {
            request.price = 0.0
        } else {
            // если нет записать в цену указанную в поле ввода прайс
            request.price = request.editPrice
        }

        request.sum =
            getSum(request, request.marketPrice, request.count) // записать сумму полученную из marketPrice


        request.valid = request.checkIsValid()
    }

    fun setDemandPrice() {
        // Does nothing until a positive bid price has arrived; setOfferPrice works the same way
        // with the offer price.
        if (request.demandPrice > 0.0) {
            request.editPrice = request.demandPrice
            request.price = request.demandPrice
            request.sum = getSum(request, request.price, request.count)
            request.valid = request.checkIsValid()
        }
    }

    fun setOfferPrice() {
        if (request.offerPrice > 0.0) {
            request.editPrice = request.offerPrice
            request.price = request.offerPrice
            request.sum = getSum(request, request.price, request.count)
            request.valid = request.checkIsValid()
        }
    }

    fun setEditPrice(value: String) {
        Log.d("AAA", "request edit price = " + value)
        val priceDouble = value.toDoubleOrNull()
        // A bad or non-positive price zeroes the sum but leaves editPrice at its last valid value.
        if (priceDouble == null || !(priceDouble > 0.0)) { // if wrong price
            request.sum = 0.0
            Log.d("AAA", "request here 400")
        } else { // if  correct price
            Log.d("AAA", "request here 300 " + priceDouble)
            request.editPrice = priceDouble
            request.sum = getSum(request, request.editPrice, request.count)
        }
        request.valid = request.checkIsValid()
    }

    fun clickBuy() {
        request.buy = true
    }


    fun clickSell() {
        request.buy = false
    }

    fun setDate(year: Int, month: Int, day: Int) {
        // Reuses the existing stop date when there is one and sets the time to midnight; month is
        // zero-based as Calendar expects.
        val temp = request.stopDateAsDate ?: Calendar.getInstance() as Calendar
        temp.set(year, month, day, 0, 0, 0)
        request.stopDateAsDate = temp
    }

    /**
     * For bonds, price is a percent of nominal plus nkd per unit. For example, nominal 1000, price
     * 98.5, nkd 12, count 2 and lotSize 1 give (985 + 12) × 2 = 1994. Otherwise lotSize 10, price
     * 50 and count 3 give 1500.
     */
    fun getSum(request: Request, price: Double, count: Int): Double {
        return if (request.bond) (request.nominal * price / 100.0 + request.nkd) * count * request.lotSize
        else request.lotSize * (price * count)
    }

    /**
     * Inverse of getSum; it can return a fraction, Infinity or NaN when the divisor is zero, and
     * callers truncate the result with toInt.
     */
    fun getCount(request: Request, price: Double, sum: Double): Double {
        return if (request.bond) sum / ((request.nominal * price / 100.0 + request.nkd) * request.lotSize)
        else sum / (price * request.lotSize)
    }

    fun sendRequest() {
        // An invalid request is dropped without any feedback.
        if (request.checkIsValid()) {
            // Отправить в сервис
            app.networkApi.addRequest.onNext(request)
        }
    }

    /**
     * The count is derived from the sum and then the sum from the truncated count, so the sum
     * snaps down to whole lots.
     */
    fun toLots(sum: String) {
        Log.d("AAA", "toLots: $sum")
        changeSum(sum)
        calculateSumm()
    }

    override fun onCleared() {
        super.onCleared()
        finit()
    }
}
