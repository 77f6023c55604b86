/*
 * Lets the user choose how three motion pairs (forward/back, up/down, turn left/right) are placed
 * on two joystick diagrams. There are two fixed presets picked with radio buttons, and a custom
 * mode in which icons are dragged from their bases onto joystick slots. A radio change sets
 * handMode and calls either showHandLayout or restoreCustomLayout. In custom mode the activity
 * passes raw touches to handleTouch, and each DragView's move-up callback runs a handler that uses
 * getTouchedRegion to find the drop slot, snaps the icon pair there and records the pair in one of
 * three slot-state fields. Layout listeners capture the slot rectangles, and a one-shot listener
 * then calls restoreHandState to load the saved mode and slot states from AppSettings; hiding the
 * fragment writes them back.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.view.DragView;

import app.config3.AppSettings;
import com.orhanobut.logger.Logger;

/**
 * Implements the radio-group listener for the mode choice and CameraControlActivity.TouchListener
 * so the activity can forward touches here. The touch registration is made in initView and undone
 * in onDestroyView.
 */
public class HandleOperateSettingFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CameraControlActivity.TouchListener {


    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    /**
     * Joystick slot backgrounds: four halves on the left stick and only up and down on the right
     * stick. Their bounds are the drop targets numbered 1 to 6 by getTouchedRegion.
     */
    @BindView(R.id.left_joystick_bg_up)
    View leftJoystickBgUp;
    @BindView(R.id.left_joystick_bg_down)
    View leftJoystickBgDown;
    @BindView(R.id.left_joystick_bg_left)
    View leftJoystickBgLeft;
    @BindView(R.id.left_joystick_bg_right)
    View leftJoystickBgRight;

    @BindView(R.id.right_joystick_bg_up)
    View rightJoystickBgUp;
    @BindView(R.id.right_joystick_bg_down)
    View rightJoystickBgDown;


    /**
     * Base positions where each motion icon rests while no slot holds its pair. The reset methods
     * return icons here, and getTouchedRegion treats these bases as regions 7 to 12.
     */
    @BindView(R.id.setting_bg_forward)
    View settingBgForward;
    @BindView(R.id.setting_bg_back)
    View settingBgBack;
    @BindView(R.id.setting_bg_Left)
    View settingBgLeft;
    @BindView(R.id.setting_bg_right)
    View settingBgRight;
    @BindView(R.id.setting_bg_up)
    View settingBgUp;
    @BindView(R.id.setting_bg_down)
    View settingBgDown;


    /**
     * Draggable icons, one per motion. bindMoveListeners gives each a move-up callback, and they
     * are enabled in custom mode and disabled in the presets.
     */
    @BindView(R.id.setting_img_Right)
    DragView settingImgRight;
    @BindView(R.id.setting_img_Left)
    DragView settingImgLeft;
    @BindView(R.id.setting_img_up)
    DragView settingImgUp;
    @BindView(R.id.setting_img_down)
    DragView settingImgDown;
    @BindView(R.id.setting_img_forward)
    DragView settingImgForward;
    @BindView(R.id.setting_img_back)
    DragView settingImgBack;




    /**
     * onCheckedChanged maps these buttons to handMode: japan to 0, american to 1, custom to 2.
     */
    @BindView(R.id.rbtn_japan_hand)
    RadioButton rbtnJapanHand;
    @BindView(R.id.rbtn_american_hand)
    RadioButton rbtnAmericanHand;
    @BindView(R.id.rbtn_custom)
    RadioButton rbtnCustom;

    /**
     * View under the finger at ACTION_DOWN, set by onTouchDown. clearTouchState reads its id to
     * learn which slot a drag started from. It is null when the touch began outside every region.
     */
    public View touchedView;

    /**
     * Fixed labels on the joystick slots. showHandLayout shows them for the presets and
     * restoreCustomLayout hides them.
     */
    @BindView(R.id.tv_left_joystick_up)
    TextView tvLeftJoystickUp;
    @BindView(R.id.tv_left_joystick_down)
    TextView tvLeftJoystickDown;
    @BindView(R.id.tv_left_joystick_left)
    TextView tvLeftJoystickLeft;
    @BindView(R.id.tv_left_joystick_right)
    TextView tvLeftJoystickRight;
    @BindView(R.id.tv_right_joystick_up)
    TextView tvRightJoystickUp;
    @BindView(R.id.tv_right_joystick_down)
    TextView tvRightJoystickDown;
    /**
     * Center images of the two sticks, visible only in custom mode.
     */
    @BindView(R.id.iv_left_center)
    ImageView ivLeftCenter;
    @BindView(R.id.iv_right_center)
    ImageView ivRightCenter;

