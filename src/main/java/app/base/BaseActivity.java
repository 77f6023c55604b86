/*
 * Shared base for the app's activities. It registers the activity with App in onCreate and
 * unregisters it in finish. It loads a sound at creation and plays it whenever a touch is released
 * near where it was pressed. It recolours the status bar on every start. Back-key, save and
 * restore handling go through overridable hooks, so subclasses change handleBack, saveState,
 * restoreState or setupStatusBar rather than the framework callbacks.
 */
package app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.SoundPlayer;
import com.evmedor.seltalio.utils.StatusBarUtils;

public class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_FIRST = 0x6f;
    public static final Object REQUEST_CODE_SECOND = 0xde;

    /**
     * Created and loaded in onCreate; dispatchTouchEvent dereferences it on every tap.
     */
    public SoundPlayer statusHelper;

    /**
     * Position of the latest ACTION_DOWN, compared with the ACTION_UP position to detect a tap.
     */
    public float downX = 0, downY = 0;


    public void hideKeyboard() {
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(EditText et) {
        // Focusable in touch mode is enabled first so that requestFocus can take effect before the
        // input method is asked to show.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.showSoftInput(et, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float mUpX = ev.getX();
            float mUpY = ev.getY();

            // A release within 5 px of the press counts as a tap
            float upDownX = mUpX - downX;
            float upDownY = mUpY - downY;
            // Bounds are inclusive. Press at (100,200) and release at (104,197) gives dx 4 and dy
            // -3, so the sound plays; release at (106,200) gives dx 6, so it does not.
            if (upDownX <= 5f && upDownX >= -5f && upDownY <= 5f && upDownY >= -5f) {
                statusHelper.playLoadedSound();
            }

        }
        // Every event is still forwarded, so playing the sound never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        App.removeActivity(this);
        super.finish();
        hideKeyboard();
        System.gc();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with App.removeActivity in finish.
        App.addActivity(this);
        statusHelper = new SoundPlayer();
        statusHelper.loadSound(this, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key calls handleBack; the method returns false for every key
        // without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
        }
        return false;
    }

    /**
     * Default back behaviour is to finish; subclasses override this to intercept back.
     */
    public void handleBack() {
        finish();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so subclass data goes into the same bundle the framework just filled.
        saveState(outState);
    }

    public void saveState(Bundle outState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on each onStart, so the colour is set again whenever the activity becomes
        // visible.
        setupStatusBar();
    }

    public void setupStatusBar(){
        StatusBarUtils.setColor(this,getResources().getColor(R.color.main_bg_color),0);
    }
}
