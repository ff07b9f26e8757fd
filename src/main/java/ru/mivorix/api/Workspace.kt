/*
 * Keeps the watched securities and the display and chart settings, and stores them in a private
 * SharedPreferences file named by the caller. save writes the securities as their keys joined by
 * "^", and each setting under its own key. reload clears the list, splits that string and resolves
 * each key through an ISecurityProvider. The same name must be passed to both calls for the data
 * to round-trip.
 */
package ru.mivorix.api

import android.content.Context
import ru.mivorix.core.ISecurityProvider
import ru.mivorix.core.Security
import ru.mivorix.utils.DistinctArrayList
import java.util.Arrays

class Workspace(private val fContext: Context) {
    /**
     * save writes the keys in list index order, and reload adds them back in that stored order.
     */
    val Securities = DistinctArrayList<Security>()
    var sleepTimeout = 1000
    var securityNames = true
    var securityLots = true
    var keepScreenOn = false
    var firstRun = true
    var defaultChartStep = 2
    var defaultChartType = 1
    var loadArchives = true
    var loadArchivesMobileInternet = false


    fun clear() {
        Securities.clear()
    }

    /**
     * Scans the list and returns the first security whose board code and own code both match
     * exactly, or null if none does.
     */
    fun findSecurityByBoardAndCode(board: String, code: String): Security? {
        for (s in Securities) {
            if (s.board.code == board && s.code == code)
                return s
        }
        return null
    }



    fun reload(name: String?, sp: ISecurityProvider) {
        clear()
        val fTmp = fContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        // mapNotNull drops any key the provider cannot resolve, so a security the provider no
        // longer knows is silently left out instead of failing the reload.
        deserialize(fTmp.getString(SECKEYS, "")!!, SEPARATOR)
                .mapNotNull {
                    val s = sp.findByKey(it)
                    s
                }
                .forEach { Securities.add(it) }
        // Each setting falls back to its current in-memory value, so a key missing from the file
        // leaves that field unchanged. clear() resets only the list, not these settings.
        sleepTimeout = fTmp.getInt(SLEEP_TIMEOUT, sleepTimeout)
        securityNames = fTmp.getBoolean(SECURITY_NAMES, securityNames)
        securityLots = fTmp.getBoolean(SECURITY_LOTS, securityLots)
        keepScreenOn = fTmp.getBoolean(KEEP_SCREEN_ON, keepScreenOn)
        firstRun = fTmp.getBoolean(FIRST_RUN, firstRun)
        defaultChartStep = fTmp.getInt(DEFAULT_CHART_STEP, defaultChartStep)
        defaultChartType = fTmp.getInt(DEFAULT_CHART_TYPE, defaultChartType)
        loadArchives = fTmp.getBoolean(LOAD_ARCHIVES, loadArchives)
        loadArchivesMobileInternet = fTmp.getBoolean(LOAD_ARCHIVES_MI, loadArchivesMobileInternet)
    }

    fun save(name: String?) {
        val fTmp = fContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = fTmp.edit()
        editor.putString(SECKEYS, serialize(createArrayOfKeysFromSecurities(Securities), SEPARATOR))
        editor.putInt(SLEEP_TIMEOUT, sleepTimeout)
        editor.putBoolean(SECURITY_NAMES, securityNames)
        editor.putBoolean(SECURITY_LOTS, securityLots)
        editor.putBoolean(KEEP_SCREEN_ON, keepScreenOn)
        editor.putBoolean(FIRST_RUN, firstRun)
        editor.putInt(DEFAULT_CHART_STEP, defaultChartStep)
        editor.putInt(DEFAULT_CHART_TYPE, defaultChartType)
        editor.putBoolean(LOAD_ARCHIVES, loadArchives)
        editor.putBoolean(LOAD_ARCHIVES_MI, loadArchivesMobileInternet)
        // commit writes synchronously and blocks the caller until the file is stored.
        editor.commit()
    }

    companion object {

        private const val SECKEYS = "SECKEYS"
        private const val SEPARATOR = "^"
        private const val SLEEP_TIMEOUT = "SLEEP_TIMEOUT"
        private const val SECURITY_NAMES = "SECURITY_NAMES"
        private const val SECURITY_LOTS = "SECURITY_LOTS"
        private const val KEEP_SCREEN_ON = "KEEP_SCREEN_ON"
        private const val FIRST_RUN = "FIRST_RUN"
        private const val DEFAULT_CHART_STEP = "DEFAULT_CHART_STEP"
        private const val DEFAULT_CHART_TYPE = "DEFAULT_CHART_TYPE"
        private const val LOAD_ARCHIVES = "LOAD_ARCHIVES"
        private const val LOAD_ARCHIVES_MI = "LOAD_ARCHIVES_MI"

        private fun createArrayOfKeysFromSecurities(s: ArrayList<Security>): Array<String?> = Array(s.size) { s[it].key }

        // Splits on the literal separator, not on a regular expression
        private fun deserialize(value: String, separator: String): List<String> = Arrays.asList(*value.split(separator).toTypedArray())

        /**
         * Appends each key followed by the separator, then drops the last character. For keys A
         * and B it builds "A^B^" and returns "A^B", which deserialize splits back into A and B.
         * Dropping one character removes the whole trailing separator only because SEPARATOR is
         * one character long.
         */
        private fun serialize(array: Array<String?>, separartor: String): String {
            val sb = java.lang.StringBuilder()
            array.forEach {
                sb.append(it)
                sb.append(separartor)
            }
            if (sb.isNotEmpty())
                sb.deleteCharAt(sb.length - 1)
            return sb.toString()
        }
    }
}
