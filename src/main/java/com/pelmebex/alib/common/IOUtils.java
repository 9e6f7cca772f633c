/*
 * Stream helpers. close ignores null and prints any IOException raised while closing. toString
 * reads a stream to its end and decodes all the bytes at once.
 */
package com.pelmebex.alib.common;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按 UTF-8 读完整个流
     */
    public static String toString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        // Decoding only after every byte is collected keeps a multi-byte UTF-8 character from
        // being split across two 4096-byte reads. The stream is not closed here.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
