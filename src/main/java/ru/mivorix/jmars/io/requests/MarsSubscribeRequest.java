/*
 * Packs a subscribe or unsubscribe command for one table or chart. The fields are set once in the
 * constructor and are only read by pack and toString.
 */
package ru.mivorix.jmars.io.requests;

public class MarsSubscribeRequest extends MarsRequest{

    private String fTableName;
    private boolean fSubscribe;
    private boolean fIsChart;

    public MarsSubscribeRequest(String tableName, boolean isChart, boolean subscribe){
        fTableName = tableName;
        fSubscribe = subscribe;
        fIsChart = isChart;
    }


    @Override
    public String pack(){
        StringBuilder request = new StringBuilder();
        // The prefix picks the direction and the suffix picks the kind. Table "Orders" with
        // isChart false and subscribe true gives "aOrdersT", while unsubscribing a chart gives
        // "kOrdersC".
        request.append((fSubscribe)? "a" : "k");
        request.append(fTableName);
        request.append((fIsChart)? "C" : "T");
        return request.toString();
    }

    @Override
    public String toString() {
        return "MarsSubscribeRequest{" +
                "fSubscribe=" + fSubscribe +
                ", fTableName='" + fTableName + '\'' +
                ", fIsChart=" + fIsChart +
                '}';
    }
}
