/*
 * Room relation result: one Instrument with its Security rows (key matched to pk) and its
 * MembersPositions rows (trimmedCode matched to secCode). The getters read only the first element
 * of each list. When a list is null or empty they fall back to "-", 0 or a zero sum.
 */
package ru.mivorix.base.data.core

import androidx.room.Embedded
import androidx.room.Relation

import ru.mivorix.App
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.Security
import ru.mivorix.utils.NanoFormatter

data class InstrumentFull2(
    @Embedded var instrument: Instrument?,
    @Relation(parentColumn = "key", entityColumn = "pk")
    var security:List<Security>?,
    @Relation(parentColumn = "trimmedCode", entityColumn = "secCode")
    var membersPositions:List<MembersPositions>?
    ) {
        /**
         * No-argument form with every property null, which the getters below tolerate.
         */
        constructor():this(null,null,null)

    override fun toString(): String {
        return "InstrumentFull(" +
                "instrument=$instrument, " +
                "security=$security, " +
                "membersPositions=$membersPositions)"
    }

    ///////////////////
    //// Instrument (Security)
    ////////////////////
    fun getPrice():String{

        return if(!security.isNullOrEmpty() ){
            this.security!![0].marketPrice1.toString()
        }else{
            "-"
        }
    }

    fun getLastPrice():String{
        if (!security.isNullOrEmpty() ){
            // Swaps the decimal point for a comma, e.g. 101.5 gives "101,5". getPrice keeps the
            // point.
            return this.security!![0].last.toString().replace(".",",")
        }
        return "-"
    }

    ////////////////////////
    //// MembersPositions
    /////////////////////

    fun getMpCurrentPos():Int{
        return if(!membersPositions.isNullOrEmpty()){
            var res = this.membersPositions!![0].currentPos.toInt()

            res
        }
        else{
            0
        }
    }

    fun getMpSum():String{
        // The bond check looks up boardCode in the list App returns under key 2. The !! throws if
        // that key is missing.
        var isBonds = instrument != null &&
                App.instance.getSupportedBoardsByTypes()[2]!!.indexOf(instrument!!.boardCode) != -1
        var sum = 0.0
        if (security!=null)
        if(!security.isNullOrEmpty()){
            if(isBonds)
                // Worked case: nominal 1000, last 98.5, nkd 12.3 gives 985 + 12.3 = 997.3.
                sum += (((security!![0].nominal*security!![0].last/100)) + security!![0].nkd)

            else sum += security!![0].last

            // Bond price = (Nominal * Quote / 100) + NKD
        }
        // Continuing the example with a position of 3 gives 2991.9. With no position rows the
        // result is 0.
        sum *= getMpCurrentPos()
        var res= NanoFormatter.formatDouble2(sum, 2)
        return res
    }
    
}
