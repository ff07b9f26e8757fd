/*
 * Decodes a reply whose first line is a status, keeping it as fError and comparing it with the
 * expected OK text ("OKK" unless a subclass passes another). The rest of the data goes to
 * unpackMarsString only when the status matches.
 */
package ru.mivorix.jmars.io.responses;

import ru.mivorix.jmars.utils.MarsString;

public class MarsDefaultResponse extends MarsResponse {

    private final String fOK;
    private String fError;

    public MarsDefaultResponse(){
        this("OKK");
    }

    public MarsDefaultResponse(String okResponse) {
        fOK = okResponse;
    }


    @Override
    public void unpack(byte[] response) {
        MarsString data = new MarsString(response);
        fError = data.popLn();
        if(fError.equals(fOK)){
            unpackMarsString(data);
        }
    }

    /**
     * Empty hook that subclasses override to parse the body, which arrives after the status line
     * has been consumed.
     */
    protected void unpackMarsString(MarsString data){

    }

    public String getError() {
        return fError;
    }

    /**
     * Meaningful only after unpack, because fError is set there.
     */
    public boolean isOK(){
        return fError.equals(fOK);
    }

    @Override
    public String toString() {
        return "MarsDefaultResponse{" +
                "fOK='" + fOK + '\'' +
                ", fError='" + fError + '\'' +
                '}';
    }
}
