/*
 * Tests the Room storage layer in memory. Each test builds a fresh CoreDatabase and seeds one SBER
 * instrument on TQBR. It then pushes positional string rows through the table's factory and reads
 * them back through the DAO queries. Orders, deals, positions and bids all resolve against that
 * seeded instrument. The Config annotation replaces App with a plain Application, so App's own
 * startup is not run.
 */
package ru.mivorix.base.data

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivorix.base.data.core.CoreDatabase
import ru.mivorix.base.data.core.Instrument
import ru.mivorix.base.data.dao.AppDao

/**
 * Writes server rows through the factories the way WorkerThread.updateStorage does (initUpdate,
 * insert per row, afterAllInserts) and reads them back through the DAO methods the screens use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorageTest {

    /**
     * Recreated before each test, so no rows carry over between tests.
     */
    private lateinit var db: CoreDatabase
    private lateinit var appDao: AppDao

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The database is in memory and allows main-thread queries, so the blocking reads below
        // can run on the test thread without Room refusing them.
        db = Room.inMemoryDatabaseBuilder(context, CoreDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        appDao = db.appDao()
        // Seeds the instrument that every join below resolves against: key TQBRSBER, board TQBR,
        // code SBER.
        db.coreDao().insert(
            listOf(Instrument("TQBRSBER", "TQBR", "Акции", "SBER", "Сбербанк", 2, 10, 0.01, "SBER", 1, 1))
        )
    }

    @After
    fun tearDown() {
        db.close()
    }

    /** A row of n empty columns with the given values set. */
    private fun row(n: Int, vararg values: Pair<Int, String>): Array<String> {
        // Unset columns are empty strings, never null, so factories that parse every column
        // receive an empty value.
        val r = Array(n) { "" }
        // For example, row(3, 1 to "x") gives ["", "x", ""].
        for ((i, v) in values) r[i] = v
        return r
    }

    /** Feeds rows to the table's factory as WorkerThread.updateStorage does. */
    private fun store(table: String, vararg rows: Array<String>) {
        // getFactory resolves by table name, including composite names such as BIDSTQBRSBER; a
        // null result fails the test at the !! operator.
        val factory = db.getFactory(table)!!
        // The three calls keep the worker's order: initUpdate, then one insert per row, then
        // afterAllInserts.
        factory.initUpdate(table, appDao)
        for (r in rows) factory.insert(r, table, appDao)
        factory.afterAllInserts(appDao, table)
    }

    @Test
    fun securitiesAreScaledAndListedOnTheWatchList() {
        // Uses 97 columns, the same width ProtocolRoundTripTest checks for a SECURITIES row.
        store("SECURITIES", row(97,
            0 to "TQBRSBER", 11 to "0", 15 to "2", 16 to "0", 17 to "0", 20 to "0",
            38 to "12345", 40 to "1.5", 95 to "0", 14 to "12000"))
        val list = db.selectedInstrumentDao().sortNameAsc(listOf("TQBRSBER"), "").blockingFirst()
        assertEquals(1, list.size)
        // The stored 12345 reads back as 123.45, which is scaled by two decimal places.
        assertEquals(123.45, list[0].instrumentFull!!.last!!, 1e-9)
        assertEquals(1.5, list[0].instrumentFull!!.changePct!!, 1e-9)
        assertEquals(1, appDao.getAllSecuritiesCount())
    }

    @Test
    fun ordersStopOrdersAndDealsReadBackWithTheirInstrument() {
        // This row has 41 columns. The order number 77 in column 6 and the price 12345 in column 8
        // come back as orderNo 77 and a price of 123.45.
        store("SHORDERS", row(41,
            0 to "1", 1 to "MC01", 2 to "ACC1", 3 to "TQBR", 4 to "SBER", 5 to "B", 6 to "77",
            7 to "1", 8 to "12345", 9 to "0", 10 to "103000", 11 to "O", 12 to "L", 13 to " ",
            14 to "1", 15 to "123.45", 20 to "F", 40 to "20261217"))
        val orders = db.ordersDao().getAllOrders("").blockingFirst()
        assertEquals(1, orders.size)
        assertEquals(77L, orders[0].order!!.orderNo)
        assertEquals(123.45, orders[0].getOrderPriceAsDouble(), 1e-9)

        // Only board and code identify the security here, yet the row reads back keyed as
        // TQBRSBER, and the stop price 11900 in column 21 reads back as 119.0.
        store("STOPORDERS", row(25,
            0 to "2", 1 to "MC01", 2 to "ACC1", 3 to "TQBR", 4 to "SBER", 5 to "S", 6 to "78",
            7 to "T", 8 to "0", 9 to "12000", 10 to "1", 11 to "20261217", 12 to "10:30:00",
            13 to "O", 14 to "L", 15 to " ", 20 to "<", 21 to "11900", 22 to "0", 23 to "A",
            24 to "20261231"))
        val stops = db.ordersDao().getAllStopOrders("").blockingFirst()
        assertEquals(1, stops.size)
        assertEquals("TQBRSBER", stops[0].stopOrder!!.secKey)
        assertEquals(119.0, stops[0].getStopPriceAsDouble(), 1e-9)

        store("DEALS_TIME", row(46,
            0 to "3", 1 to "MC01", 2 to "ACC1", 3 to "TQBR", 4 to "SBER", 5 to "501", 6 to "B",
            7 to "1", 8 to "12345", 9 to "0", 10 to "123.45", 21 to "103000", 39 to "1",
            45 to "20261217"))
        // getAllDeals filters by a name fragment: Сбер matches the seeded name Сбербанк, so the
        // deal joins to that instrument.
        val deals = db.dealsDao().getAllDeals("Сбер").blockingFirst()
        assertEquals(1, deals.size)
        assertEquals(501L, deals[0].tradeNo)
    }

    @Test
    fun messagesSystemTimeAndPortfolioTables() {
        store("MESSAGES", row(5, 0 to "7", 1 to "20261217", 2 to "103000", 3 to "Текст сообщения", 4 to "Заголовок"))
        val messages = appDao.getAllMessages()
        assertEquals(1, messages.size)
        assertEquals("Текст сообщения", messages[0].text)
        assertEquals("Заголовок", messages[0].title)
        // The id 7 from column 0 comes back first through the last-messages stream.
        assertEquals(7, appDao.getLastMessages().blockingFirst()[0].id)

        store("TESYSTIME", row(2, 0 to "103000", 1 to "20261217"))
        // Two stores leave one row, so each TESYSTIME store replaces the system time instead of
        // adding to it.
        store("TESYSTIME", row(2, 0 to "103100", 1 to "20261217"))
        assertEquals(1, appDao.getAllSystemTime().blockingFirst().size)

        // PORTFOL, LIMITS and INDEXES each take one row, and each check reads back one value from
        // it.
        store("PORTFOL", row(9, 0 to "P1", 1 to "MC01", 2 to "Клиент", 3 to "1000", 4 to "0",
            5 to "1000", 6 to "0", 8 to "1000"))
        assertEquals(1000.0, appDao.getAllPortfolio()[0].assets, 1e-9)

        store("LIMITS", row(7, 1 to "MC01", 2 to "Клиент", 3 to "SBER", 5 to "100", 6 to "50"))
        // Limits are looked up by security code, so the list passed holds SBER.
        assertEquals(100L, appDao.getAllLimits2(listOf("SBER")).blockingFirst()[0].limitBuy)

        store("INDEXES", row(8, 0 to "IDXIMOEX", 1 to "IDX", 2 to "IMOEX", 3 to "Индекс",
            4 to "IMOEX", 5 to "300000", 6 to "299000", 7 to "2"))
        assertEquals(1, appDao.getAllShoIndexesCount())
    }

    @Test
    fun positionsBidsAndChartsReadBack() {
        // Positions carry only the security code in column 4. getInstrumentsFromMP maps that code
        // back to the seeded instrument, and column 7 comes back as the current position 10.
        store("MEMBERSPOSITIONS", row(12, 1 to "MC01", 3 to "SUR", 4 to "SBER", 7 to "10",
            10 to "0", 11 to "0"))
        val positions = appDao.getAllMemberPositionsFL().blockingFirst()
        assertEquals(1, positions.size)
        val instruments = appDao.getInstrumentsFromMP(positions.map { it.secCode }).blockingFirst()
        assertEquals("TQBRSBER", instruments[0].instrument!!.key)
        assertEquals(10, instruments[0].getMpCurrentPos())

        // The two levels are 12345 and 12400; the 124.00 level comes back first even though it was
        // inserted second, and it reads as a buy.
        store("BIDSTQBRSBER", row(3, 0 to "5", 1 to "12345", 2 to "0"), row(3, 0 to "0", 1 to "12400", 2 to "3"))
        val bids = appDao.getAllBids("TQBRSBER").blockingFirst()
        assertEquals(2, bids.size)
        assertEquals(124.0, bids[0].price, 1e-9)
        assertTrue(bids[0].isBuy)

        // A chart table name is the instrument key followed by a suffix. getDecimals receives an
        // empty row, so it must work from the table name and the DAO alone.
        val chartTable = "TQBRSBER00000001"
        val decimals = db.getFactory(chartTable)!!.getDecimals(arrayOf(), chartTable, appDao)
        // The chart row is scaled with those decimals and stored directly through insertCharts,
        // without going through the factory insert path.
        val temp = ChartTemp.fromStringData(arrayOf("12345", "10", "", "", "103000"), chartTable, decimals)
        appDao.insertCharts(listOf(temp.toChart(chartTable)))
        assertEquals(1, appDao.getAllChart2(chartTable).blockingFirst().size)
    }
}
