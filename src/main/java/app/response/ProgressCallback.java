/*
 * Offers no-op progress and finish hooks, so subclasses override only the ones they need.
 */
package app.response;

public class ProgressCallback {
    public void onProgress(int progress) {
    }

    public void onFinish() {
    }
}
