/*
 * Packs the fixed, parameterless command "x".
 */
package ru.mivorix.jmars.io.requests;

public class MarsUpdateRequest extends MarsRequest {


    @Override
    public String pack() {
        return "x";
    }
}
