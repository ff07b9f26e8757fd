/*
 * Decodes three reply lines in fixed order: password prefix, protocol version and protocol
 * revision. Unlike MarsDefaultResponse it reads no status line, so the very first line is taken as
 * the prefix.
 */
package ru.mivorix.jmars.io.responses;

import ru.mivorix.jmars.utils.MarsString;

public class MarsInfoResponse extends MarsResponse {

    private String fProtocolVersion;
    private String fProtocolRevision;
    private String fPasswordPrefix;

    public MarsInfoResponse() {
    }

    @Override
    public void unpack(byte[] response) {
        MarsString data = new MarsString(response);
        // Each popLn consumes one line, so reordering these assignments would shift every field.
        fPasswordPrefix = data.popLn();
        fProtocolVersion = data.popLn();
        fProtocolRevision = data.popLn();
    }

    public String getProtocolVersion() {
        return fProtocolVersion;
    }

    public String getProtocolRevision() {
        return fProtocolRevision;
    }

    /**
     * Returns a value of the kind MarsLoginRequest takes as its prefix and prepends to the
     * password before hashing.
     */
    public String getPasswordPrefix() {
        return fPasswordPrefix;
    }

    @Override
    public String toString() {
        return "MarsInfoResponse{" +
                "fProtocolVersion='" + fProtocolVersion + '\'' +
                ", fProtocolRevision='" + fProtocolRevision + '\'' +
                ", fPasswordPrefix='" + fPasswordPrefix + '\'' +
                '}';
    }
}
