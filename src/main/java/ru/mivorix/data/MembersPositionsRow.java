/*
 * One member position read from fixed item positions: three strings that form the key, then three
 * Double values read by getCurrentPos, getInOrdersBuy and getInOrdersSell.
 */
package ru.mivorix.data;

public class MembersPositionsRow extends DataRow {
    @Override
    public String getPK() {
        // There is no separator between the parts, so any lookup must rebuild the key the same
        // way.
        return getMemberID()+getCurrCode()+getSecCode();
    }

    /**
     * Trimming before storing makes getPK and the table's findByKey agree on padded codes, so "ABC
     * " is stored as "ABC". The array is changed in place, and a null code throws
     * NullPointerException.
     */
    @Override
    public void setItemArray(Object[] itemArray) {
        // Обрезаем пробелы в коде бумаги
        itemArray[MembersPositionsDataTable.ETC_SECCODE] = ((String) itemArray[MembersPositionsDataTable.ETC_SECCODE]).trim();

        super.setItemArray(itemArray);
    }


    public String getMemberID(){
        return (String) fItemArray[MembersPositionsDataTable.MEMBERID];
    }

    public String getCurrCode(){
        return (String) fItemArray[MembersPositionsDataTable.CURRCODE];
    }

    /**
     * @return Возвращает обрезанную строку кода бумаги (SECCODE).
     */
    public String getSecCode(){
        return (String) fItemArray[MembersPositionsDataTable.ETC_SECCODE];
    }

    public double getCurrentPos(){
        return (Double) fItemArray[MembersPositionsDataTable.CURRENTPOS];
    }

    public double getInOrdersBuy(){
        return (Double) fItemArray[MembersPositionsDataTable.ORDERBUY];
    }

    public double getInOrdersSell(){
        return (Double) fItemArray[MembersPositionsDataTable.ORDERSELL];
    }
}
