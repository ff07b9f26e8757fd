/*
 * List of Security objects with linear lookups and an in-place sort. findByCode collects every
 * security with that code across boards, and findByBoardCode and findByKey return the first match
 * or null. sort orders the list by board, then by security name.
 */
package ru.mivorix.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class Securities extends ArrayList<Security>implements ISecurityProvider
{
  private static final long serialVersionUID = 1314355415482269385L;

  public Securities()
  {
  }

  public void sort(final boolean displayBoardNames)
  {
    // Sorts in place, so positions taken from the list before sorting no longer point to the same
    // securities.
    Collections.sort(this, new SecuritiesComparator(displayBoardNames));
  }

  public ArrayList<Security>findByCode(final String code)
  {
    ArrayList<Security> result = new ArrayList<Security>();

    Iterator<Security>it=iterator();
    while(it.hasNext())
    {
      final Security security=it.next();
      if(security.getCode().equals(code))
      {
        result.add(security);
      }
    }
    return result;
  }

  public Security findByBoardCode(final String board,final String code)
  {
    Iterator<Security>it=iterator();
    while(it.hasNext())
    {
      final Security security=it.next();
      if(security.getBoard().getCode().equals(board)&&security.getCode().equals(code))
      {
        return security;
      }
    }
    return null;
  }

  @Override
  public Security findByKey(final String key)
  {
    Iterator<Security>it=iterator();
    while(it.hasNext())
    {
      final Security security=it.next();
      // Matches against board code plus security code; for example, board B1 with code X gives the
      // key B1X.
      if(key.equals(security.getKey()))
      {
        return security;
      }
    }
    return null;
  }

  /**
   * Compares by board first and security name second. The flag only decides whether boards are
   * compared by display name or by code; security names are compared in both modes.
   */
  public class SecuritiesComparator implements Comparator<Security>
  {
    private boolean fCompareByName;

    public SecuritiesComparator(final boolean compareByName)
    {
      fCompareByName=compareByName;
    }

    @Override
    public int compare(final Security x,final Security y)
    {
      String xCompName;
      String yCompName;

      String xName;
      String yName;

      if(fCompareByName)
      {
        xCompName=x.getBoard().getName();
        yCompName=y.getBoard().getName();

        xName=x.getName();
        yName=y.getName();
      }
      else
      {
        xCompName=x.getBoard().getCode();
        yCompName=y.getBoard().getCode();

        xName=x.getName();
        yName=y.getName();
      }

      // String.compareTo is case-sensitive and based on character values, so lowercase names sort
      // after uppercase ones.
      int res=xCompName.compareTo(yCompName);
      if(res!=0){return res;}
      return xName.compareTo(yName);
    }
  }
}
