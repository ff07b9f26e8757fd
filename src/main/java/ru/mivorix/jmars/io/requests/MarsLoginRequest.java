/*
 * Packs a login command: "l" plus the login, then IoUtils.getMD5 of the prefix joined before the
 * password, then the login followed by ":123456789".
 */
package ru.mivorix.jmars.io.requests;

import ru.mivorix.jmars.utils.IoUtils;

public class MarsLoginRequest extends MarsRequest {

    public String fLogin;
    public String fPassword;
    public String fPasswordPrefix;

    public MarsLoginRequest(String login, String password, String prefix){
        fLogin = login;
        fPassword = password;
        fPasswordPrefix = prefix;
    }


    @Override
    public String pack(){

        StringBuffer request = new StringBuffer("l");

        request.append(fLogin);
        // The prefix is concatenated first, so swapping the order would change the text that gets
        // hashed.
        request.append(" ").append(IoUtils.getMD5(fPasswordPrefix + fPassword));
        request.append(" ").append(fLogin).append(":").append("123456789");

        return request.toString();
    }
}
