/*
 * Reads length-prefixed, optionally deflate-compressed packets from an InputStream and keeps a
 * running count of bytes consumed. read decodes a one-byte header in which bits 0 and 1 give the
 * width of the size field, bit 2 marks two extra bytes to skip, bits 5 and 6 give the width of the
 * uncompressed-size field, and bit 7 marks compression. A width code of 1 or 2 means that many
 * bytes and 3 means 4 bytes. readBuffer guarantees full reads, and unzipData inflates up to a
 * declared length.
 */
package ru.mivorix.jmars.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import ru.mivorix.jmars.utils.IoUtils;
import ru.mivorix.jmars.utils.MarsString;

public class MarsReader {

    private InputStream fInputStream;
    private long fBytesReceived;

    public MarsReader(InputStream is) {
        fInputStream = is;
    }

    public InputStream getInputStream() {
        return fInputStream;
    }

    public long getBytesReceived() {
        return fBytesReceived;
    }

    public static byte[] readBuffer(InputStream is, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid buffer size: " + size);
        }
        // Capacity and chunk size are capped at 8192, so a large declared size does not
        // preallocate a large buffer before any data arrives.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 8192));
        byte[] chunk = new byte[Math.min(size, 8192)];
        int remaining = size;
        while (remaining > 0) {
            // read may return fewer bytes than asked for, so the loop keeps going until the whole
            // size is collected; a size of 0 skips the loop and returns an empty array.
            int size3 = is.read(chunk, 0, Math.min(chunk.length, remaining));
            // A return of -1 means the stream ended before the declared size was met, which is
            // treated as a broken packet.
            if (size3 < 0) {
                throw new IOException("Unable to read byte!");
            }
            out.write(chunk, 0, size3);
            remaining -= size3;
        }
        return out.toByteArray();
    }

    public static byte[] unzipData(byte[] data, int length) throws DataFormatException {
        if (length < 0) {
            throw new DataFormatException("Invalid data size: " + length);
        }
        Inflater decompressor = new Inflater();
        try {
            decompressor.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
            byte[] chunk = new byte[Math.min(length, 8192)];
            // Output is capped at the declared length, and the loop also stops when inflate yields
            // nothing, so the result can be shorter than length but never longer.
            while (out.size() < length) {
                int count = decompressor.inflate(chunk, 0, Math.min(chunk.length, length - out.size()));
                if (count == 0) {
                    break;
                }
                out.write(chunk, 0, count);
            }
            return out.toByteArray();
        } finally {
            // Releases the Inflater's native resources even when inflate throws.
            decompressor.end();
        }
    }

    public byte[] read() throws IOException, DataFormatException {
        byte[] buffer;
        // header flags byte
        int flags = fInputStream.read();
        // The header byte is counted before the end-of-stream check, so a failed read still
        // increments the counter.
        fBytesReceived++;
        if (flags < 0) {
            throw new IOException("Unable to read byte!");
        }
        boolean isCompressed = ((flags & 0x80) == 0x80);
        boolean skipTwoBytes = ((flags & 0x04) == 0x04);
        int packetSizeLength = 0;
        packetSizeLength += ((flags & 0x01) == 0x01 ? 1 : 0);
        packetSizeLength += ((flags & 0x02) == 0x02 ? 2 : 0);
        // Example: flags 0x03 sets both bits, giving 1 + 2 = 3, which maps to a 4-byte size field.
        packetSizeLength = packetSizeLength == 3 ? 4 : packetSizeLength;
        int decompressSizeLength = 0;
        decompressSizeLength += ((flags & 0x20) == 0x20 ? 1 : 0);
        decompressSizeLength += ((flags & 0x40) == 0x40 ? 2 : 0);
        // The same mapping applies to bits 5 and 6: flags 0x60 gives 3 and thus a 4-byte
        // uncompressed-size field.
        decompressSizeLength = decompressSizeLength == 3 ? 4 : decompressSizeLength;

        byte[] packetSizeBuffer = readBuffer(fInputStream, packetSizeLength);
        fBytesReceived += packetSizeBuffer.length;
        int packetSize = IoUtils.byteArrayToInt(packetSizeBuffer);
        if (skipTwoBytes) {
            readBuffer(fInputStream, 2);
            fBytesReceived += 2;
            // Example: a size of 10 with bit 2 set leaves 8 bytes of body after the two skipped
            // bytes.
            packetSize -= 2; // packet size includes the two skipped bytes
        }

        if (isCompressed) {
            // get the decompress size
            byte[] compressedDataSizeBuffer = readBuffer(fInputStream, decompressSizeLength);
            fBytesReceived += compressedDataSizeBuffer.length;
            int unpackSize = IoUtils.byteArrayToInt(compressedDataSizeBuffer);

            // The packet size covers the uncompressed-size field plus the compressed bytes; for
            // example, size 50 with a 2-byte field leaves 48 compressed bytes.
            byte[] compressedData = readBuffer(fInputStream, packetSize - decompressSizeLength);
            fBytesReceived += compressedData.length;
            // The declared size limits the output; DataFormatException from corrupt data
            // propagates to the caller.
            buffer = unzipData(compressedData, unpackSize);
        } else {
            buffer = readBuffer(fInputStream, packetSize);
            fBytesReceived += buffer.length;
        }
        return buffer;
    }

    public String readString() throws IOException, DataFormatException {
        byte data[] = read();
        // Turns the packet payload into text through MarsString rather than a plain String
        // constructor.
        String response = MarsString.fromBytes(data);
        return response;
    }
}
