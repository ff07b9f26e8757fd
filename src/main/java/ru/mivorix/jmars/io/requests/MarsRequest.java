/*
 * Base type for outgoing commands, where pack turns each request into its string form.
 */
package ru.mivorix.jmars.io.requests;

public abstract class MarsRequest {

    public abstract String pack();
}
