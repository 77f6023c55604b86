package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.device.DeviceState;

/**
 * Drives the app under Robolectric the way a user and the phone would: starts the manifest's
 * launcher activity, starts each activity the foreground one asks for and hands back its result,
 * drops finished ones, runs the main looper's clock forward; touches (tap, long press, swipe) and
 * the back key go through the windows on screen as the phone's input does; the phone's Wi-Fi;
 * draws the screen.
 */
public class Driver {
    /** The device's Wi-Fi network as the phone sees it. */
    public static final String DEVICE_SSID = DeviceState.SSID;
    private static final String DEVICE_BSSID = "02:5e:17:a1:10:01";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** the intents started for a result (startActivityForResult) */
    private final Set<Intent> requests = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<ActivityController<? extends Activity>, Intent> resultFor = new HashMap<>();
    /** an activity outside the app (a picker) started for a result: it covers the app until answered */
    private Intent picker;
    /** activities outside the app started since the last look (outside()) */
    private final List<Intent> outside = new ArrayList<>();
    /** the services the app started, which the system runs */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int toastsSeen;
    /** as a user: touches only what is on screen, through the windows (else, in a test, on the view itself) */
    private boolean user;
    /** a point of the screen, "X,Y" (as the PNG shows it), where a step names a view */
    private static final Pattern POINT = Pattern.compile("(\\d+),(\\d+)");

    /** Touches as a user does: only what is on screen, where it is, through the window there. */
    public Driver asUser() {
        user = true;
        return this;
    }

    /** Starts the activity the manifest names as launcher. */
    public Driver launch() throws Exception {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity the intent names, as another screen or the system would. */
    public Driver open(Intent intent) throws Exception {
        start(intent);
        settle();
        return this;
    }

    /**
     * The phone joins the device's Wi-Fi network: it becomes the active network (Wi-Fi, connected,
     * the device's SSID), the Wi-Fi service names it with the device stand-in's address as gateway
     * (property seltalio.device.ip) and lists it in its scan and saved networks; the network
     * callbacks whose request it meets hear of it, and the system's Wi-Fi broadcasts go out.
     */
    public static Network joinWifi(int netId) {
        leaveWifi();
        Network network = ShadowNetwork.newInstance(netId);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        WifiManager wifi = wifi();
        wifi.setWifiEnabled(true);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + DEVICE_SSID + "\"";
        config.BSSID = DEVICE_BSSID;
        config.networkId = -1;
        for (WifiConfiguration saved : wifi.getConfiguredNetworks()) {
            config.networkId = config.SSID.equals(saved.SSID) ? saved.networkId : config.networkId;
        }
        if (config.networkId < 0) {
            config.networkId = wifi.addNetwork(config);
        }
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID(DEVICE_SSID);
        shadowOf(connection).setBSSID(DEVICE_BSSID);
        shadowOf(connection).setNetworkId(config.networkId);
        shadowOf(connection).setRssi(-50);
        shadowOf(connection).setFrequency(2437);
        shadowOf(connection).setLinkSpeed(72);
        shadowOf(connection).setInetAddress(phoneAddress());
        shadowOf(connection).setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(connection);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = packed(phoneAddress());
        dhcp.gateway = packed(deviceAddress());
        dhcp.serverAddress = dhcp.gateway;
        dhcp.dns1 = dhcp.gateway;
        dhcp.netmask = packed(new byte[]{(byte) 255, (byte) 255, (byte) 255, 0});
        dhcp.leaseDuration = 7200;
        shadowOf(wifi).setDhcpInfo(dhcp);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance(DEVICE_SSID, DEVICE_BSSID, "[WPA2-PSK-CCMP][ESS]", -50, 2437)));

