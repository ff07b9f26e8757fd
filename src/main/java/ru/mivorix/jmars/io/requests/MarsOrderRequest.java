/*
 * Packs an order command from three caller-supplied parts without checking or escaping them.
 */
package ru.mivorix.jmars.io.requests;

public class MarsOrderRequest extends MarsRequest {

    private final String fOrderType;
    private final char fOrderAsp;
    private final String fOrderString;

    public MarsOrderRequest(String orderType, char asp, String orderString){
        fOrderType = orderType;
        fOrderAsp = asp;
        fOrderString = orderString;
    }


    @Override
    public String pack() {
        StringBuffer request = new StringBuffer("o");

        // The order is the letter o, the asp character, the order type, one space, then the order
        // string. For example, asp 'X', type "N" and string "abc" give "oXN abc".
        request.append(String.valueOf(fOrderAsp));
        request.append(fOrderType);
        request.append(" ");
        request.append(fOrderString);

        return request.toString();
    }

    @Override
    public String toString() {
        return "MarsOrderRequest{" +
                "fOrderType='" + fOrderType + '\'' +
                ", fOrderAsp=" + fOrderAsp +
                ", fOrderString='" + fOrderString + '\'' +
                '}';
    }


}
