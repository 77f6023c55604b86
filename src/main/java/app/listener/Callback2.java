/*
 * A listener interface for ApiResponse events, a close notice and integer level updates.
 */
package app.listener;

import net.welrolor.ApiResponse;

public interface Callback2 {

    void onEvent(ApiResponse apiResponse);

    void onClose();

    void onLevel(int value);

}
