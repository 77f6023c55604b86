/*
 * Shows a screen with no behaviour of its own: when the activity is created, it only calls the
 * superclass and sets the activity_handle_connect_home layout as its content.
 */
package app.connect;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.seltalio.R;

public class HandleConnectActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_connect_home);
    }
}
