/*
 * Packs the fixed, parameterless command "q".
 */
package ru.mivorix.jmars.io.requests;

public class MarsLogoutRequest extends MarsRequest {


    @Override
    public String pack() {
        return "q";
    }
}
