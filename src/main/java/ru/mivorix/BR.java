/*
 * Maps each bindable property or layout variable name to a fixed int id, which Data Binding uses
 * to say which value changed when it notifies or sets bindings. The names are sorted
 * alphabetically and numbered one after another, so code should use the constants rather than
 * their numeric values.
 */
package ru.mivorix;

/**
 * CAUTION: This is generated code - do not modify by hand. Change the Data Binding Gradle plugin instead.
 *
 */
public class BR {
  /**
   * Id 0 stands apart from the named ids; in Data Binding, passing it to notifyPropertyChanged
   * tells bindings that every property may have changed.
   */
  public static final int _all = 0;

  /**
   * Named ids start at 1 and rise by one per name in alphabetical order, ending at 48 for
   * viewModel.
   */
  public static final int account = 1;

  public static final int asc = 2;

  public static final int balance = 3;

  public static final int bond = 4;

  public static final int buy = 5;

  public static final int chart = 6;

  public static final int count = 7;

  public static final int dealsFull = 8;

  public static final int demandPrice = 9;

  public static final int editPrice = 10;

  public static final int editStopPrice = 11;

  public static final int formState = 12;

  public static final int index = 13;

  public static final int info = 14;

  public static final int instrument = 15;

  public static final int instrumentFull = 16;

  public static final int instrumentFull3 = 17;

  public static final int item = 18;

  public static final int last = 19;

  public static final int limitBuy = 20;

  public static final int limitSell = 21;

  public static final int lotSize = 22;

  public static final int marketPrice = 23;

  public static final int maxCount = 24;

  public static final int maxSum = 25;

  public static final int memberId = 26;

  public static final int message = 27;

  public static final int more = 28;

  public static final int name = 29;

  public static final int nkd = 30;

  public static final int nominal = 31;

  public static final int offerPrice = 32;

  public static final int orderFull = 33;

  public static final int price = 34;

  public static final int profitLast = 35;

  public static final int request = 36;

  public static final int selected = 37;

  public static final int stop = 38;

  public static final int stopDate = 39;

  public static final int stopOrderFull = 40;

  public static final int stopPrice = 41;

  public static final int str = 42;

  public static final int sum = 43;

  public static final int text = 44;

  public static final int title = 45;

  public static final int useMarketPrice = 46;

  public static final int valid = 47;

  public static final int viewModel = 48;
}
