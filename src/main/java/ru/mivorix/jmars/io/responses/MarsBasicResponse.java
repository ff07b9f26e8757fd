package ru.mivorix.jmars.io.responses;

import ru.mivorix.jmars.utils.MarsString;

public class MarsBasicResponse extends MarsResponse {


    private String fTableData;
    private String fEnums;
    private String fSchemes;

    public MarsBasicResponse() {

    }

    @Override
    public void unpack(byte[] response) {
        MarsString data = new MarsString(response);
        fTableData = data.popString('\u0002');
        fEnums = data.popString('\u0002');
        fSchemes = data.toString();
    }

    public String getTableData() {
        return fTableData;
    }

    public String getEnums() {
        return fEnums;
    }

    public String getSchemes() {
        return fSchemes;
    }

    @Override
    public String toString() {
        return "MarsBasicResponse{" +
                "fTableData='" + fTableData + '\'' +
                ", fEnums='" + fEnums + '\'' +
                ", fSchemes='" + fSchemes + '\'' +
                '}';
    }
}
