/*
 * Maps order, stop-order and instrument wrappers to the UI models OrderInfo and InstrumentInfo, to
 * string keys, and to action command strings. The overloads for OrderFull/OrderFull3 and
 * StopOrderFull/StopOrderFull3 copy the same fields. Nested parts are dereferenced with !!, so a
 * null order, stopOrder or instrument list throws NullPointerException, and an empty instrument
 * list throws IndexOutOfBoundsException. getOrderChar and getOrderText supply the marker character
 * and command suffix that the mappers and orderActionToString share.
 */
package ru.mivorix

import ru.mivorix.base.data.Order
import ru.mivorix.base.data.StopOrder
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.base.data.core.InstrumentFull
import ru.mivorix.base.data.core.InstrumentFull3
import ru.mivorix.base.data.core.OrderFull
import ru.mivorix.base.data.core.OrderFull2
import ru.mivorix.base.data.core.OrderFull3
import ru.mivorix.base.data.core.StopOrderFull
import ru.mivorix.base.data.core.StopOrderFull2
import ru.mivorix.base.data.core.StopOrderFull3
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.base.data.ui.OrderInfo
import ru.mivorix.base.data.ui.enums.OrderAction

object Transforms {

    /**
     * Keeps order and size; an empty list gives an empty list.
     */
    fun instrumentsToKeys(instruments: List<Instrument>): List<String> {
        return instruments.map { instrumentToKey(it) }
    }

    fun instrumentToKey(instrument: Instrument): String{
        return instrument.key
    }
    fun instrumentFullToKey(instrument: InstrumentFull): String{
        return instrument.key
    }
    /**
     * Throws if the wrapped instrumentFull is null.
     */
    fun instrumentFull3ToKey(instrument3: InstrumentFull3): String{
        return instrument3.instrumentFull!!.key
    }
    /**
     * Reads code, which the InstrumentInfo mappers below fill from the instrument key, so both
     * paths give the same key for one instrument.
     */
    fun instrumentInfoToKey(instrumentInfo: InstrumentInfo): String{
        return instrumentInfo.code
    }
    fun orderFullToOrderInfo(orderFull: OrderFull): OrderInfo{
        return OrderInfo().apply {
            pk  = orderFull.order!!.pk
            // Case-insensitive match: "B" or "b" gives true; any other value, such as "S", gives
            // false.
            buy = orderFull.order!!.buysell.equals("B",true)
            orderNo = orderFull.order!!.orderNo
            orderCount = orderFull.order!!.quantity
            orderChar = getOrderChar(false)
            // The price comes from a helper on the wrapper rather than a field of the order.
            price = orderFull.getOrderPriceAsDouble()
            isStop = false
        }
    }

    fun orderFullToOrderInfo(orderFull: OrderFull3): OrderInfo{
        return OrderInfo().apply {
            pk  = orderFull.order!!.pk
            buy = orderFull.order!!.buysell.equals("B",true)
            orderNo = orderFull.order!!.orderNo
            orderCount = orderFull.order!!.quantity
            orderChar = getOrderChar(false)
            price = orderFull.getOrderPriceAsDouble()
            isStop = false
        }
    }

    fun stopOrderFullToOrderInfo(stopOrderFull: StopOrderFull): OrderInfo{
        return OrderInfo().apply {
            pk  = stopOrderFull.stopOrder!!.pk
            buy = stopOrderFull.stopOrder!!.buySell.equals("B",true)
            orderNo = stopOrderFull.stopOrder!!.orderNo
            // Unlike regular orders, the count comes from a wrapper helper rather than a quantity
            // field.
            orderCount = stopOrderFull.getOrderCountAsLong()
            orderChar = getOrderChar(true)
            stopPrice = stopOrderFull.getStopPriceAsDouble()
            condition = stopOrderFull.stopOrder!!.condition
            price = stopOrderFull.getPriceAsDouble()
            stopDate = stopOrderFull.getStopDateNormal()
            isStop = true
        }
    }


    fun stopOrderFullToOrderInfo(stopOrderFull: StopOrderFull3): OrderInfo{
        return OrderInfo().apply {
            pk  = stopOrderFull.stopOrder!!.pk
            buy = stopOrderFull.stopOrder!!.buySell.equals("B",true)
            orderNo = stopOrderFull.stopOrder!!.orderNo
            orderCount = stopOrderFull.getOrderCountAsLong()
            orderChar = getOrderChar(true)
            stopPrice = stopOrderFull.getStopPriceAsDouble()
            condition = stopOrderFull.stopOrder!!.condition
            price = stopOrderFull.getPriceAsDouble()
            stopDate = stopOrderFull.getStopDateNormal()
            isStop = true
        }
    }

    fun orderFullToInstrumentInfo(orderFull: OrderFull): InstrumentInfo{
        return InstrumentInfo().apply {
            // Only the first instrument in the list is used, and the rest are ignored.
            code = orderFull.instrument!![0].key
            name = orderFull.instrument!![0].name
            boardCode = orderFull.instrument!![0].boardCode
            secCode = orderFull.instrument!![0].code
            // Both flags are fixed to false here and are not read from the instrument.
            coupon = false
            dividend = false
        }
    }

    fun orderFullToInstrumentInfo(orderFull: OrderFull3): InstrumentInfo{
        return InstrumentInfo().apply {
            code = orderFull.instrument!![0].key
            name = orderFull.instrument!![0].name
            boardCode = orderFull.instrument!![0].boardCode
            secCode = orderFull.instrument!![0].code
            coupon = false
            dividend = false
        }
    }

    fun stopOrderFullToInstrumentInfo(stopOrderFull: StopOrderFull): InstrumentInfo{
        return InstrumentInfo().apply {
            code = stopOrderFull.instrument!![0].key
            name = stopOrderFull.instrument!![0].name
            boardCode = stopOrderFull.instrument!![0].boardCode
            secCode = stopOrderFull.instrument!![0].code
            coupon = false
            dividend = false
        }
    }

    fun stopOrderFullToInstrumentInfo(stopOrderFull: StopOrderFull3): InstrumentInfo{
        return InstrumentInfo().apply {
            code = stopOrderFull.instrument!![0].key
            name = stopOrderFull.instrument!![0].name
            boardCode = stopOrderFull.instrument!![0].boardCode
            secCode = stopOrderFull.instrument!![0].code
            coupon = false
            dividend = false
        }
    }

    /**
     * SET with isStop false gives "ORDER"; CHANGE with isStop true gives "CHANGE_STOP_ORDER";
     * WITHDRAW with isStop false gives "WD_ORDER_BY_NUMBER"; any other action gives "".
     */
    fun orderActionToString(orderAction: OrderAction, isStop: Boolean):String{
        return when(orderAction){
            OrderAction.SET -> getOrderText(isStop)
            OrderAction.CHANGE ->  "CHANGE_"+ getOrderText(isStop)
            OrderAction.WITHDRAW -> if(! isStop) "WD_ORDER_BY_NUMBER" else "WD_STOP_ORDER"
            else -> {""}
        }
    }

    /**
     * The stop-order mappers pass true, giving 's'; the regular-order mappers pass false, giving
     * 'o'.
     */
    fun getOrderChar(isStop: Boolean):Char{
        return if(isStop)'s' else 'o'
    }
    fun getOrderText(isStop: Boolean):String{
        return if(isStop) "STOP_ORDER" else "ORDER"
    }



}
