/*
 * Inflates a gzip-compressed byte array into its uncompressed bytes in one call, holding the whole
 * result in memory.
 */
package com.android.staytusguestapp.utils.chatUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipHelper {
    public static byte[] decompress(byte[] contentBytes) throws IOException {

        ByteArrayInputStream contentInputStream = new ByteArrayInputStream(contentBytes);
        // The GZIPInputStream constructor reads the gzip header right away, so input that is not
        // gzip fails here with an IOException.
        GZIPInputStream gzipInputStream = new GZIPInputStream(contentInputStream);
        ByteArrayOutputStream contentOutputStream = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int length;
        try {
            // read returns -1 at the end of the stream, and each chunk of up to 1024 bytes is
            // appended in order.
            while ((length = gzipInputStream.read(buffer)) > 0) {
                contentOutputStream.write(buffer, 0, length);
            }
        } finally {
            gzipInputStream.close();
        }
        contentOutputStream.close();

        contentBytes = contentOutputStream.toByteArray();

        return contentBytes;
    }
}
