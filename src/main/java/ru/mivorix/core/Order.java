/*
 * Serializable order or stop order that can be filled from a Security, a regular order row or a
 * stop order row, then rendered as a fixed-layout command string. The loadFrom overloads map the
 * rows' one-letter codes into booleans and enums, and getOrderString writes the same letters back.
 * isStop chooses between regular and stop forms in both the action text and the command string.
 */
package ru.mivorix.core;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import ru.mivorix.data.OrdersRow;
import ru.mivorix.data.StopOrdersRow;
import ru.mivorix.utils.StringUtils;

public class Order implements Serializable
{
  private static final long serialVersionUID = 3437279849500979031L;

  public enum Attributes
  {
    NONE,
    WITHDRAW_REMAINDER,
    IMM_CANCEL
  }

  public enum StopCondition
  {
    GREATER_OR_EQUAL,
    LESS_OR_EQUAL
  }

  public enum OrderAction
  {
    SET,
    CHANGE,
    WITHDRAW
  }

  public String board = "";
  public String code = "";
  public String account = "";
  public String memberId = "";
  public boolean isBuy = true;
  public boolean isMarket;
  public BigDecimal price;
  public long quantity;
  /**
   * Set only by loadFrom(Security); the row loaders leave it unchanged.
   */
  public int lot; // каждый раз высчитывать?
  public Attributes attribute = Attributes.NONE;
  public String brokerRef = "";
  public long orderNo;
  public boolean isStop = false;
  public Date stopDate;
  public BigDecimal stopPrice;
  public StopCondition stopCondition = StopCondition.GREATER_OR_EQUAL;


  public Order(){}
  public Order(Security security){ loadFrom(security); }
  public Order(OrdersRow orderRow){ loadFrom(orderRow);}
  public Order(StopOrdersRow stopOrderRow){ loadFrom(stopOrderRow);}

  /**
   * Fills only the instrument fields, leaving side, price and quantity to the caller.
   */
  public void loadFrom(Security security)
  {
    board = security.getBoard().getCode();
    code = security.getCode();
    lot = security.getLotSize();
  }

  public void loadFrom(StopOrdersRow sr)
  {
    board = sr.getBoard();
    code = sr.getCode();
    account = sr.getAccount();
    memberId = sr.getMemberId();
    // Any value other than B means sell, and any value other than M means limit.
    isBuy = sr.getBuySell().equals("B");
    isMarket = sr.getMarketLimited().equals("M");

    String imc = sr.getImmCancel();
    // N maps to IMM_CANCEL and W maps to WITHDRAW_REMAINDER, the same letters getOrderString
    // writes; anything else is NONE.
    if(imc.equals("N"))
    {
      attribute = Attributes.IMM_CANCEL;
    }
    else if(imc.equals("W"))
    {
      attribute = Attributes.WITHDRAW_REMAINDER;
    }
    else
    {
      attribute = Attributes.NONE;
    }

    price = sr.getPrice();
    // Stop rows hold separate buy and sell quantities, and the one matching the side is taken.
    quantity = isBuy ? sr.getBuyQuantity() : sr.getSellQuantity();
    orderNo = sr.getOrderNo();

    stopDate = sr.getStopDate();
    stopPrice = sr.getStopPrice();
    // Any condition other than G is read as LESS_OR_EQUAL.
    stopCondition = sr.getCondition().equals("G") ? StopCondition.GREATER_OR_EQUAL : StopCondition.LESS_OR_EQUAL;

    isStop = true;
  }

  public void loadFrom(OrdersRow or)
  {
    board = or.getBoard();
    code = or.getCode();
    account = or.getAccount();
    memberId = or.getMemberId();
    isBuy = or.getBuySell().equals("B");
    isMarket = or.getMarketLimited().equals("M");

    String imc = or.getImmCancel();
    if(imc.equals("N"))
    {
      attribute = Attributes.IMM_CANCEL;
    }
    else if(imc.equals("W"))
    {
      attribute = Attributes.WITHDRAW_REMAINDER;
    }
    else
    {
      attribute = Attributes.NONE;
    }

    price = or.getPrice();
    quantity = or.getQuantity();
    orderNo = or.getOrderNo();

    // Resets isStop, so an Order reused after a stop row switches back to the regular form.
    isStop = false;
  }

  public String getOrderString(final OrderAction action)
  {
    String res = "";
    switch(action)
    {
      case SET:
        break;
      case CHANGE:
        break;
      case WITHDRAW:
        break;
    }
    return res;
  }

  public String getOrderText()
  {
    return isStop ? "STOP_ORDER" : "ORDER";
  }

  public char getOrderChar()
  {
    return isStop ? 's' : 'o';
  }

  /**
   * For a stop order the three actions give STOP_ORDER, CHANGE_STOP_ORDER and WD_STOP_ORDER; a
   * regular order withdraws with WD_ORDER_BY_NUMBER.
   */
  public String getOrderActionString(final OrderAction action)
  {
    String res = "";
    switch(action)
    {
      case SET:
        res = getOrderText();
        break;
      case CHANGE:
        res = "CHANGE_" + getOrderText();
        break;
      case WITHDRAW:
        res = (isStop ? "WD_STOP_ORDER" : "WD_ORDER_BY_NUMBER");
        break;
    }
    return res;
  }

  /**
   * Builds the command in this order: account, side B or S, type M or L, a literal S, the
   * attribute letter or a space, and a literal P. Then come board, code, price and quantity,
   * formatted by StringUtils with sizes 4, 12, 9 and 10.
   */
  public String getOrderString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append(account);
    sb.append(isBuy ? "B" : "S");
    sb.append(isMarket ? "M" : "L");
    sb.append("S");

    // Withdraw remainder (W) / Immediate-or-cancel (N)
    if(attribute == Attributes.WITHDRAW_REMAINDER)
    {
      sb.append("W");
    }
    else if(attribute == Attributes.IMM_CANCEL)
    {
      sb.append("N");
    }
    else
    {
      sb.append(" ");
    }

    sb.append("P");

    sb.append(StringUtils.unformatString(board,4));
    sb.append(StringUtils.unformatString(code,12));
    // Market orders send a run of zeros instead of a price, so price is not read for them and may
    // be null.
    sb.append(isMarket ? StringUtils.padRight("0",'0',9) : StringUtils.unformatDecimals(price, 9));

    String mId = memberId.trim();
    sb.append(StringUtils.unformatLong(quantity, 10));
    // The member id appears twice around a slash, followed by a space and the broker reference.
    // Stop orders fit each copy to 5, regular orders keep its trimmed length, and the whole piece
    // is formatted to 20.
    sb.append(StringUtils.unformatString(StringUtils.unformatString(mId, isStop ? 5 : mId.length())+ "/"
            + StringUtils.unformatString(mId, isStop ? 5 : mId.length()) + " " + StringUtils.unformatString(brokerRef, 8), 20));

    // Regular orders end with one space. Stop orders instead append the condition letter, stop
    // price, a space, the stop date and two blank fields of size 50.
    if(!isStop)
    {
      sb.append(" ");
    }

    if(isStop)
    {
      sb.append(stopCondition == StopCondition.GREATER_OR_EQUAL ? "G" : "L");
      sb.append(StringUtils.unformatDecimals(stopPrice, 9));
      sb.append(" ");
      sb.append(StringUtils.unformatDate(stopDate, 8));
      sb.append(StringUtils.unformatString(" ", 50));
      sb.append(StringUtils.unformatString(" ", 50));
    }

    return sb.toString();
  }
}
