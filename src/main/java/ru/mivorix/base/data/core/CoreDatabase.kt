/*
 * Defines the Room database over sixteen entity tables, exposes six DAOs and keeps one
 * process-wide instance that is built lazily under a lock. getFactory maps an incoming table name
 * to the DataFactory that handles it and returns null for names it does not recognise. Because
 * getFactory is an instance method, a database instance from getDatabase is needed before names
 * can be mapped to factories.
 */
package ru.mivorix.base.data.core

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.mivorix.base.data.Bid
import ru.mivorix.base.data.Chart
import ru.mivorix.base.data.Deals
import ru.mivorix.base.data.Limit
import ru.mivorix.base.data.MembersPositions
import ru.mivorix.base.data.Message
import ru.mivorix.base.data.Order
import ru.mivorix.base.data.Portfolio
import ru.mivorix.base.data.Security
import ru.mivorix.base.data.ShoIndex
import ru.mivorix.base.data.StopOrder
import ru.mivorix.base.data.SystemTime
import ru.mivorix.base.data.dao.AddInstrumentDao
import ru.mivorix.base.data.dao.AppDao
import ru.mivorix.base.data.dao.CoreDao
import ru.mivorix.base.data.dao.DealsDao
import ru.mivorix.base.data.dao.OrdersDao
import ru.mivorix.base.data.dao.SelectedInstrumentDao
import ru.mivorix.base.data.factories.BidDataFactory
import ru.mivorix.base.data.factories.ChartDataFactory
import ru.mivorix.base.data.factories.DataFactory
import ru.mivorix.base.data.factories.DealsDataFactory
import ru.mivorix.base.data.factories.IndexDataFactory
import ru.mivorix.base.data.factories.LimitsDataFactory
import ru.mivorix.base.data.factories.MembersPositionDataFactory
import ru.mivorix.base.data.factories.MessageDataFactory
import ru.mivorix.base.data.factories.OrderDataFactory
import ru.mivorix.base.data.factories.PortfolioDataFactory
import ru.mivorix.base.data.factories.SecurityDataFactory
import ru.mivorix.base.data.factories.StopOrderDataFactory
import ru.mivorix.base.data.factories.SystemTimeDataFactory

/**
 * Schema version 34; because the builder below uses destructive fallback, a version change with no
 * matching migration makes Room drop and recreate the tables, so stored rows are lost.
 */
@Database(
        entities = [
            Instrument::class,
            Board::class,
            Security::class,
            Bid::class,

            Order::class,
            Message::class,

            Index::class,
            Portfolio::class,
            MembersPositions::class,
            StopOrder::class,
            Deals::class,

            Limit::class,
            Account::class,
            Chart::class,
            SystemTime::class,
            ShoIndex::class
        ],
        version = 34,
        exportSchema = false
)
abstract class CoreDatabase : RoomDatabase() {

    abstract fun coreDao(): CoreDao
    abstract fun selectedInstrumentDao(): SelectedInstrumentDao
    abstract fun appDao(): AppDao
    abstract fun ordersDao(): OrdersDao
    abstract fun addInstrumentDao(): AddInstrumentDao
    abstract fun dealsDao(): DealsDao

    companion object {
        /**
         * Volatile makes a write of INSTANCE by one thread visible to the unlocked read at the
         * start of getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: CoreDatabase? = null

        fun getDatabase(
                context: Context
        ): CoreDatabase {
            // Once the database is built, it is returned here without taking the lock.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Checked again under the lock so two threads that both saw null do not each build
                // a database; the later one returns the instance the earlier one stored.
                INSTANCE?.let { return it }
                // Uses the application context so the singleton does not keep the passed-in
                // context, such as an Activity, alive.
                val instance = Room.databaseBuilder(
                        context.applicationContext,
                        CoreDatabase::class.java,
                        "core_database"
                ).fallbackToDestructiveMigration().build()
                INSTANCE = instance
                return instance
            }
        }
    }

    // Chart tables are recognised by their 16-character name
    fun getFactory(name: String?): DataFactory? {
        // Exact names are tested before the prefix and length rules, and that order matters:
        // MEMBERSPOSITIONS is itself 16 characters, so moving the length check up would send it to
        // ChartDataFactory. A 16-character name starting with BIDS gets BidDataFactory, and null
        // or any other name returns null.
        return when {
            name == null -> null
            name == "SECURITIES" -> {
                SecurityDataFactory()
            }
            name == "MEMBERSPOSITIONS" -> {
                MembersPositionDataFactory()
            }
            name == "SHORDERS" -> {
                OrderDataFactory()
            }
            name == "MESSAGES" -> {
                MessageDataFactory()
            }
            name == "TESYSTIME" -> {
                SystemTimeDataFactory()
            }
            name == "DEALS_TIME" -> {
                DealsDataFactory()
            }
            name == "PORTFOL" -> {
                PortfolioDataFactory()
            }
            name == "STOPORDERS" -> {
                StopOrderDataFactory()
            }
            name == "INDEXES" -> {
                IndexDataFactory()
            }
            name == "LIMITS" -> {
                LimitsDataFactory()
            }
            name.startsWith("BIDS") -> {
                BidDataFactory()
            }
            name.length == 16 -> {
                ChartDataFactory()
            }
            else -> null
        }
    }
}