        ShadowConnectivityManager cm = shadowOf(connectivity());
        // a phone without mobile data: Wi-Fi is its only network
        cm.clearAllNetworks();
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        cm.setActiveNetworkInfo(info);
        // the active network is this one (the shadow keys the active network by its type)
        networks("netIdToNetwork").put(ConnectivityManager.TYPE_WIFI, network);
        networks("netIdToNetworkInfo").put(netId, info);
        NetworkCapabilities caps = new NetworkCapabilities.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
                .setTransportInfo(connection)
                .build();
        // every callback whose request Wi-Fi meets hears onAvailable, then onCapabilitiesChanged
        cm.setNetworkCapabilities(network, caps);
        shadowOf(Looper.getMainLooper()).idle();
        wifiBroadcasts(info, WifiManager.WIFI_STATE_ENABLED);
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        shadowOf(Looper.getMainLooper()).idle();
        return network;
    }

    /** The phone's Wi-Fi is switched off: it leaves the network it is on (callbacks lose it) and finds none. */
    public static void leaveWifi() {
        ConnectivityManager manager = connectivity();
        Network network = manager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return;
        }
        ShadowConnectivityManager cm = shadowOf(manager);
        cm.setActiveNetworkInfo(null);
        cm.clearAllNetworks();
        cm.setNetworkCapabilities(network, new NetworkCapabilities.Builder().build());
        WifiManager wifi = wifi();
        WifiInfo none = ShadowWifiInfo.newInstance();
        shadowOf(none).setNetworkId(-1);
        shadowOf(none).setSupplicantState(android.net.wifi.SupplicantState.DISCONNECTED);
        shadowOf(wifi).setConnectionInfo(none);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        shadowOf(wifi).setScanResults(new ArrayList<>());
        wifi.setWifiEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        NetworkInfo gone = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        wifiBroadcasts(gone, WifiManager.WIFI_STATE_DISABLED);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wifiBroadcasts(NetworkInfo info, int wifiState) {
        boolean up = info.isConnected();
        app().sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, wifiState));
        app().sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up));
    }

    @SuppressWarnings("unchecked")
    private static <T> Map<Integer, T> networks(String field) {
        return (Map<Integer, T>) ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, field);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    private static byte[] deviceAddress() {
        try {
            return InetAddress.getByName(System.getProperty("seltalio.device.ip", "127.0.0.1")).getAddress();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's address on the device's network: the host's end of the loopback link. */
    private static InetAddress phoneAddress() {
        return InetAddress.getLoopbackAddress();
    }

    /** An IPv4 address as DhcpInfo and WifiInfo hold it: the first byte lowest. */
    private static int packed(InetAddress address) {
        return packed(address.getAddress());
    }

    private static int packed(byte[] a) {
        return (a[0] & 0xff) | (a[1] & 0xff) << 8 | (a[2] & 0xff) << 16 | (a[3] & 0xff) << 24;
    }

    public Activity foreground() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        cover();
        turn(component);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * As a user holds the phone: landscape for an activity whose manifest entry asks for it,
     * upright for the others (the screen turns before the activity comes up).
     */
    private void turn(ComponentName component) throws PackageManager.NameNotFoundException {
        int wanted = app.getPackageManager().getActivityInfo(component, 0).screenOrientation;
        boolean land = wanted == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || wanted == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || wanted == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || wanted == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        int now = app.getResources().getConfiguration().orientation;
        if (user && land != (now == Configuration.ORIENTATION_LANDSCAPE)) {
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        }
    }

    /** Another screen comes over the foreground activity: it is paused and stopped. */
    private void cover() {
        Activity below = foreground();
        if (below != null && !below.isFinishing() && stopped.add(stack.peek())) {
            stack.peek().pause().stop();
        }
    }

    /** An activity of this app, for an intent that names or resolves to one. */
    private boolean ours(Intent intent) {
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
            if (found == null || !app.getPackageName().equals(found.activityInfo.packageName)) {
                return false;
            }
            intent.setComponent(new ComponentName(found.activityInfo.packageName, found.activityInfo.name));
        }
        try {
            return app.getPackageName().equals(intent.getComponent().getPackageName())
                    && Activity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs what is due on the main looper and follows the activities started and finished; as a
     * user, then draws the screen as the phone's next frame would (Robolectric lays the windows out
     * but draws none), so that what moves on when drawn (a pager's scroll to its page) has moved.
     */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (started.getComponent() != null) {
                    runService(started);
                }
            }
            if (foreground() != null) {
                for (ShadowActivity.IntentForResult r; (r = shadowOf(foreground()).getNextStartedActivityForResult()) != null; ) {
                    if (r.requestCode >= 0) {
                        requests.add(r.intent);
                    }
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = next != null;
            if (next != null) {
                boolean asking = requests.remove(next);
                if (ours(next)) {
                    // the system destroys the finished activities out of sight before the next one comes up
                    drop(true);
                    start(next);
                    if (asking) {
                        resultFor.put(stack.peek(), next);
                    }
                } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    answerPermissions(next);
                } else if (asking && screenCapture().equals(next.getComponent())) {
                    // the system's screen-capture prompt: the user allows it
                    shadowOf(foreground()).receiveResult(next, Activity.RESULT_OK, new Intent());
                } else if (asking) {
                    picker = next;
                    cover();
                } else {
                    outside.add(next);
                }
            }
            changed |= drop(false);
            if (!stack.isEmpty() && picker == null && stopped.remove(stack.peek())) {
                turn(stack.peek().get().getComponentName());
                stack.peek().restart().resume();
            }
            if (!changed) {
                break;
            }
        }
        if (user && foreground() != null) {
            screen();
        }
    }

    /** The system runs a service the app started: creates it the first time, then hands it the start. */
    @SuppressWarnings("unchecked")
    private void runService(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            services.put(name, service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
        }
        service.startCommand(0, services.size());
    }

    private ComponentName screenCapture() {
        return ((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent().getComponent();
    }

    /** Destroys the finished activities (only those out of sight, stopped, if hidden); true if there were any. */
    private boolean drop(boolean hidden) {
        boolean dropped = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing() && (!hidden || stopped.contains(c))) {
                stack.remove(c);
                if (!stopped.remove(c)) {
                    c.pause().stop();
                }
                Intent request = resultFor.remove(c);
                if (request != null && foreground() != null) {
                    // the activity below gets the result before it comes back
                    shadowOf(foreground()).receiveResult(request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                c.destroy();
                dropped = true;
            }
        }
        return dropped;
    }

    /**
     * The system's permission prompt: the user allows each permission asked for that the manifest
     * declares; one it does not declare the system refuses without asking.
     */
    private void answerPermissions(Intent request) throws PackageManager.NameNotFoundException {
        List<String> declared = java.util.Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] grants = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (declared.contains(names[i])) {
                shadowOf(app).grantPermissions(names[i]);
            }
            grants[i] = app.checkCallingOrSelfPermission(names[i]);
        }
        shadowOf(foreground()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
    }

    /** The activities outside the app that were started since the last call (e.g. the system's settings, a browser). */
    public List<Intent> outside() {
        List<Intent> started = new ArrayList<>(outside);
        outside.clear();
        return started;
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shown.subList(Math.min(toastsSeen, shown.size()), shown.size())) {
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            if (text != null) {
                texts.add(text);
            } else if (toast.getView() != null) {
                collect(toast.getView(), texts, false);
            }
        }
        toastsSeen = shown.size();
        return texts;
    }

    /** Lets ms pass on the main looper's clock (and in real time, for the app's threads). */
    public void waitMs(long ms) throws Exception {
        long end = System.currentTimeMillis();
        for (long done = 0; done < ms; done += 50) {
            end += Math.min(50, ms - done);
            Thread.sleep(Math.max(5, end - System.currentTimeMillis())); // the wall clock, which the app reads too, keeps pace
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - done)));
            settle();
        }
    }

    /**
     * The windows on screen, topmost first, as the phone stacks them: the foreground activity's,
     * the windows over it (its dialogs, in the order shown) and each one's own popups just above it.
     */
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        if (foreground() == null || picker != null) {
            return shown;
        }
        Map<IBinder, View> owners = new HashMap<>();
        owners.put(foreground().getWindow().getAttributes().token, null);
        Map<View, View> parents = new HashMap<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams lp = params(root);
            if (owners.containsKey(lp.token) || lp.token == null && lp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                View parent = owners.get(lp.token);
                owners.put(root.getWindowToken(), root);
                // the activity's window at the bottom, the others in the order added; a popup just above
                // its parent window and the popups already over it
                int at = lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : shown.size();
                if (parent != null && sub(lp)) {
                    parents.put(root, parent);
                    at = shown.indexOf(parent) + 1;
                    while (at < shown.size() && above(shown.get(at), parent, parents)) {
                        at++;
                    }
                }
                shown.add(at, root);
            }
        }
        shown.removeIf(root -> root.getVisibility() != View.VISIBLE || root.getWidth() == 0 || root.getHeight() == 0);
        Collections.reverse(shown);
        return shown;
    }

    private static boolean above(View window, View parent, Map<View, View> parents) {
        for (View w = parents.get(window); w != null; w = parents.get(w)) {
            if (w == parent) {
                return true;
            }
        }
        return false;
    }

    private static boolean sub(WindowManager.LayoutParams lp) {
        return lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    /** Where a window sits on screen: its size placed by its gravity and offsets, a popup's in its parent window. */
    private static Rect frame(View root, List<View> windows) {
        WindowManager.LayoutParams lp = params(root);
        Rect container = new Rect(0, 0, root.getResources().getDisplayMetrics().widthPixels, root.getResources().getDisplayMetrics().heightPixels);
        for (View parent : windows) {
            if (sub(lp) && parent.getWindowToken() == lp.token) {
                container = frame(parent, windows);
            }
        }
        Rect frame = new Rect();
        Gravity.apply(Gravity.getAbsoluteGravity(lp.gravity, root.getLayoutDirection()), root.getWidth(), root.getHeight(), container, lp.x, lp.y, frame);
        return frame;
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /**
     * The view a user means by a name: the view with that id name, else the one showing that text
     * (or hint, or content description, case aside), in the windows on screen, topmost first.
     */
    public View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        List<View> windows = windows();
        // shown views by id, by text; for a test also one not shown, by id
        for (int pass = id == 0 ? 1 : 0; pass < (user || id == 0 ? 2 : 3); pass++) {
            for (View root : windows) {
                View view = find(root, pass != 1 ? id : 0, name, pass < 2);
                if (view != null) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("no view " + name + " shown on " + describe());
    }

    private static View find(View view, int id, String text, boolean shown) {
        if (shown && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id != 0 ? view.getId() == id : shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (shown != null && shown.toString().trim().equalsIgnoreCase(text)) {
                return true;
            }
        }
        CharSequence description = view.getContentDescription();
        return description != null && description.toString().trim().equalsIgnoreCase(text);
    }

    /** Where a finger touches the view: the centre of its part on screen, in screen coordinates (brought on screen first, as a user scrolls to it). */
    private float[] centre(View view, String name) throws Exception {
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible) || visible.width() < view.getWidth() || visible.height() < view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle();
            if (!view.getGlobalVisibleRect(visible)) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                throw new IllegalArgumentException(name + " (" + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                        + " at " + at[0] + "," + at[1] + ") is not on the " + view.getRootView().getWidth() + "x" + view.getRootView().getHeight()
                        + " screen of " + describe() + ", nor scrolls there");
            }
        }
        Rect window = frame(view.getRootView(), windows());
        return new float[]{window.left + visible.exactCenterX(), window.top + visible.exactCenterY()};
    }

    /**
     * The window a finger touching the screen at x, y lands in, as the phone's input finds it: the
     * topmost touchable one that holds the point or takes every touch (a modal dialog); the windows
     * above it that watch for outside touches hear of it.
     */
    private View touched(long down, float x, float y) {
        List<View> windows = windows();
        for (View root : windows) {
            int flags = params(root).flags;
            Rect frame = frame(root, windows);
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            if (modal || frame.contains((int) x, (int) y)) {
                return root;
            }
            if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                touch(root, down, down, MotionEvent.ACTION_OUTSIDE, x - frame.left, y - frame.top);
            }
        }
        throw new IllegalStateException("no window takes a touch on " + describe());
    }

    private static void touch(View target, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A finger on the view at the first point, moved through the others, lifted at the last (each
     * dx, dy from the view's centre, ms after the touch). As a user: on the screen, through the
     * window there. In a test: on the view itself.
     */
    private void gesture(String name, float[][] moves) throws Exception {
        settle();
        Matcher point = POINT.matcher(name);
        View view = point.matches() ? null : find(name);
        long down = SystemClock.uptimeMillis();
        View target = view;
        float x = view == null ? 0 : view.getWidth() / 2f;
        float y = view == null ? 0 : view.getHeight() / 2f;
        if (user || view == null) {
            float[] at = view == null ? new float[]{Float.parseFloat(point.group(1)), Float.parseFloat(point.group(2))} : centre(view, name);
            target = touched(down, at[0], at[1]);
            Rect frame = frame(target, windows());
            x = at[0] - frame.left;
            y = at[1] - frame.top;
        }
        for (int i = 0; i < moves.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == moves.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            if (i > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (moves[i][2] - moves[i - 1][2])));
            }
            touch(target, down, SystemClock.uptimeMillis(), action, x + moves[i][0], y + moves[i][1]);
        }
        settle();
    }

    /** A finger taps the view (or the point "X,Y" of the screen): down, then up at its centre. */
    public void tap(String name) throws Exception {
        gesture(name, new float[][]{{0, 0, 0}, {0, 0, 60}});
    }

    /** A finger holds the view (or the point "X,Y") past the long-press time. */
    public void longPress(String name) throws Exception {
        gesture(name, new float[][]{{0, 0, 0}, {0, 0, ViewConfiguration.getLongPressTimeout() + 200}});
    }

    /** A finger flings across the view (a pager, a list) towards left, right, up or down. */
    public void swipe(String name, String direction) throws Exception {
        move(name, direction, -5);
    }

    /** A finger drags from the view's centre to past its edge (a slider's knob to one end) and lets go. */
    public void drag(String name, String direction) throws Exception {
        move(name, direction, 0);
    }

    private void move(String name, String direction, int from) throws Exception {
        View view = POINT.matcher(name).matches() ? foreground().getWindow().getDecorView() : find(name);
        float dx = 0;
        float dy = 0;
        switch (direction) {
            case "left": dx = -0.8f * view.getWidth(); break;
            case "right": dx = 0.8f * view.getWidth(); break;
            case "up": dy = -0.8f * view.getHeight(); break;
            case "down": dy = 0.8f * view.getHeight(); break;
            default: throw new IllegalArgumentException("swipe left, right, up or down, not " + direction);
        }
        // from one side of the centre to the other (or from the centre on) in 100 ms
        float[][] moves = new float[11][];
        for (int i = 0; i <= 10; i++) {
            moves[i] = new float[]{dx * (i + from) / 10, dy * (i + from) / 10, 10 * i};
        }
        gesture(name, moves);
        waitMs(600);
    }

    /** The user taps the field and types the text into it (in place of what it held). */
    public void type(String name, String text) throws Exception {
        View field = find(name);
        tap(name);
        ((EditText) field).setText(text);
        settle();
    }

    /** The back key: down, then up, to the topmost window that takes keys (or to the picker over the app, which it cancels). */
    public void back() throws Exception {
        if (picker != null) {
            answer(Activity.RESULT_CANCELED, null);
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (View root : windows()) {
            if ((params(root).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                break;
            }
        }
        settle();
    }

    /** The user picks the file in the picker the app opened for a result: it answers with the file's Uri. */
    public void pick(String path) throws Exception {
        if (picker == null) {
            throw new IllegalStateException("no picker open on " + describe());
        }
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path).getAbsoluteFile())));
    }

    private void answer(int code, Intent data) throws Exception {
        Intent request = picker;
        picker = null;
        shadowOf(foreground()).receiveResult(request, code, data);
        settle();
    }

    /** Draws the screen into target/start/NAME.png: the activity and each window over it where it sits, a dialog's dim below it. */
    public File png(String name) throws IOException {
        Bitmap bmp = screen();
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** The screen drawn: the activity and each window over it where it sits, a dialog's dim below it. */
    private Bitmap screen() {
        View decor = foreground().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View root : windows) {
            WindowManager.LayoutParams lp = params(root);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
            }
            Rect at = frame(root, windows);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bmp;
    }

    /** The texts the windows on screen show, the activity's first, in layout order (none of a view not shown). */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View root : windows) {
            collect(root, texts, true);
        }
        return texts;
    }

    /** The texts of the view and its children that are visible (on screen: laid out with a width and height too). */
    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || onScreen && (view.getWidth() == 0 || view.getHeight() == 0)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }

    public String describe() {
        if (foreground() == null) {
            return "(no activity)";
        }
        String name = foreground().getClass().getName();
        return picker == null ? name : "a picker (" + picker.getAction() + " " + picker.getType() + ") over " + name;
    }
}
