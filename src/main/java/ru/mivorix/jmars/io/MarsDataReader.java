/*
 * Reads one framed packet from the stream through the inherited read and lets a response object
 * decode its bytes. Each typed helper creates the matching response, fills it through readResponse
 * and returns it, so every helper call consumes exactly one packet. IOException from the stream
 * and DataFormatException from decompression pass through unchanged to the caller.
 */
package ru.mivorix.jmars.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;

import ru.mivorix.jmars.io.responses.MarsBasicResponse;
import ru.mivorix.jmars.io.responses.MarsDefaultResponse;
import ru.mivorix.jmars.io.responses.MarsInfoResponse;
import ru.mivorix.jmars.io.responses.MarsLoginResponse;
import ru.mivorix.jmars.io.responses.MarsResponse;
import ru.mivorix.jmars.io.responses.MarsUpdateResponse;

public class MarsDataReader extends MarsReader {

    public MarsDataReader(InputStream is) {
        super(is);
    }

    public void readResponse(MarsResponse rp) throws IOException, DataFormatException {
        // The packet is already unframed and decompressed here; unpack sees only the payload
        // bytes.
        rp.unpack(read());
    }

    public MarsUpdateResponse readUpdateResponse(int changes) throws IOException, DataFormatException {
        // The change count goes into the constructor, so it is available before unpack parses the
        // payload.
        MarsUpdateResponse rp = new MarsUpdateResponse(changes);
        readResponse(rp);
        return rp;
    }

    public MarsDefaultResponse readDefaultResponse() throws IOException, DataFormatException {
        MarsDefaultResponse rp = new MarsDefaultResponse();
        readResponse(rp);
        return rp;
    }

    public MarsLoginResponse readLoginResponse() throws IOException, DataFormatException {
        MarsLoginResponse rp = new MarsLoginResponse();
        readResponse(rp);
        return rp;
    }

    public MarsInfoResponse readInfoResponse() throws IOException, DataFormatException {
        MarsInfoResponse rp = new MarsInfoResponse();
        readResponse(rp);
        return rp;
    }

    public MarsBasicResponse readBasicResponse() throws IOException, DataFormatException {
        MarsBasicResponse rp = new MarsBasicResponse();
        readResponse(rp);
        return rp;
    }
}
