/*
 * Builds the fixed one-letter command "i"; pack takes no parameters and returns the same string
 * every time.
 */
package ru.mivorix.jmars.io.requests;

public class MarsBasicRequest extends MarsRequest{

    public MarsBasicRequest(){

    }


    @Override
    public String pack() {
        return "i";
    }

    @Override
    public String toString() {
        return "MarsBasicRequest{" +
                "i" +
                '}';
    }


}
