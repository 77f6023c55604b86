/*
 * Wraps another OkHttp request body and reports upload progress. Content type and length come from
 * the wrapped body unchanged. writeTo routes the wrapped body's output through a CountingSink,
 * which forwards each chunk and then tells the listener the total size and the running count.
 */
package app.upgrade;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    public RequestBody delegate;
    //进度回调接口
    public ProgressListener listener;


    /**
     * Without a listener the body is written normally and no progress is reported.
     */
    public ProgressRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink per call, so the count starts again from zero if OkHttp writes the
        // body a second time, for example on a retry.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);

        delegate.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through CountingSink before returning; without
        // it the final chunk would not be reported.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {

        public long bytesWritten = 0;
        public long totalBytes = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Counting happens after the forward, so a chunk whose write throws is not counted.
            super.write(source, byteCount);

            // The total is read on the first chunk only; an unknown length of -1 is nonzero and is
            // kept, while a length of 0 is fetched again on each write.
            if (totalBytes == 0) {
                //获取请求体的总字节数
                totalBytes = contentLength();
            }

            // For a 10000-byte body written in chunks of 8192 and 1808, the listener gets (10000,
            // 8192) and then (10000, 10000).
            bytesWritten += byteCount;
            //回调上传接口
            if (listener != null) {
                listener.onProgress(totalBytes, bytesWritten);
            }


        }
    }

    public interface ProgressListener {
        void onProgress(Long totalBytes, Long bytesWritten);
    }
}
