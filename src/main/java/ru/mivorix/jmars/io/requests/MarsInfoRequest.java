/*
 * Packs "vv", the version and the application id as space-separated fields, so version "2" with id
 * "abc" gives "vv 2 app abc".
 */
package ru.mivorix.jmars.io.requests;

public class MarsInfoRequest extends MarsRequest {


    private final String fVersion;
    private final String fAppId;


    public MarsInfoRequest(String version, String appId){
        fVersion = version;
        fAppId = appId;
    }


    @Override
    public String pack() {
        StringBuffer request = new StringBuffer("vv");

        request.append(" ").append(fVersion);
        request.append(" ").append("app").append(" ").append(fAppId);

        return request.toString();
    }
}
