/*
 * Frames byte payloads into packets that MarsReader can parse: a flags byte, a size field of 1, 2
 * or 4 bytes, then either the raw bytes or, above 200 bytes, an uncompressed-size field followed
 * by deflate output. Each write builds the whole packet in memory and sends it with a single call,
 * adding its length to fBytesSent. Flag bit 2 is never set here.
 */
package ru.mivorix.jmars.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

import ru.mivorix.jmars.utils.IoUtils;

public class MarsWriter {

    private OutputStream fOutputStream;
    private long fBytesSent;

    public MarsWriter(OutputStream os) {
        fOutputStream = os;
    }

    public OutputStream getOutputStream() {
        return fOutputStream;
    }

    public long getBytesSent() {
        return fBytesSent;
    }

    public void writeString(String string) throws IOException {
        // getBytes uses the platform default charset, so the bytes sent depend on the device's
        // encoding.
        write(string.getBytes());
    }

    public void write(byte[] bb) throws IOException {

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        int packetSize = bb.length;
        byte packetFlags = 0;
        ByteArrayOutputStream cos = null;
        // Payloads of 200 bytes or fewer are sent raw; 201 bytes and above are compressed.
        if (packetSize > 200) { // need compress
            cos = new ByteArrayOutputStream();

            // compute the length for header
            int decompressSize = bb.length;
            // getSizeLen returns a width code rather than a byte count; code 3 is turned into 4
            // bytes below.
            int decompressSizeLength = IoUtils.getSizeLen(decompressSize);

            // set header flag for decompress size
            packetFlags |= ((decompressSizeLength & 0x01) == 0x01 ? 1 : 0) << 5;
            packetFlags |= ((decompressSizeLength & 0x02) == 0x02 ? 1 : 0) << 6;
            decompressSizeLength = decompressSizeLength == 3 ? 4 : decompressSizeLength;
            // Only the first decompressSizeLength bytes of the integer's byte form are written,
            // which is the width the header promises.
            cos.write(IoUtils.intToByteArray(decompressSize), 0, decompressSizeLength);

            // compress the data
            byte[] compressedData = zipData(bb);
            cos.write(compressedData);
            cos.close();

            // The packet size counts the uncompressed-size field plus the compressed data, which
            // is exactly what MarsReader subtracts back out.
            packetSize = decompressSizeLength + compressedData.length;
            packetFlags |= 0x80;
        }

        int packetSizeLength = IoUtils.getSizeLen(packetSize);
        // Bits 0 and 1 hold the size-field width code; for example, code 3 sets flags 0x03 and
        // writes a 4-byte size.
        packetFlags |= ((packetSizeLength & 0x01) == 0x01 ? 1 : 0);
        packetFlags |= ((packetSizeLength & 0x02) == 0x02 ? 1 : 0) << 1;
        packetSizeLength = packetSizeLength == 3 ? 4 : packetSizeLength;
        byte[] packetSizeBytes = IoUtils.intToByteArray(packetSize);

        os.write(packetFlags);
        os.write(packetSizeBytes, 0, packetSizeLength);
        if (cos != null) { // if compressed
            os.write(cos.toByteArray());
        } else { // just write the data
            os.write(bb);
        }
        os.close();

        byte[] packet = os.toByteArray();
        // The counter includes the header and size bytes, not just the payload.
        fBytesSent += packet.length;
        fOutputStream.write(packet);
    }

    public static byte[] zipData(byte[] input) {
        Deflater compresser = new Deflater();
        byte[] outBuffer;
        try {
            compresser.setInput(input);
            // finish() tells the Deflater the input is complete, so deflate is called until the
            // entire stream is produced.
            compresser.finish();
            // Sizing the chunk to the input length plus one gives at least one byte of room even
            // for empty input.
            byte[] chunk = new byte[input.length + 1];
            ByteArrayOutputStream zos = new ByteArrayOutputStream();
            // deflate can fill the chunk before the stream is complete, so the loop keeps draining
            // until finished reports true.
            while (!compresser.finished()) {
                int compressedSize = compresser.deflate(chunk);
                zos.write(chunk, 0, compressedSize);
            }
            outBuffer = zos.toByteArray();
        } finally {
            compresser.end();
        }
        return outBuffer;
    }
}
