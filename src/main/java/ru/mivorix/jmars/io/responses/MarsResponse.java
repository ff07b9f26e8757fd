/*
 * Base type for replies, where unpack decodes the raw received bytes into the subclass's own
 * fields.
 */
package ru.mivorix.jmars.io.responses;

public abstract class MarsResponse {

    public abstract void unpack(byte[] response);


}
