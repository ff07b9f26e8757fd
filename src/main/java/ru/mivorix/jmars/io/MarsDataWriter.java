/*
 * Builds request objects and sends each one as a single packet. writeRequest packs the request
 * into a string and hands it to the inherited writeString, which encodes the string and frames it.
 * The typed helpers only construct the matching request from their arguments, so the wire layout
 * of each request is decided by its pack method.
 */
package ru.mivorix.jmars.io;

import java.io.IOException;
import java.io.OutputStream;

import ru.mivorix.jmars.io.requests.MarsBasicRequest;
import ru.mivorix.jmars.io.requests.MarsInfoRequest;
import ru.mivorix.jmars.io.requests.MarsLoginRequest;
import ru.mivorix.jmars.io.requests.MarsLogoutRequest;
import ru.mivorix.jmars.io.requests.MarsReloadRequest;
import ru.mivorix.jmars.io.requests.MarsRequest;
import ru.mivorix.jmars.io.requests.MarsSubscribeRequest;
import ru.mivorix.jmars.io.requests.MarsUpdateRequest;

public class MarsDataWriter extends MarsWriter {

    public MarsDataWriter(OutputStream os) {
        super(os);
    }

    public void writeLogoutRequest() throws IOException {
        writeRequest(new MarsLogoutRequest());
    }

    public void writeReloadRequest(String script) throws IOException {
        writeRequest(new MarsReloadRequest(script));
    }

    public void writeBasicRequest() throws IOException {
        writeRequest(new MarsBasicRequest());
    }

    public void writeUpdateRequest() throws IOException {
        writeRequest(new MarsUpdateRequest());
    }

    public void writeSubscribeRequest(String sessionId, boolean isChart, boolean isSubscribe) throws IOException {
        writeRequest(new MarsSubscribeRequest(sessionId, isChart, isSubscribe));
    }

    public void writeLoginRequest(String user, String pass, String _btlPath) throws IOException {
        // The arguments are forwarded in the same order the constructor takes them: user, pass,
        // then path.
        writeRequest(new MarsLoginRequest(user, pass, _btlPath));
    }

    public void writeInfoRequest(String local, String version) throws IOException {
        writeRequest(new MarsInfoRequest(local, version));
    }

    public void writeRequest(MarsRequest rq) throws IOException {
        // The packed string is encoded and framed by writeString; payloads over 200 bytes are
        // compressed there.
        writeString(rq.pack());
    }
}
