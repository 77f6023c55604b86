package app.response;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Request body wrapper that reports the number of written bytes to a listener.
 */
public final class UploadRequestBody<T> extends RequestBody {
    public RequestBody delegate;
    public UploadCallback<T> listener;
    /**
     * Created anew on each non-Buffer writeTo.
     */
    public BufferedSink sink;

    public UploadRequestBody(RequestBody delegate, UploadCallback<T> listener) {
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
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // in-memory buffers are written without progress reporting
        if (bufferedSink instanceof Buffer) {
            delegate.writeTo(bufferedSink);
        } else {


            // Each writeTo writes through a sink wrapped around that call's own target.
            sink = Okio.buffer(wrapSink(bufferedSink));

            delegate.writeTo(sink);

            // Okio.buffer holds bytes until flushed. Without this the tail of the body may never
            // reach the network sink.
            sink.flush();
        }
    }


    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long written = 0;
            long total = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // contentLength is read on the first write only, unless it returned 0.
                if (total == 0) {
                    total = contentLength();
                }
                // E.g. total 10000 with writes of 4096, 4096 and 1808 reports written 4096, 8192
                // and 10000.
                written += byteCount;
                // Runs on the writing thread after each chunk has been forwarded.
                listener.onProgress(total, written);
            }
        };
    }
}