    /**
     * Labels beside the base positions, visible only in custom mode.
     */
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_down)
    TextView tvDown;
    /**
     * Released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Slot bounds in parent coordinates, refreshed by the layout listeners. They stay null until
     * the first layout pass. showHandLayout reads all six, and restoreCustomLayout reads those of
     * the bound slots, so neither may run before layout.
     */
    public Rect leftUpRect;
    public Rect leftDownRect;
    public Rect leftLeftRect;
    public Rect leftRightRect;
    public Rect rightUpRect;
    public Rect rightDownRect;

    /**
     * Icon whose base was hit at the last ACTION_DOWN, set together with touchedView in
     * onTouchDown.
     */
    public ImageView activeImageView;


    /**
     * Drawable ids that onTouchDown applies to an icon when its base is touched.
     */
    public int forwardDrawable = R.drawable.handle_forware;
    public int backDrawable = R.drawable.handle_back;
    public int turnLeftDrawable = R.drawable.handle_trun_left;
    public int turnRightDrawable = R.drawable.handle_turn_right;
    public int upDrawable = R.drawable.handle_up;
    public int downDrawable = R.drawable.handle_down;


    /**
     * In custom mode all three are written to AppSettings on hide and loaded back in
     * restoreHandState. onTouchDown and clearTouchState zero a slot's value when a drag starts
     * from that slot.
     */
    public int leftUpDownState = 0; // 左摇杆上下槽位绑定的动作：0-未设置，1-前后，2-升降，3-左右转
    public int leftLeftRightState = 0; // 左摇杆左右槽位绑定的动作：0-未设置，1-前后，2-升降，3-左右转
    public int rightUpDownState = 0; // 右摇杆上下槽位绑定的动作：0-未设置，1-前后，2-升降，3-左右转

    /**
     * Region found by the last getTouchedRegion call that hit something. onTouchDown clears it on
     * a miss, but getTouchedRegion leaves it unchanged when it returns 0.
     */
    public View hitView;

    /**
     * 0 and 1 select the two presets and 2 selects custom. handleTouch acts only in mode 2, and
     * onHiddenChanged saves this value.
     */
    public int handMode = 0;

    public String logPrefix = "i_am_supper_man:::";

    /**
     * Each listener is held in a final field so rebindLayoutListener can remove this exact
     * instance before adding it again. A lambda created on each call would not match the instance
     * that was registered earlier.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener leftUpLayoutListener = () -> updateLeftUpRect();
    private final ViewTreeObserver.OnGlobalLayoutListener leftDownLayoutListener = () -> updateLeftDownRect();
    private final ViewTreeObserver.OnGlobalLayoutListener leftLeftLayoutListener = () -> updateLeftLeftRect();
    private final ViewTreeObserver.OnGlobalLayoutListener leftRightLayoutListener = () -> updateLeftRightRect();
    private final ViewTreeObserver.OnGlobalLayoutListener rightUpLayoutListener = () -> updateRightUpRect();

    /**
     * Removing the listener before adding it keeps it registered at most once on this observer,
     * however often the method runs.
     */
    private void rebindLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(listener);
        observer.addOnGlobalLayoutListener(listener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_operate_setting;
    }

    @Override
    public void initView(View view) {
        // Binding must come first: every @BindView field is null until ButterKnife.bind returns,
        // and every later step uses those views.
        unbinder = ButterKnife.bind(this, view);


        radiogroup.setOnCheckedChangeListener(this);
        // The cast requires the host to be a CameraControlActivity. Registering lets that activity
        // pass its touches to handleTouch.
        if (getActivity() != null)
            ((CameraControlActivity) getActivity()).addTouchListener(this);

        // Each icon's drop is routed to its handler before any layout pass can trigger a restore.
        bindMoveListeners();

        // Comes last, because the one-shot listener it adds on the lower right slot calls
        // restoreHandState once the slot rectangles exist.
        bindLayoutListeners();
    }

    // 判断屏幕坐标是否落在 view 内（四周各放宽 20 像素）
    public final boolean isTouchPointInView(View view, int x, int y) {
        Log.e("ppp", "isTouchPointInView: l:if之前" + x);
        // A null view counts as a miss rather than throwing.
        if (view == null) {
            return false;
        }
        Log.e("ppp", "isTouchPointInView: l:if之后" + y);

        // Screen coordinates from getLocationOnScreen match the raw coordinates taken from
        // MotionEvent.getRawX and getRawY. The measured width and height give the size.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0] - 20;
        int top = location[1] - 20;
        // Worked numbers: a view at screen x 100 with width 50 gives left 80 and right 170. The
        // 20-pixel margin therefore widens every edge, and top and bottom follow the same
        // pattern.
        int right = location[0] + view.getMeasuredWidth() + 20;
        int bottom = location[1] + view.getMeasuredHeight() + 20;
        // The bounds are inclusive. With top 80 and bottom 170, y = 170 is a hit and y = 171 is
        // not.
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        // Outside custom mode the touch is not handled here and false is returned.
        if (handMode != 2) {
            return false;
        }
        // Raw values are screen coordinates, the same space isTouchPointInView tests against.
        float x = event.getRawX();
        float y = event.getRawY();

        switch (event.getAction()) {
            // Down records the base or slot the finger started on. Up only updates hitView,
            // because the drop itself is handled by the icons' move-up callbacks. Any other
            // action, such as a move, is ignored but still returns true.
            case MotionEvent.ACTION_DOWN:
                onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_UP:
                getTouchedRegion(x, y);
                break;
        }
        return true;
    }

    /**
     * Maps a screen point to the slot numbers used throughout: 1 left up, 2 left down, 3 left
     * left, 4 left right, 5 right up, 6 right down, and 0 for none. Tests run in that order, so a
     * point within the 20-pixel margin of two slots gets the lower number.
     */
    public final int getJoystickZone(int x, int y) {
        if (isTouchPointInView(leftJoystickBgUp, x, y))
            return 1;
        else if (isTouchPointInView(leftJoystickBgDown, x, y))
            return 2;
        else if (isTouchPointInView(leftJoystickBgLeft, x, y))
            return 3;
        else if (isTouchPointInView(leftJoystickBgRight, x, y))
            return 4;
        else if (isTouchPointInView(rightJoystickBgUp, x, y))
            return 5;
        else if (isTouchPointInView(rightJoystickBgDown, x, y))
            return 6;
        else return 0;
    }

    /**
     * Bases are tested before slots, so a point inside the margin of both counts as the base.
     * Touching a base sets that icon's drawable. Touching a slot clears that slot's binding at
     * once, so an icon picked up from a slot stays unbound until a drop handler binds a slot
     * again.
     */
    public final void onTouchDown(float x, float y) {
        // Raw coordinates are truncated to whole pixels for the integer test; for example, 120.9
        // becomes 120.
        int ix = (int) x;
        int iy = (int) y;

        if (isTouchPointInView(settingBgForward, ix, iy)) {
            touchedView = settingBgForward;
            settingImgForward.setImageResource(forwardDrawable);
            activeImageView = settingImgForward;

        } else if (isTouchPointInView(settingBgBack, ix, iy)) {
            touchedView = settingBgBack;
            settingImgBack.setImageResource(backDrawable);
            activeImageView = settingImgBack;
        } else if (isTouchPointInView(settingBgUp, ix, iy)) {
            touchedView = settingBgUp;
            settingImgUp.setImageResource(upDrawable);
            activeImageView = settingImgUp;
        } else if (isTouchPointInView(settingBgDown, ix, iy)) {
            touchedView = settingBgDown;
            settingImgDown.setImageResource(downDrawable);
            activeImageView = settingImgDown;
        } else if (isTouchPointInView(settingBgLeft, ix, iy)) {
            touchedView = settingBgLeft;
            settingImgLeft.setImageResource(turnLeftDrawable);
            activeImageView = settingImgLeft;
        } else if (isTouchPointInView(settingBgRight, ix, iy)) {
            touchedView = settingBgRight;
            settingImgRight.setImageResource(turnRightDrawable);
            activeImageView = settingImgRight;
        } else if (isTouchPointInView(leftJoystickBgLeft, ix, iy)) {
            touchedView = leftJoystickBgLeft;
            leftLeftRightState = 0;
        } else if (isTouchPointInView(leftJoystickBgRight, ix, iy)) {
            touchedView = leftJoystickBgRight;
            leftLeftRightState = 0;
        } else if (isTouchPointInView(leftJoystickBgUp, ix, iy)) {
            touchedView = leftJoystickBgUp;
            leftUpDownState = 0;
        } else if (isTouchPointInView(leftJoystickBgDown, ix, iy)) {
            touchedView = leftJoystickBgDown;
            leftUpDownState = 0;
        } else if (isTouchPointInView(rightJoystickBgUp, ix, iy)) {
            touchedView = rightJoystickBgUp;
            rightUpDownState = 0;
        } else if (isTouchPointInView(rightJoystickBgDown, ix, iy)) {
            touchedView = rightJoystickBgDown;
            rightUpDownState = 0;
        } else {
            touchedView = null;
            hitView = null;
        }
    }

    // 返回区域编号：1-6 摇杆槽位，7-12 设置按钮底座，0-不在任何区域
    public final int getTouchedRegion(float x, float y) {
        int ix = (int) x;
        int iy = (int) y;

        // 判断是否在设置按钮的区域内
        if (isTouchPointInView(settingBgForward, ix, iy)) {
            hitView = settingBgForward;
            return 7;
        } else if (isTouchPointInView(settingBgBack, ix, iy)) {
            hitView = settingBgBack;
            return 8;
        } else if (isTouchPointInView(settingBgUp, ix, iy)) {
            hitView = settingBgUp;
            return 9;
        } else if (isTouchPointInView(settingBgDown, ix, iy)) {
            hitView = settingBgDown;
            return 10;
        } else if (isTouchPointInView(settingBgLeft, ix, iy)) {
            hitView = settingBgLeft;
            return 11;
        } else if (isTouchPointInView(settingBgRight, ix, iy)) {
            hitView = settingBgRight;
            return 12;
        } else if (isTouchPointInView(leftJoystickBgLeft, ix, iy)) {
            hitView = leftJoystickBgLeft;
            return 3;
        } else if (isTouchPointInView(leftJoystickBgRight, ix, iy)) {
            hitView = leftJoystickBgRight;
            return 4;
        } else if (isTouchPointInView(leftJoystickBgUp, ix, iy)) {
            hitView = leftJoystickBgUp;
            return 1;
        } else if (isTouchPointInView(leftJoystickBgDown, ix, iy)) {
            hitView = leftJoystickBgDown;
            return 2;
        } else if (isTouchPointInView(rightJoystickBgUp, ix, iy)) {
            hitView = rightJoystickBgUp;
            return 5;
        } else if (isTouchPointInView(rightJoystickBgDown, ix, iy)) {
            hitView = rightJoystickBgDown;
            return 6;
        } else {
            // hitView keeps whatever it held before.
            return 0;
        }
    }


    public final void bindLayoutListeners() {
        // These five listeners stay registered, so each rect is refreshed on every layout pass.
        // Calling this method again, as onHiddenChanged does, replaces the earlier set rather
        // than adding another.
        rebindLayoutListener(leftJoystickBgUp, leftUpLayoutListener);
        rebindLayoutListener(leftJoystickBgDown, leftDownLayoutListener);
        rebindLayoutListener(leftJoystickBgLeft, leftLeftLayoutListener);
        rebindLayoutListener(leftJoystickBgRight, leftRightLayoutListener);
        rebindLayoutListener(rightJoystickBgUp, rightUpLayoutListener);
        // This one-shot listener records rightDownRect itself before calling restoreHandState,
        // which reads that rect, and then removes itself. The restore therefore runs once per
        // bindLayoutListeners call, and each time onHiddenChanged shows the fragment again it
        // reloads the saved state on the next layout.
        rightJoystickBgDown.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rightDownRect = new Rect(rightJoystickBgDown.getLeft(), rightJoystickBgDown.getTop(), rightJoystickBgDown.getRight(), rightJoystickBgDown.getBottom());
                Logger.e(logPrefix + "getViewTreeObserver");

                // Runs only after layout, so the views have real bounds to place icons on.
                restoreHandState();
                rightJoystickBgDown.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Each icon reports its drop point to the handler for its own motion. Called from initView and
     * again when the fragment is shown.
     */
    public final void bindMoveListeners() {
        settingImgForward.setOnMoveUpListener((x, y) -> handleForwardMoveUp(x, y));
        settingImgBack.setOnMoveUpListener((x, y) -> handleBackMoveUp(x, y));
        settingImgUp.setOnMoveUpListener((x, y) -> handleUpMoveUp(x, y));
        settingImgDown.setOnMoveUpListener((x, y) -> handleDownMoveUp(x, y));
        settingImgLeft.setOnMoveUpListener((x, y) -> handleLeftMoveUp(x, y));
        settingImgRight.setOnMoveUpListener((x, y) -> handleRightMoveUp(x, y));
    }

    /**
     * The preset modes zero the three stored slot states in AppSettings, though not the fields.
     * Custom mode keeps the fields and lays the icons out from them. This listener also runs when
     * restoreHandState checks a different button from code.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Both preset branches lay out icons from the slot rects, so they depend on layout
            // having run.
            case R.id.rbtn_american_hand:
                Logger.e("选了1");
                handMode = 1;
                showHandLayout(1);
                AppSettings.setHandjoyLeftUpAndDown(0);
                AppSettings.setHandjoyLeftLeftAndRight(0);
                AppSettings.setHandjoyRightUpAndDown(0);

                break;
            case R.id.rbtn_japan_hand:
                Logger.e("选了2");
                handMode = 0;
                showHandLayout(0);
                AppSettings.setHandjoyLeftUpAndDown(0);
                AppSettings.setHandjoyLeftLeftAndRight(0);
                AppSettings.setHandjoyRightUpAndDown(0);
                break;
            // Custom changes are held in the fields and reach AppSettings only when the fragment
            // is hidden.
            case R.id.rbtn_custom:
                Logger.e("选了3");
                handMode = 2;
                restoreCustomLayout();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (getActivity() != null)
            ((CameraControlActivity) getActivity()).removeTouchListener(this);
        Logger.e(logPrefix + "2323213213213=========leftUpAndDown:" + leftUpDownState);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.e("life=========life:onHiddenChanged");
        // Hiding saves the mode. Slot states are saved only in custom mode, since choosing a
        // preset already zeroed them in onCheckedChanged.
        if (hidden) {
            Logger.e("life=========life:onHiddenChanged   hidden");
            AppSettings.setHandjoyMode(handMode);
            if (handMode == 2) {
                AppSettings.setHandjoyLeftUpAndDown(leftUpDownState);
                AppSettings.setHandjoyLeftLeftAndRight(leftLeftRightState);
                AppSettings.setHandjoyRightUpAndDown(rightUpDownState);
            }
            Logger.e(logPrefix + "=========leftUpAndDown:" + leftUpDownState);
            Logger.e(logPrefix + "=========leftLeftAndRight:" + leftLeftRightState);
            Logger.e(logPrefix + "=========rightUpAndDown:" + rightUpDownState + "=============" + AppSettings.getHandjoyRightUpAndDown() + "");


        } else {
            // On showing again the callbacks are re-registered, and the fresh one-shot layout
            // listener reloads mode and slot states from AppSettings on the next layout pass.
            Logger.e("life=========life:onHiddenChanged  no hidden");
            bindMoveListeners();

            bindLayoutListeners();
        }

    }

    /**
     * These four lifecycle hooks only log after calling super. Saving is done in onHiddenChanged
     * instead.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.e("life=========life:onPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("life=========life:onResume");

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.e("life=========life:onStart");

    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("life=========life:onStop");

    }

    /**
     * Forward was dropped: the drop point picks a slot, and the whole forward/back pair moves
     * there, with forward on the first half. Returns true only when the drop landed on no slot.
     */
    private boolean handleForwardMoveUp(float x, float y) {
        int viewIndex = getTouchedRegion(x, y);
        switch (viewIndex) {
            // A drop on a base or on nothing sends the back icon to its base and clears the slot
            // the drag began on, using touchedView from ACTION_DOWN.
            case 0:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                settingImgBack.setLocation(settingBgBack.getLeft(), settingBgBack.getTop(), settingBgBack.getRight(), settingBgBack.getBottom());
                clearTouchState();
                return true;

            // Any other pair on the left vertical slot goes back to its base first; state 1 needs
            // no reset because this pair is moving here anyway. Example: with leftUpDownState 3
            // and forward dropped in zone 2, the turn icons return to their bases, forward sits on
            // the up half, back on the down half, and the state becomes 1.
            case 1:
            case 2:
                if (leftUpDownState == 2) {
                    resetUpDownImages();
                } else if (leftUpDownState == 3) {
                    resetLeftRightImages();
                }
                // The dragged icon is placed with setImgLayout and its partner with setLocation, a
                // split every handler follows.
                settingImgForward.setImgLayout(leftJoystickBgUp.getLeft(), leftJoystickBgUp.getTop(), leftJoystickBgUp.getRight(), leftJoystickBgUp.getBottom()); // 前进图标跟随竖摇杆
                settingImgBack.setLocation(leftJoystickBgDown.getLeft(), leftJoystickBgDown.getTop(), leftJoystickBgDown.getRight(), leftJoystickBgDown.getBottom()); // 后退图标跟随竖摇杆
                leftUpDownState = 1; // 更新状态为前后
                break;

            // Horizontal slot: forward takes the left half and back takes the right half.
            case 3:
            case 4:
                // 处理水平区域松手逻辑
                if (leftLeftRightState == 2) {
                    resetUpDownImages();
                } else if (leftLeftRightState == 3) {
                    resetLeftRightImages();
                }
                settingImgForward.setImgLayout(leftJoystickBgLeft.getLeft(), leftJoystickBgLeft.getTop(), leftJoystickBgLeft.getRight(), leftJoystickBgLeft.getBottom()); // 前进图标跟随左区域
                settingImgBack.setLocation(leftJoystickBgRight.getLeft(), leftJoystickBgRight.getTop(), leftJoystickBgRight.getRight(), leftJoystickBgRight.getBottom()); // 后退图标跟随右区域
                leftLeftRightState = 1; // 更新状态为前后
                break;

            // Right stick: forward on the upper half and back on the lower half, displacing
            // whatever pair the slot held.
            case 5:
            case 6:
                if (rightUpDownState == 2) {
                    resetUpDownImages();
                } else if (rightUpDownState == 3) {
                    resetLeftRightImages();
                }
                settingImgForward.setImgLayout(rightJoystickBgUp.getLeft(), rightJoystickBgUp.getTop(), rightJoystickBgUp.getRight(), rightJoystickBgUp.getBottom()); // 前进图标跟随右摇杆上部
                settingImgBack.setLocation(rightJoystickBgDown.getLeft(), rightJoystickBgDown.getTop(), rightJoystickBgDown.getRight(), rightJoystickBgDown.getBottom()); // 后退图标跟随右摇杆下部
                rightUpDownState = 1; // 更新状态为前后
                break;
        }
        return false;
    }


    /**
     * Mirrors handleForwardMoveUp with the same placement and state 1. Here the back icon is the
     * one placed with setImgLayout, and the miss branch returns the forward icon to its base.
     */
    private boolean handleBackMoveUp(float x, float y) {
        int viewIndex = getTouchedRegion(x, y);
        switch (viewIndex) {
            // For a drop on no slot, the partner icon goes back to its base and the starting slot
            // is cleared, the same as in the forward handler.
            case 0:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                settingImgForward.setLocation(settingBgForward.getLeft(), settingBgForward.getTop(), settingBgForward.getRight(), settingBgForward.getBottom());
                clearTouchState();
                return true;

            case 1:
            case 2:
                // 处理向上和向下区域松手逻辑
                if (leftUpDownState == 2) {
                    resetUpDownImages();
                } else if (leftUpDownState == 3) {
                    resetLeftRightImages();
                }
                settingImgForward.setLocation(leftJoystickBgUp.getLeft(), leftJoystickBgUp.getTop(), leftJoystickBgUp.getRight(), leftJoystickBgUp.getBottom()); // 前进图标跟随上移
                settingImgBack.setImgLayout(leftJoystickBgDown.getLeft(), leftJoystickBgDown.getTop(), leftJoystickBgDown.getRight(), leftJoystickBgDown.getBottom()); // 后退图标跟随下移
                leftUpDownState = 1; // 更新状态为前后
                break;

            case 3:
            case 4:
                // 处理水平区域松手逻辑
                if (leftLeftRightState == 2) {
                    resetUpDownImages();
                } else if (leftLeftRightState == 3) {
                    resetLeftRightImages();
                }
                settingImgForward.setLocation(leftJoystickBgLeft.getLeft(), leftJoystickBgLeft.getTop(), leftJoystickBgLeft.getRight(), leftJoystickBgLeft.getBottom()); // 前进图标跟随左区域
                settingImgBack.setImgLayout(leftJoystickBgRight.getLeft(), leftJoystickBgRight.getTop(), leftJoystickBgRight.getRight(), leftJoystickBgRight.getBottom()); // 后退图标跟随右区域
                leftLeftRightState = 1; // 更新状态为前后
                break;
            case 5:
            case 6:
                if (rightUpDownState == 2) {
                    resetUpDownImages();
                } else if (rightUpDownState == 3) {
                    resetLeftRightImages();
                }
                settingImgForward.setLocation(rightJoystickBgUp.getLeft(), rightJoystickBgUp.getTop(), rightJoystickBgUp.getRight(), rightJoystickBgUp.getBottom()); // 前进图标跟随右摇杆上部
                settingImgBack.setImgLayout(rightJoystickBgDown.getLeft(), rightJoystickBgDown.getTop(), rightJoystickBgDown.getRight(), rightJoystickBgDown.getBottom()); // 后退图标跟随右摇杆下部
                rightUpDownState = 1; // 更新状态为前后
                break;
        }
        return false;
    }

    /**
     * The up/down pair follows the same pattern with state 2: up takes the first half of the slot.
     * A slot holding forward/back (1) or turn (3) is cleared first. The miss branch returns the
     * down icon.
     */
    private boolean handleUpMoveUp(float x, float y) {
        int viewIndex = getTouchedRegion(x, y);
        switch (viewIndex) {
            // Any drop outside the six slots, including onto any base, is handled the same way.
            case 0:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                settingImgDown.setLocation(settingBgDown.getLeft(), settingBgDown.getTop(), settingBgDown.getRight(), settingBgDown.getBottom());

                clearTouchState();
                return true;

            // Example: with leftUpDownState 1 and up dropped in zone 1, the forward/back icons
            // return to their bases, up goes to the upper half, down to the lower half, and the
            // state becomes 2.
            case 1:
            case 2:
                // 处理向上和向下区域松手逻辑
                if (leftUpDownState == 1) {
                    resetForwardBackImages();
                } else if (leftUpDownState == 3) {
                    resetLeftRightImages();
                }
                settingImgUp.setImgLayout(leftJoystickBgUp.getLeft(), leftJoystickBgUp.getTop(), leftJoystickBgUp.getRight(), leftJoystickBgUp.getBottom());
                settingImgDown.setLocation(leftJoystickBgDown.getLeft(), leftJoystickBgDown.getTop(), leftJoystickBgDown.getRight(), leftJoystickBgDown.getBottom());
                leftUpDownState = 2;
                break;

            case 3:
            case 4:
                // 处理水平区域松手逻辑
                if (leftLeftRightState == 1) {
                    resetForwardBackImages();
                } else if (leftLeftRightState == 3) {
                    resetLeftRightImages();
                }
                settingImgUp.setImgLayout(leftJoystickBgLeft.getLeft(), leftJoystickBgLeft.getTop(), leftJoystickBgLeft.getRight(), leftJoystickBgLeft.getBottom());
                settingImgDown.setLocation(leftJoystickBgRight.getLeft(), leftJoystickBgRight.getTop(), leftJoystickBgRight.getRight(), leftJoystickBgRight.getBottom());
                leftLeftRightState = 2; // 更新状态为上升和下降
                break;
            case 5:
            case 6:
                if (rightUpDownState == 1) {
                    resetForwardBackImages();
                } else if (rightUpDownState == 3) {
                    resetLeftRightImages();
                }
                settingImgUp.setImgLayout(rightJoystickBgUp.getLeft(), rightJoystickBgUp.getTop(), rightJoystickBgUp.getRight(), rightJoystickBgUp.getBottom()); // 上升图标跟随右摇杆上部
                settingImgDown.setLocation(rightJoystickBgDown.getLeft(), rightJoystickBgDown.getTop(), rightJoystickBgDown.getRight(), rightJoystickBgDown.getBottom()); // 下降图标跟随右摇杆下部
                rightUpDownState = 2; // 更新状态为上升和下降
                break;
        }
        return false;
    }

    /**
     * Mirror of handleUpMoveUp for the down icon: the same slots and state 2, with down placed by
     * setImgLayout and up returned to its base on a miss.
     */
    private boolean handleDownMoveUp(float x, float y) {
        int viewIndex = getTouchedRegion(x, y);
        switch (viewIndex) {
            case 0:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                settingImgUp.setLocation(settingBgUp.getLeft(), settingBgUp.getTop(), settingBgUp.getRight(), settingBgUp.getBottom());
                clearTouchState();
                return true;

            case 1:
            case 2:
                // 处理向上和向下区域松手逻辑
                if (leftUpDownState == 1) {
                    resetForwardBackImages();
                } else if (leftUpDownState == 3) {
                    resetLeftRightImages();
                }
                settingImgUp.setLocation(leftJoystickBgUp.getLeft(), leftJoystickBgUp.getTop(), leftJoystickBgUp.getRight(), leftJoystickBgUp.getBottom());
                settingImgDown.setImgLayout(leftJoystickBgDown.getLeft(), leftJoystickBgDown.getTop(), leftJoystickBgDown.getRight(), leftJoystickBgDown.getBottom());
                leftUpDownState = 2; // 更新状态为上升和下降
                break;

            case 3:
            case 4:
                // 处理水平区域松手逻辑
                if (leftLeftRightState == 1) {
                    resetForwardBackImages();
                } else if (leftLeftRightState == 3) {
                    resetLeftRightImages();
                }
                settingImgUp.setLocation(leftJoystickBgLeft.getLeft(), leftJoystickBgLeft.getTop(), leftJoystickBgLeft.getRight(), leftJoystickBgLeft.getBottom());
                settingImgDown.setImgLayout(leftJoystickBgRight.getLeft(), leftJoystickBgRight.getTop(), leftJoystickBgRight.getRight(), leftJoystickBgRight.getBottom());
                leftLeftRightState = 2; // 更新状态为上升和下降
                break;
            case 5:
            case 6:
                if (rightUpDownState == 1) {
                    resetForwardBackImages();
                } else if (rightUpDownState == 3) {
                    resetLeftRightImages();
                }
                settingImgUp.setLocation(rightJoystickBgUp.getLeft(), rightJoystickBgUp.getTop(), rightJoystickBgUp.getRight(), rightJoystickBgUp.getBottom());
                settingImgDown.setImgLayout(rightJoystickBgDown.getLeft(), rightJoystickBgDown.getTop(), rightJoystickBgDown.getRight(), rightJoystickBgDown.getBottom());
                rightUpDownState = 2;
                break;
        }
        return false;
    }

    /**
     * The turn pair uses state 3, with the left-turn icon on the first half of the slot.
     * Forward/back (1) or up/down (2) is cleared from the target slot first. A miss returns the
     * right-turn icon.
     */
    private boolean handleLeftMoveUp(float x, float y) {
        int viewIndex = getTouchedRegion(x, y);
        switch (viewIndex) {
            case 0:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                settingImgRight.setLocation(settingBgRight.getLeft(), settingBgRight.getTop(), settingBgRight.getRight(), settingBgRight.getBottom());
                clearTouchState();
                return true;

            // On the vertical left slot, left turn takes the upper half and right turn the lower
            // half.
            case 1:
            case 2:
                // 处理向上和向下区域逻辑
                if (leftUpDownState == 1) {
                    resetForwardBackImages();
                } else if (leftUpDownState == 2) {
                    resetUpDownImages();
                }
                settingImgLeft.setImgLayout(leftJoystickBgUp.getLeft(), leftJoystickBgUp.getTop(), leftJoystickBgUp.getRight(), leftJoystickBgUp.getBottom()); // 左转图标跟随上部摇杆
                settingImgRight.setLocation(leftJoystickBgDown.getLeft(), leftJoystickBgDown.getTop(), leftJoystickBgDown.getRight(), leftJoystickBgDown.getBottom()); // 右转图标跟随下部摇杆
                leftUpDownState = 3; // 更新状态为左和右
                break;

            case 3:
            case 4:
                // 处理水平区域逻辑
                if (leftLeftRightState == 1) {
                    resetForwardBackImages();
                } else if (leftLeftRightState == 2) {
                    resetUpDownImages();
                }
                settingImgLeft.setImgLayout(leftJoystickBgLeft.getLeft(), leftJoystickBgLeft.getTop(), leftJoystickBgLeft.getRight(), leftJoystickBgLeft.getBottom());
                settingImgRight.setLocation(leftJoystickBgRight.getLeft(), leftJoystickBgRight.getTop(), leftJoystickBgRight.getRight(), leftJoystickBgRight.getBottom());
                leftLeftRightState = 3; // 更新状态为左和右
                break;
            case 5:
            case 6:
                if (rightUpDownState == 1) {
                    resetForwardBackImages();
                } else if (rightUpDownState == 2) {
                    resetUpDownImages();
                }
                settingImgLeft.setImgLayout(rightJoystickBgUp.getLeft(), rightJoystickBgUp.getTop(), rightJoystickBgUp.getRight(), rightJoystickBgUp.getBottom());
                settingImgRight.setLocation(rightJoystickBgDown.getLeft(), rightJoystickBgDown.getTop(), rightJoystickBgDown.getRight(), rightJoystickBgDown.getBottom());
                rightUpDownState = 3; // 更新状态为左和右
                break;
        }
        return false;
    }

    /**
     * Mirror of handleLeftMoveUp for the right-turn icon: the same slots and state 3, with the
     * left-turn icon returned to its base on a miss.
     */
    private boolean handleRightMoveUp(float x, float y) {
        int viewIndex = getTouchedRegion(x, y);
        switch (viewIndex) {
            case 0:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                settingImgLeft.setLocation(settingBgLeft.getLeft(), settingBgLeft.getTop(), settingBgLeft.getRight(), settingBgLeft.getBottom());
                clearTouchState();
                return true;

            case 1:
            case 2:
                // 处理向上和向下区域逻辑
                if (leftUpDownState == 1) {
                    resetForwardBackImages();
                } else if (leftUpDownState == 2) {
                    resetUpDownImages();
                }
                settingImgLeft.setLocation(leftJoystickBgUp.getLeft(), leftJoystickBgUp.getTop(), leftJoystickBgUp.getRight(), leftJoystickBgUp.getBottom()); // 左转图标跟随上部摇杆
                settingImgRight.setImgLayout(leftJoystickBgDown.getLeft(), leftJoystickBgDown.getTop(), leftJoystickBgDown.getRight(), leftJoystickBgDown.getBottom()); // 右转图标跟随下部摇杆
                leftUpDownState = 3; // 更新状态为左和右
                break;

            case 3:
            case 4:
                // 处理水平区域逻辑
                if (leftLeftRightState == 1) {
                    resetForwardBackImages();
                } else if (leftLeftRightState == 2) {
                    resetUpDownImages();
                }
                settingImgLeft.setLocation(leftJoystickBgLeft.getLeft(), leftJoystickBgLeft.getTop(), leftJoystickBgLeft.getRight(), leftJoystickBgLeft.getBottom());
                settingImgRight.setImgLayout(leftJoystickBgRight.getLeft(), leftJoystickBgRight.getTop(), leftJoystickBgRight.getRight(), leftJoystickBgRight.getBottom());
                leftLeftRightState = 3; // 更新状态为左和右
                break;
            case 5:
            case 6:
                if (rightUpDownState == 1) {
                    resetForwardBackImages();
                } else if (rightUpDownState == 2) {
                    resetUpDownImages();
                }
                settingImgLeft.setLocation(rightJoystickBgUp.getLeft(), rightJoystickBgUp.getTop(), rightJoystickBgUp.getRight(), rightJoystickBgUp.getBottom());
                settingImgRight.setImgLayout(rightJoystickBgDown.getLeft(), rightJoystickBgDown.getTop(), rightJoystickBgDown.getRight(), rightJoystickBgDown.getBottom());
                rightUpDownState = 3; // 更新状态为左和右
                break;
        }
        return false;
    }

    /**
     * Shows the custom editing view and places icons from the three slot states. Slots are applied
     * in the order left vertical, left horizontal, right vertical, so if two slots hold the same
     * pair, the later one decides where its icons sit. Only the rects of slots with a nonzero
     * state are read.
     */
    public final void restoreCustomLayout() {
        Logger.e(logPrefix + "==自定义");
        ivLeftCenter.setVisibility(View.VISIBLE);
        ivRightCenter.setVisibility(View.VISIBLE);
        settingBgForward.setVisibility(View.VISIBLE);
        settingBgBack.setVisibility(View.VISIBLE);
        settingBgLeft.setVisibility(View.VISIBLE);
        settingBgRight.setVisibility(View.VISIBLE);
        settingBgUp.setVisibility(View.VISIBLE);
        settingBgDown.setVisibility(View.VISIBLE);
        tvLeftJoystickUp.setVisibility(View.INVISIBLE);
        tvLeftJoystickDown.setVisibility(View.INVISIBLE);
        tvLeftJoystickLeft.setVisibility(View.INVISIBLE);
        tvLeftJoystickRight.setVisibility(View.INVISIBLE);
        tvRightJoystickUp.setVisibility(View.INVISIBLE);
        tvRightJoystickDown.setVisibility(View.INVISIBLE);
        Logger.e(logPrefix + "leftUpAndDown:" + leftUpDownState);
        Logger.e(logPrefix + "leftLeftAndRight:" + leftLeftRightState);
        Logger.e(logPrefix + "rightUpAndDown:" + rightUpDownState);
        // Example: states 2, 3 and 1 put up/down on the left vertical slot, turns on the left
        // horizontal slot and forward/back on the right stick.
        if (leftUpDownState == 1) {
            settingImgForward.setLocation(leftUpRect.left, leftUpRect.top, leftUpRect.right, leftUpRect.bottom);
            settingImgBack.setLocation(leftDownRect.left, leftDownRect.top, leftDownRect.right, leftDownRect.bottom);
        } else if (leftUpDownState == 2) {
            settingImgUp.setLocation(leftUpRect.left, leftUpRect.top, leftUpRect.right, leftUpRect.bottom);
            settingImgDown.setLocation(leftDownRect.left, leftDownRect.top, leftDownRect.right, leftDownRect.bottom);
        } else if (leftUpDownState == 3) {
            settingImgLeft.setLocation(leftUpRect.left, leftUpRect.top, leftUpRect.right, leftUpRect.bottom);
            settingImgRight.setLocation(leftDownRect.left, leftDownRect.top, leftDownRect.right, leftDownRect.bottom);
        }
        if (leftLeftRightState == 1) {
            settingImgForward.setLocation(leftLeftRect.left, leftLeftRect.top, leftLeftRect.right, leftLeftRect.bottom);
            settingImgBack.setLocation(leftRightRect.left, leftRightRect.top, leftRightRect.right, leftRightRect.bottom);
        } else if (leftLeftRightState == 2) {
            settingImgUp.setLocation(leftLeftRect.left, leftLeftRect.top, leftLeftRect.right, leftLeftRect.bottom);
            settingImgDown.setLocation(leftRightRect.left, leftRightRect.top, leftRightRect.right, leftRightRect.bottom);
        } else if (leftLeftRightState == 3) {
            settingImgLeft.setLocation(leftLeftRect.left, leftLeftRect.top, leftLeftRect.right, leftLeftRect.bottom);
            settingImgRight.setLocation(leftRightRect.left, leftRightRect.top, leftRightRect.right, leftRightRect.bottom);
        }
        if (rightUpDownState == 1) {
            settingImgForward.setLocation(rightUpRect.left, rightUpRect.top, rightUpRect.right, rightUpRect.bottom);
            settingImgBack.setLocation(rightDownRect.left, rightDownRect.top, rightDownRect.right, rightDownRect.bottom);
        } else if (rightUpDownState == 2) {
            settingImgUp.setLocation(rightUpRect.left, rightUpRect.top, rightUpRect.right, rightUpRect.bottom);
            settingImgDown.setLocation(rightDownRect.left, rightDownRect.top, rightDownRect.right, rightDownRect.bottom);
        } else if (rightUpDownState == 3) {
            settingImgLeft.setLocation(rightUpRect.left, rightUpRect.top, rightUpRect.right, rightUpRect.bottom);
            settingImgRight.setLocation(rightDownRect.left, rightDownRect.top, rightDownRect.right, rightDownRect.bottom);
        }


        // A pair that no slot holds goes back to its base. With states 2, 3 and 0 the forward/back
        // pair is reset, while up/down and the turns stay on their slots.
        if (leftUpDownState != 1 && leftLeftRightState != 1 && rightUpDownState != 1) {
            resetForwardBackImages();
        }
        if (leftUpDownState != 2 && leftLeftRightState != 2 && rightUpDownState != 2) {
            resetUpDownImages();
        }
        if (leftUpDownState != 3 && leftLeftRightState != 3 && rightUpDownState != 3) {
            resetLeftRightImages();
        }


        // Slot backgrounds are made visible here because showHandLayout hides them for the
        // presets.
        leftJoystickBgUp.setVisibility(View.VISIBLE);
        leftJoystickBgDown.setVisibility(View.VISIBLE);
        leftJoystickBgLeft.setVisibility(View.VISIBLE);
        leftJoystickBgRight.setVisibility(View.VISIBLE);
        rightJoystickBgUp.setVisibility(View.VISIBLE);
        rightJoystickBgDown.setVisibility(View.VISIBLE);

        settingImgForward.setVisibility(View.VISIBLE);
        settingImgBack.setVisibility(View.VISIBLE);
        settingImgLeft.setVisibility(View.VISIBLE);
        settingImgRight.setVisibility(View.VISIBLE);
        settingImgUp.setVisibility(View.VISIBLE);
        settingImgDown.setVisibility(View.VISIBLE);


        // Enabled here and disabled in showHandLayout, matching the one mode in which dragging is
        // handled.
        settingImgForward.setEnabled(true);
        settingImgBack.setEnabled(true);
        settingImgLeft.setEnabled(true);
        settingImgRight.setEnabled(true);
        settingImgUp.setEnabled(true);
        settingImgDown.setEnabled(true);

        tvForward.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvUp.setVisibility(View.VISIBLE);
        tvDown.setVisibility(View.VISIBLE);


    }

    /**
     * Loads the saved mode. Any value other than 0 or 1 is treated as custom. The preset branches
     * do not read the stored slot states into the fields.
     */
    public final void restoreHandState() {
        handMode = AppSettings.getHandjoyMode();

        if (handMode == 0) {
            rbtnJapanHand.setChecked(true);
            showHandLayout(0);
        } else if (handMode == 1) {
            rbtnAmericanHand.setChecked(true);
            showHandLayout(1);
        } else {
            // Slot states are loaded before checking the custom button, because checking it can
            // run onCheckedChanged, which lays out from these fields.
            leftUpDownState = AppSettings.getHandjoyLeftUpAndDown();
            leftLeftRightState = AppSettings.getHandjoyLeftLeftAndRight();
            rightUpDownState = AppSettings.getHandjoyRightUpAndDown();
            rbtnCustom.setChecked(true);
            restoreCustomLayout();
        }
    }

    /**
     * Copies the slot's parent-relative bounds, the same coordinates the drop handlers pass to the
     * icons directly. A new Rect is made each pass.
     */
    private void updateLeftUpRect() {
        leftUpRect = new Rect(leftJoystickBgUp.getLeft(), leftJoystickBgUp.getTop(), leftJoystickBgUp.getRight(), leftJoystickBgUp.getBottom());
    }

    private void updateLeftDownRect() {
        leftDownRect = new Rect(leftJoystickBgDown.getLeft(), leftJoystickBgDown.getTop(), leftJoystickBgDown.getRight(), leftJoystickBgDown.getBottom());
    }

    private void updateLeftLeftRect() {
        leftLeftRect = new Rect(leftJoystickBgLeft.getLeft(), leftJoystickBgLeft.getTop(), leftJoystickBgLeft.getRight(), leftJoystickBgLeft.getBottom());
    }

    private void updateLeftRightRect() {
        leftRightRect = new Rect(leftJoystickBgRight.getLeft(), leftJoystickBgRight.getTop(), leftJoystickBgRight.getRight(), leftJoystickBgRight.getBottom());
    }

    private void updateRightUpRect() {
        rightUpRect = new Rect(rightJoystickBgUp.getLeft(), rightJoystickBgUp.getTop(), rightJoystickBgUp.getRight(), rightJoystickBgUp.getBottom());
    }

    /**
     * The three reset methods return a pair to its bases. They do not change any slot state;
     * callers set or clear it.
     */
    public void resetUpDownImages() {
        settingImgUp.setLocation(settingBgUp.getLeft(), settingBgUp.getTop(), settingBgUp.getRight(), settingBgUp.getBottom());
        settingImgDown.setLocation(settingBgDown.getLeft(), settingBgDown.getTop(), settingBgDown.getRight(), settingBgDown.getBottom()); // 下降图标恢复
    }

    public void resetLeftRightImages() {
        settingImgLeft.setLocation(settingBgLeft.getLeft(), settingBgLeft.getTop(), settingBgLeft.getRight(), settingBgLeft.getBottom());
        settingImgRight.setLocation(settingBgRight.getLeft(), settingBgRight.getTop(), settingBgRight.getRight(), settingBgRight.getBottom());
    }

    public void resetForwardBackImages() {
        settingImgForward.setLocation(settingBgForward.getLeft(), settingBgForward.getTop(), settingBgForward.getRight(), settingBgForward.getBottom());
        settingImgBack.setLocation(settingBgBack.getLeft(), settingBgBack.getTop(), settingBgBack.getRight(), settingBgBack.getBottom());
    }

    /**
     * Zeroes the state of the slot a drag started on, found from touchedView's id. For example, a
     * drag from leftJoystickBgRight sets leftLeftRightState to 0.
     */
    public final void clearTouchState() {
        // A touch that began on a base or outside every region leaves all states as they are.
        if (touchedView == null) {
            return;
        }

        switch (touchedView.getId()) {
            case R.id.left_joystick_bg_up:
            case R.id.left_joystick_bg_down:
                leftUpDownState = 0;
                break;

            case R.id.left_joystick_bg_left:
            case R.id.left_joystick_bg_right:
                leftLeftRightState = 0;
                break;

            case R.id.right_joystick_bg_up:
            case R.id.right_joystick_bg_down:
                rightUpDownState = 0;
                break;


            default:
                break;
        }
    }

    /**
     * Draws a fixed preset: hides bases, slot backgrounds and center images, places all six icons
     * on slot rects, shows the fixed slot labels and disables the icons. Every rect must already
     * be set.
     */
    public final void showHandLayout(int index) {
        Log.e("ppp", "showView: " + index);
        settingBgForward.setVisibility(View.INVISIBLE);
        settingBgBack.setVisibility(View.INVISIBLE);
        settingBgLeft.setVisibility(View.INVISIBLE);
        settingBgRight.setVisibility(View.INVISIBLE);
        settingBgUp.setVisibility(View.INVISIBLE);
        settingBgDown.setVisibility(View.INVISIBLE);
        tvForward.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.INVISIBLE);
        tvLeft.setVisibility(View.INVISIBLE);
        tvRight.setVisibility(View.INVISIBLE);
        tvUp.setVisibility(View.INVISIBLE);
        tvDown.setVisibility(View.INVISIBLE);
        ivLeftCenter.setVisibility(View.INVISIBLE);

        leftJoystickBgUp.setVisibility(View.INVISIBLE);
        leftJoystickBgDown.setVisibility(View.INVISIBLE);
        leftJoystickBgLeft.setVisibility(View.INVISIBLE);
        leftJoystickBgRight.setVisibility(View.INVISIBLE);
        ivRightCenter.setVisibility(View.INVISIBLE);
        rightJoystickBgUp.setVisibility(View.INVISIBLE);
        rightJoystickBgDown.setVisibility(View.INVISIBLE);
        // 根据 index 摆放图标：0-日本手，其他-美国手
        if (index == 0) {
            Logger.e(logPrefix + "==日本手");
            // Index 0 puts up/down on the right stick and forward/back on the left vertical slot.
            // Any other index swaps those two pairs.
            settingImgUp.setLocation(rightUpRect.left, rightUpRect.top, rightUpRect.right, rightUpRect.bottom);
            settingImgDown.setLocation(rightDownRect.left, rightDownRect.top, rightDownRect.right, rightDownRect.bottom);

            settingImgForward.setLocation(leftUpRect.left, leftUpRect.top, leftUpRect.right, leftUpRect.bottom);
            settingImgBack.setLocation(leftDownRect.left, leftDownRect.top, leftDownRect.right, leftDownRect.bottom); // 后退图标跟随左下部
        } else {
            Logger.e(logPrefix + "==美国手");


            settingImgForward.setLocation(rightUpRect.left, rightUpRect.top, rightUpRect.right, rightUpRect.bottom);
            settingImgBack.setLocation(rightDownRect.left, rightDownRect.top, rightDownRect.right, rightDownRect.bottom);

            settingImgUp.setLocation(leftUpRect.left, leftUpRect.top, leftUpRect.right, leftUpRect.bottom);
            settingImgDown.setLocation(leftDownRect.left, leftDownRect.top, leftDownRect.right, leftDownRect.bottom); // 下降图标跟随左下部
        }
        // In both presets the turn pair sits on the left horizontal slot.
        settingImgLeft.setLocation(leftLeftRect.left, leftLeftRect.top, leftLeftRect.right, leftLeftRect.bottom);
        settingImgRight.setLocation(leftRightRect.left, leftRightRect.top, leftRightRect.right, leftRightRect.bottom); // 右转图标跟随左摇杆右部

        settingImgForward.setVisibility(View.VISIBLE);
        settingImgBack.setVisibility(View.VISIBLE);
        settingImgLeft.setVisibility(View.VISIBLE);
        settingImgRight.setVisibility(View.VISIBLE);
        settingImgUp.setVisibility(View.VISIBLE);
        settingImgDown.setVisibility(View.VISIBLE);


        tvLeftJoystickUp.setVisibility(View.VISIBLE);
        tvLeftJoystickDown.setVisibility(View.VISIBLE);
        tvLeftJoystickLeft.setVisibility(View.VISIBLE);
        tvLeftJoystickRight.setVisibility(View.VISIBLE);
        tvRightJoystickUp.setVisibility(View.VISIBLE);
        tvRightJoystickDown.setVisibility(View.VISIBLE);


        // Disabled icons match the presets, in which handleTouch ignores touches;
        // restoreCustomLayout enables them again.
        settingImgForward.setEnabled(false);
        settingImgBack.setEnabled(false);
        settingImgLeft.setEnabled(false);
        settingImgRight.setEnabled(false);
        settingImgUp.setEnabled(false);
        settingImgDown.setEnabled(false);


    }

}
