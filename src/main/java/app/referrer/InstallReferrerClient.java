package app.referrer;

import android.content.Context;
import android.os.RemoteException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import annotation.NonNull;
import annotation.UiThread;

/**
 * Interface definition for an Install Referrer API client.
 *
 */
public abstract class InstallReferrerClient {

    /**
     * Response codes of an {@link InstallReferrerClient}.
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InstallReferrerResponse {
        /**
         * SOURCE retention drops the annotation at compile time, so callers compare plain ints
         * against these values.
         */
        int CODE_OK = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_NEGATIVE = -1;
    }

    /**
     * Returns a {@link Builder} that can be used to create an instance of {@link InstallReferrerClient}.
     *
     * @param context The application context.
     *
     * @return The new {@link Builder} to construct an {@link InstallReferrerClient}.
     */
    @UiThread
    public static InstallReferrerClient.Builder newBuilder(@NonNull Context context) {
        // The context is not checked here; build() rejects a null one.
        return new InstallReferrerClient.Builder(context);
    }

    /**
     * Builder used to create instances of a {@link InstallReferrerClient}.
     *
     * <p>Apps should use {@link #newBuilder(Context)} to instantiate this {@link Builder}.
     *
     */
    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Creates {@link InstallReferrerClient} with the options supplied to this builder.
         *
         * @throws IllegalArgumentException if no context was given.
         */
        @UiThread
        public InstallReferrerClient build() {
            // build() is the only place shown that creates the implementation, and it needs a
            // non-null context.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Each call returns a new client instance.
            return new InstallReferrerClientImpl(context);
        }
    }

    /**
     * Starts setting up this install referrer client connection with the Install Referrer service.
     *
     * @param listener listener to be notified when the setup is finished.
     */
    @UiThread
    public abstract void startConnection(@NonNull InstallReferrerStateListener listener);

    /** Closes the connection. */
    @UiThread
    public abstract void endConnection();

    /**
     * Whether the client is ready to make other requests.
     *
     * @return true if client is ready, otherwise false.
     */
    @UiThread
    public abstract boolean isReady();

    /**
     * Obtains the install referrer information.
     *
     * @return instance of the {@link ReferrerDetails}.
     */
    @UiThread
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;
}
