/*
 * Reads newline-separated bytes from a FileInputStream through a 512-byte buffer, with pos and
 * count marking the unread part. setStream must be called first, and it resets both.
 */
package app.traffic;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件行读取器
 *
 */

@Deprecated
public class LineReader {
    public byte[] buffer = new byte[512];
    public int pos;
    public int count;
    public FileInputStream stream;

    /**
     * Copies bytes until it meets a newline, fills lineBuffer or reaches the end of the stream,
     * then consumes the newline. Returns the copied length, or -1 once the stream reports its end,
     * even if bytes of a final unterminated line were copied.
     */
    public int readLine(byte[] lineBuffer) throws IOException {
        if (pos >= count) {
            count = stream.read(buffer);
            pos = 0;
        }

        int length = 0;
        while (count != -1 && length < lineBuffer.length) {
            byte b = buffer[pos];
            if (b == '\n') {
                break;
            }
            lineBuffer[length++] = b;
            pos++;
            if (pos >= count) {
                count = stream.read(buffer);
                pos = 0;
            }
        }
        if (count != -1 && buffer[pos] == '\n') {
            pos++;
        }
        return count == -1 ? -1 : length;
    }
    public void setStream(FileInputStream stream) {
        this.stream = stream;
        count = 0;
        pos = 0;
    }
    /**
     * Advances past the next newline; the final pos++ steps over it.
     */
    public void skipLine() throws IOException {
        if (pos >= count) {
            count = stream.read(buffer);
            pos = 0;
        }
        while (count != -1) {
            byte b = buffer[pos];
            if (b == '\n') {
                break;
            }
            pos++;
            if (pos >= count) {
                count = stream.read(buffer);
                pos = 0;
            }
        }
        pos++;
    }
}
