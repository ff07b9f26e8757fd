/*
 * Packs "z", the table name and "T", so table "Orders" gives "zOrdersT", the same suffix a
 * non-chart MarsSubscribeRequest uses.
 */
package ru.mivorix.jmars.io.requests;

public class MarsReloadRequest extends MarsRequest {


    private final String fTableName;


    public MarsReloadRequest(String tableName){
        fTableName = tableName;
    }

    @Override
    public String pack() {
        StringBuffer request = new StringBuffer("z");

        request.append(fTableName);
        request.append("T");

        return request.toString();
    }
}
