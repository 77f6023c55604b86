package app.referrer;

/**
 * Listener that can receive state change callbacks once the setup of {@link InstallReferrerClient}
 * is finished.
 *
 * @see InstallReferrerClient#startConnection(InstallReferrerStateListener)
 */
public interface InstallReferrerStateListener {
    /**
     * Called to notify that setup for {@link InstallReferrerClient} has finished.
     *
     * @param referrerResponseCode one of {@link InstallReferrerClient.InstallReferrerResponse}.
     */
    void onInstallReferrerSetupFinished(int referrerResponseCode);

    /**
     * Called to notify that the connection to the Install Referrer service is lost.
     */
    void onInstallReferrerServiceDisconnected();
}
