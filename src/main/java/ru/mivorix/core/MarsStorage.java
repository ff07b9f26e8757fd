/*
 * Holds named data tables that are created lazily by name. getTable returns the cached table or
 * builds one through createTableByName and caches it, and the typed getters cast getTable results
 * for fixed names. loadFrom merges another storage into this one table by table; clear drops all
 * tables, while clean keeps them and empties each.
 */
package ru.mivorix.core;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import ru.mivorix.data.BidsDataTable;
import ru.mivorix.data.ChartDataTable;
import ru.mivorix.data.DataTable;
import ru.mivorix.data.DealsDataTable;
import ru.mivorix.data.IndexesDataTable;
import ru.mivorix.data.MembersPositionsDataTable;
import ru.mivorix.data.MessagesDataTable;
import ru.mivorix.data.OrdersDataTable;
import ru.mivorix.data.PortfolioDataTable;
import ru.mivorix.data.SecuritiesDataTable;
import ru.mivorix.data.StopOrdersDataTable;
import ru.mivorix.data.SystemTimeDataTable;

public class MarsStorage
{
  /**
   * A TreeMap keyed by table name, so loadFrom walks the source tables in alphabetical order.
   */
  public final TreeMap<String,DataTable>fTables=new TreeMap<>();

  public MarsStorage()
  {

  }

  public void clear()
  {
    fTables.clear();
  }

  public void clean()
  {
    Iterator<Map.Entry<String,DataTable>>it=fTables.entrySet().iterator();
    while(it.hasNext())
    {
      Map.Entry<String,DataTable>entry=it.next();
      DataTable dt = entry.getValue();
      dt.clear();
    }
  }

  public void loadFrom(final MarsStorage fromStorage)
  {
    Iterator<Map.Entry<String,DataTable>>it=fromStorage.fTables.entrySet().iterator();

    while(it.hasNext())
    {
      Map.Entry<String,DataTable>entry=it.next();
      DataTable fromTable = entry.getValue();

      Log.d("AAA","loadFrom: tn: "+fromTable.getName());

      // getTable creates the destination table on first use.
      DataTable toTable=getTable(fromTable.getName());

      // Clear-on-load tables are emptied before loading, even when the source table has no rows.
      if(toTable.isClearOnLoad())
      {
        toTable.clear();
      }

      // Metadata is copied only when the source has some; otherwise the destination keeps its own.
      if(fromTable.hasMetadata())
      {
        toTable.setMetadata(fromTable.getMetadata());
      }

      // Empty source tables skip load but have still been through the clear and metadata steps
      // above.
      if(fromTable.getRowCount()>0)
      {
        toTable.load(fromTable);
      }
    }
  }

  public int getTableCount()
  {
    return fTables.size();
  }

  public DataTable getTable(final String name)
  {
    DataTable table=fTables.get(name);
    // For a name that no rule matches, createTableByName returns null, and that null is stored and
    // returned.
    if(table==null)
    {
      table=createTableByName(name);

      fTables.put(name,table);
    }

    return table;
  }

  public StopOrdersDataTable getStopOrdersDataTable()
  {
    return (StopOrdersDataTable)getTable("STOPORDERS");
  }

  public SystemTimeDataTable getSystemTimeDataTable()
  {
    return (SystemTimeDataTable)getTable("TESYSTIME");
  }

  public IndexesDataTable getIndexesDataTable()
  {
    return (IndexesDataTable)getTable("INDEXES");
  }

  public PortfolioDataTable getPortfolioDataTable()
  {
    return (PortfolioDataTable)getTable("PORTFOL");
  }

  public DealsDataTable getDealsDataTable()
  {
    return (DealsDataTable)getTable("DEALS_TIME");
  }

  public MembersPositionsDataTable getMembersPositionsDataTable()
  {
    return (MembersPositionsDataTable)getTable("MEMBERSPOSITIONS");
  }

  public OrdersDataTable getOrdersDataTable()
  {
    return (OrdersDataTable)getTable("SHORDERS");
  }

  public DataTable createTableByName(final String name)
  {
    // Exact names are tested first. Order matters: MEMBERSPOSITIONS has 16 characters and would
    // otherwise fall into the length rule below.
    if(name.equals("SECURITIES"))
    {
      return new SecuritiesDataTable();
    }
    else if(name.equals("MEMBERSPOSITIONS"))
    {
      return new MembersPositionsDataTable();
    }
    else if(name.equals("SHORDERS"))
    {
      return new OrdersDataTable();
    }
    else if(name.equals("MESSAGES"))
    {
      return new MessagesDataTable();
    }
    else if(name.equals("TESYSTIME"))
    {
      return new SystemTimeDataTable();
    }
    else if(name.equals("DEALS_TIME"))
    {
      return new DealsDataTable();
    }
    else if(name.equals("PORTFOL"))
    {
      return new PortfolioDataTable();
    }
    else if(name.equals("STOPORDERS"))
    {
      return new StopOrdersDataTable();
    }
    else if(name.equals("INDEXES"))
    {
      return new IndexesDataTable();
    }
    else if(name.startsWith("BIDS"))
    {
      return new BidsDataTable(name);
    }
    else if(name.length()==16)
    {
      return new ChartDataTable(name);
    }
    return null;
  }

  @Override
  public String toString()
  {
    return "MarsStorage{" +
            "fTables=" + fTables +
            '}';
  }
}
