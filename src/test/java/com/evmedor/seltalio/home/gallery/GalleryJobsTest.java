/*
 * Tests the camera gallery screens against a DeviceStandIn holding three photos and one video,
 * connected before each test and disconnected after it. Robolectric's native graphics are on, so
 * pictures decode as real bitmaps. Pages are hosted either in a bare AppCompatActivity or opened
 * through Driver. Results that arrive over the network or on other threads are polled with
 * await(), which advances the main looper, and the driver when one is given, until a condition
 * holds. The sharing tests also start a CloudServer and set the FileProvider root with
 * provideShareFolder, then restore the seltalio.internet.url property afterwards.
 */
package com.evmedor.seltalio.home.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.ImageView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.download.DownloadAllActivity;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.home.gallery.common.GalleryFragment;
import com.evmedor.seltalio.home.gallery.common.SharesListActivity;
import com.evmedor.seltalio.home.gallery.photo.PhotoFragment;
import com.evmedor.seltalio.home.gallery.photo.picedit.PictureBeautifyActivity;
import com.evmedor.seltalio.home.gallery.video.VideoFragment;
import com.evmedor.seltalio.home.gallery.video.videoplay.VideoPlayActivity;
import com.evmedor.seltalio.home.gallery.video.videoplay.VideoTrimActivity;
import com.evmedor.seltalio.view.ShareOptionDialog;
import com.lzy.okgo.model.Progress;
import com.evmedor.seltalio.home.gallery.photo.photodetail.PhotoDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.config3.AppConstants;
import app.model.RecordBean;
import app.network2.NetworkMonitor;
import app.photo.PhotoBean;
import app.response.MediaUrls;
import cn.jzvd.JzvdStd;
import standin.cloud.CloudServer;
import standin.device.DeviceStandIn;
import start.Driver;

/**
 * The camera drone's gallery against the device stand-in, its link up: the photo page, the photo
 * detail with its bottom bar (download, delete), the downloads list, sharing and editing. With
 * the start's native graphics: pictures are decoded as on a phone (immutable, their own pixels).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    DeviceStandIn device;

    @Before
    public void connect() throws Exception {
        // The device is kept in a field so that tests can inspect and change its media, and so
        // that disconnect can stop it.
        device = connectedDevice(app);
    }

    @After
    public void disconnect() {
        disconnect(device);
    }

    /** The device stand-in with 0001.jpg, 0002.jpg, 0003.mp4, 0004.jpg, its link up, storage allowed. */
    static DeviceStandIn connectedDevice(Application app) throws Exception {
        // Media get numbered names in creation order: two captures, a recording started and
        // stopped, then one capture give 0001.jpg, 0002.jpg, 0003.mp4 and 0004.jpg. The tests rely
        // on 0003.mp4 being the only video.
        DeviceStandIn device = new DeviceStandIn().start();
        device.state.capture();
        device.state.capture();
        device.state.record(true);
        device.state.record(false);
        device.state.capture();
        // the user has allowed what the manifest asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // the phone's Bluetooth is on (off, the camera home, once allowed Bluetooth, asks to turn it on)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the phone is on the device's Wi-Fi alone: media go straight to the device, not via a relay
        NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        // Polling starts only after permissions, Bluetooth and the network values are set. The
        // await with no driver just runs the main looper until the connection manager reports a
        // link.
        App.getInstance().connectionManager.startPolling();
        await(null, () -> App.getInstance().connectionManager.isConnected());
        return device;
    }

    /** Ends the link and what its connection started (as the app's disconnect does), then the device. */
    static void disconnect(DeviceStandIn device) {
        // Runs in the reverse order of connectedDevice: polling stops first and the device is
        // stopped last.
        App.getInstance().connectionManager.stopPolling();
        App.getInstance().dataManager.stop();
        App.getDroneManager().close();
        device.stop();
    }

    @Test
    public void photoPageReloadsAfterACaptureAndItsDetailPagesDownloadsAndDeletes() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoFragment page = PhotoFragment.newInstance();
        // commitNow attaches the fragment and creates its view synchronously, so its presenter is
        // running before the await below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(null, () -> page.photos.size() == 3);
        // Only the JPEGs appear, in name order, so the video 0003.mp4 is left out of the photo
        // page.
        assertEquals("[0001.jpg, 0002.jpg, 0004.jpg]", names(page.photos));
        assertTrue(page.photos.get(0).getThumbnailUrl().endsWith("/v1/medias/0001.jpg/thumbnail"));

        // a new photo: the camera screen posts RecordBean 13 after its capture
        device.state.capture();
        EventBus.getDefault().post(new RecordBean(13));
        await(null, () -> page.photos.size() == 4);

        page.presenter.onItemClick(1);
        // onItemClick only records the start on the host, so the recorded intent is opened through
        // Driver to get a live detail screen.
        Driver driver = new Driver().open(shadowOf(host).getNextStartedActivity());
        PhotoDetailActivity detail = (PhotoDetailActivity) driver.foreground();
        // The counter is 1-based: item 1 of four photos shows "2/4", and paging to index 2 shows
        // "3/4".
        assertEquals("2/4", text(detail, R.id.tv_image_count));
        ((ViewPager) detail.findViewById(R.id.viewpager_photo)).setCurrentItem(2);
        driver.settle();
        assertEquals("3/4", text(detail, R.id.tv_image_count));
        assertEquals("0004.jpg", text(detail, R.id.tv_title));

        File download = new File(AppConstants.DOWNLOAD_DIR, "0004.jpg");
        // Deletes any earlier copy, so the length check below can only match this download.
        download.delete();
        driver.tap("iv_gallery_bottom_download");
        // The download counts as done once the file's length equals the byte count of the device's
        // copy.
        await(driver, () -> download.length() == device.state.find("0004.jpg").data.length);

        driver.tap("iv_gallery_bottom_delete");
        driver.tap("tv_dialog_confir");
        // After the delete, the counter drops from 3/4 to 2/3, and the device no longer has
        // 0004.jpg.
        await(driver, () -> "2/3".equals(text(detail, R.id.tv_image_count)));
        assertNull(device.state.find("0004.jpg"));

        // the downloads list (gallery tab's download icon): the file, then its deletion in edit mode
        DownloadAllActivity downloads = (DownloadAllActivity) driver.open(new Intent(app, DownloadAllActivity.class)).foreground();
        // The newest download is the last row. After deleting it, the size equals the old last
        // index: with 5 rows, row is 4 and the await waits for a size of 4.
        int row = downloads.adapter.items.size() - 1;
        assertEquals(download.getPath(), downloads.adapter.items.get(row).info.filePath);
        assertEquals(Progress.FINISH, downloads.adapter.items.get(row).info.status);
        ((ViewGroup) downloads.findViewById(R.id.titlebarview)).getChildAt(2).performClick();
        downloads.onItemClick(null, row);
        driver.tap("gallery_menu_delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(driver, () -> downloads.adapter.items.size() == row);
        assertFalse(download.exists());
    }

    @Test
    public void cameraHomeDeletesThePhotosSelectedTogether() throws Exception {
        Driver driver = new Driver().open(new Intent(app, HomeActivity.class));
        driver.tap("rbtn_gallary");
        PhotoFragment page = null;
        GalleryFragment gallery = (GalleryFragment) ((HomeActivity) driver.foreground()).getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
        // Looks for the photo page among the gallery's child fragments. The result is copied into
        // the final variable photos so the lambdas can use it.
        for (android.support.v4.app.Fragment f : gallery.getChildFragmentManager().getFragments()) {
            if (f instanceof PhotoFragment) page = (PhotoFragment) f;
        }
        PhotoFragment photos = page;
        await(driver, () -> photos.photos.size() == 3);
        driver.waitMs(1500); // the home's link announces itself again, and the list reloads: select after that
        await(driver, () -> photos.photos.size() == 3);
        // A long press on a thumbnail puts the gallery into selection mode, which brings up
        // select-all and the bottom bar.
        driver.longPress("iv_gallery_thumbnail");
        driver.tap(app.getString(R.string.select_all)); // both pages check all; the bar takes the shown page's
        driver.tap("iv_gallery_bottom_delete");
        assertTrue(driver.texts().toString(), driver.texts().contains("Delete 3 file(s)?"));
        driver.tap("tv_dialog_confir");
        // Waits for both sides: the device keeps only one medium, and the photo page is empty.
        await(driver, () -> device.state.media.size() == 1 && photos.photos.isEmpty());
        assertEquals("0003.mp4", device.state.media.get(0).name); // the video page's
    }

    /** Photos selected together download past one already on the phone, to the last. */
    @Test
    public void cameraHomeDownloadsThePhotosSelectedTogetherPastOneAlreadyDownloaded() throws Exception {
        // The folder must exist before 0002.jpg is written into it below.
        new File(AppConstants.DOWNLOAD_DIR).mkdirs();
        // Removes both the file and the finished OkDownload task for each photo expected to
        // download, so the length checks measure this run's downloads.
        for (String name : new String[]{"0001.jpg", "0004.jpg"}) {
            new File(AppConstants.DOWNLOAD_DIR, name).delete();
            com.lzy.okserver.OkDownload.getInstance().removeTask(MediaUrls.getLocalMediaUrl(name)); // one an earlier test's share or download left, done
        }
        // 0002.jpg is put on the phone with the device's own bytes, so it counts as already
        // downloaded.
        Files.write(new File(AppConstants.DOWNLOAD_DIR, "0002.jpg").toPath(), device.state.find("0002.jpg").data);
        Driver driver = new Driver().open(new Intent(app, HomeActivity.class));
        driver.tap("rbtn_gallary");
        GalleryFragment gallery = (GalleryFragment) ((HomeActivity) driver.foreground()).getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
        // fragments index 0 is the photo page.
        PhotoFragment photos = (PhotoFragment) gallery.fragments.get(0);
        await(driver, () -> photos.photos.size() == 3);
        driver.waitMs(1500); // the home's link announces itself again, and the list reloads: select after that
        await(driver, () -> photos.photos.size() == 3);
        driver.longPress("iv_gallery_thumbnail");
        driver.tap(app.getString(R.string.select_all));
        driver.tap("iv_gallery_bottom_download"); // 0002.jpg, in the middle, is skipped
        await(driver, () -> new File(AppConstants.DOWNLOAD_DIR, "0001.jpg").length() == device.state.find("0001.jpg").data.length
                && new File(AppConstants.DOWNLOAD_DIR, "0004.jpg").length() == device.state.find("0004.jpg").data.length);
    }

    /** In the downloads list's edit mode, the first tap on select-all selects every row. */
    @Test
    public void downloadsListSelectsEveryRowOnTheFirstSelectAllTap() throws Exception {
        // Inserts one finished Progress record into OkGo's download database, so the downloads
        // list has at least one row. Without a row, the selectedCount > 0 check would fail.
        Progress done = new Progress();
        done.tag = "downloads-list-row";
        done.url = MediaUrls.getLocalMediaUrl("0001.jpg");
        done.fileName = "0001.jpg";
        done.filePath = new File(AppConstants.DOWNLOAD_DIR, "0001.jpg").getPath();
        done.status = Progress.FINISH;
        com.lzy.okgo.db.DownloadManager.getInstance().replace(done);
        DownloadAllActivity downloads = (DownloadAllActivity) new Driver().open(new Intent(app, DownloadAllActivity.class)).foreground();
        ViewGroup titleBar = downloads.findViewById(R.id.titlebarview);
        titleBar.getChildAt(2).performClick(); // edit mode
        titleBar.getChildAt(0).performClick(); // select all
        // Every row must be selected after a single select-all tap: the selected count equals the
        // row count.
        assertEquals(downloads.adapter.items.size(), downloads.adapter.selectedCount);
        assertTrue(downloads.adapter.selectedCount > 0);
    }

    @Test
    public void sharesToTheSystemSheetAndFacebookWhenOnlineElseKeepsItForTheShareList() throws Exception {
        // Saves the property because cloud.pointApp() changes the app's internet address. The
        // finally block puts the saved value back.
        String probe = System.getProperty("seltalio.internet.url");
        CloudServer cloud = new CloudServer().start();
        provideShareFolder();
        try {
            cloud.pointApp();
            Driver driver = new Driver().open(detailOf(app, "0001.jpg"));
            driver.tap("iv_gallery_bottom_share");
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.instagram_share_pic_ll).performClick();
            PhotoDetailActivity detail = (PhotoDetailActivity) driver.foreground();
            // peekNextStartedActivity does not consume the start, so the await can poll it.
            // getNextStartedActivity then takes it, leaving the queue empty for the second share.
            await(null, () -> shadowOf(detail).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/*", send.getType());
            // The shared picture goes out as a content URI under the share path, which resolves
            // through the root set by provideShareFolder().
            assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/share/0001.jpg"));

            // Facebook: its SDK's share dialog (without the Facebook app, its web dialog)
            driver.tap("iv_gallery_bottom_share");
            // The second share option must start the SDK's activity, which the test checks by
            // class name.
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.facebook_share_pic_ll).performClick();
            await(null, () -> shadowOf(detail).peekNextStartedActivity() != null);
            assertEquals("com.facebook.FacebookActivity", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        } finally {
            cloud.stop();
            System.setProperty("seltalio.internet.url", probe);
        }

        // offline: the Wi-Fi dialog's "add to share list", then the list (home's share card) shares it
        Driver driver = new Driver().open(detailOf(app, "0002.jpg"));
        driver.tap("iv_gallery_bottom_share");
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.instagram_share_pic_ll).performClick();
        await(driver, () -> ShadowDialog.getLatestDialog() instanceof ShareOptionDialog);
        driver.tap("add_share_list_btn");
        await(driver, () -> app.getString(R.string.add_share_list_success).equals(ShadowToast.getTextOfLatestToast()));
        SharesListActivity shares = (SharesListActivity) driver.open(new Intent(app, SharesListActivity.class)).foreground();
        // The shares list loads in the background, so the test waits for its single entry before
        // checking its name.
        await(driver, () -> shares.shareList.size() == 1);
        assertEquals("0002.jpg", shares.shareList.get(0).getShareFileName());
        shares.onItemClick(null, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(shares).getNextStartedActivity().getAction());
    }

    @Test
    public void detailDeleteReportsAFileGoneFromTheDeviceAndClosesOnItsLastPhoto() throws Exception {
        // 0009.jpg is not on the device. The delete reports "file not exist" as a toast, and the
        // detail stays open.
        Driver driver = new Driver().open(detailOf(app, "0009.jpg"));
        PhotoDetailActivity detail = (PhotoDetailActivity) driver.foreground();
        driver.tap("iv_gallery_bottom_delete");
        driver.tap("tv_dialog_confir");
        await(driver, () -> "file not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // A detail opened on a one-photo list closes once that photo is deleted, and the device
        // loses the file.
        PhotoDetailActivity last = (PhotoDetailActivity) driver.open(detailOf(app, "0001.jpg")).foreground();
        driver.tap("iv_gallery_bottom_delete");
        driver.tap("tv_dialog_confir");
        await(driver, last::isFinishing);
        assertNull(device.state.find("0001.jpg"));
    }

    @Test
    public void devicePlayerSetsUpTheDeviceVideo() throws Exception {
        // The player is given only a file name. Seeing "0003.mp4" among the texts shows the device
        // video was set up.
        Driver driver = new Driver().open(new Intent(app, VideoPlayActivity.class).putExtra("videoName", "0003.mp4"));
        assertTrue(driver.texts().toString(), driver.texts().contains("0003.mp4"));
    }

    @Test
    public void editsAPictureWithAutoDefogAndSavesIt() throws Exception {
        Intent edit = new Intent(app, PictureBeautifyActivity.class).putExtra("pic_name", "0002.jpg");
        Driver driver = new Driver().open(edit);
        PictureBeautifyActivity editor = (PictureBeautifyActivity) driver.foreground();
        // The editor is ready once the presenter has its working copy and filterNames is filled;
        // the list must hold 19 filters.
        await(driver, () -> editor.presenter.isBeautified() && editor.filterNames != null);
        assertEquals(19, editor.filterNames.size());

        driver.tap("others_btn");
        driver.tap("auto_defogging_ll");
        // Auto defog runs as an AsyncTask, so the test waits for it to finish before reading
        // beautifiedPath.
        await(driver, () -> editor.presenter.effectTask.getStatus() == AsyncTask.Status.FINISHED);
        // the photo itself defogged (not a blank picture): its size, other colours
        byte[] photo = device.state.find("0002.jpg").data;
        Bitmap original = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        Bitmap defogged = picture(new File(editor.presenter.beautifiedPath));
        // The defogged picture keeps the original's size. Its centre pixel must differ beyond
        // near(), which excludes a blank or unchanged picture.
        assertEquals(original.getWidth() + "x" + original.getHeight(), defogged.getWidth() + "x" + defogged.getHeight());
        // Integer division gives the centre: a 640x480 picture reads pixel (320, 240).
        int x = original.getWidth() / 2, y = original.getHeight() / 2;
        assertFalse(near(original.getPixel(x, y), defogged.getPixel(x, y)));
        driver.tap("gallery_item_btn_download");
        // Gives the save 200 ms of driver time before the folder is listed.
        driver.waitMs(200);
        // Filters by the "Beautified-" prefix and the " 0002.jpg" suffix, whatever stands between
        // them. Exactly one file must match.
        File[] saved = new File(AppConstants.DOWNLOAD_DIR).listFiles((dir, name) -> name.startsWith("Beautified-") && name.endsWith(" 0002.jpg"));
        assertEquals(1, saved.length);
        // The saved file, decoded again, must hold the defogged colour, allowing only for JPEG
        // loss.
        assertTrue(near(defogged.getPixel(x, y), picture(saved[0]).getPixel(x, y)));
    }

    @Test
    public void editorSharesTheEditedCopy() throws Exception {
        String probe = System.getProperty("seltalio.internet.url");
        CloudServer cloud = new CloudServer().start();
        provideShareFolder();
        try {
            cloud.pointApp();
            Driver driver = new Driver().open(new Intent(app, PictureBeautifyActivity.class).putExtra("pic_name", "0002.jpg"));
            PictureBeautifyActivity editor = (PictureBeautifyActivity) driver.foreground();
            await(driver, () -> editor.presenter.isBeautified());
            driver.tap("gallery_item_btn_share");
            driver.waitMs(200);
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.instagram_share_pic_ll).performClick();
            await(null, () -> shadowOf(editor).peekNextStartedActivity() != null);
            Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            String stream = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
            // The share must carry the edited copy, Beautified-0002.jpg, not the original.
            assertTrue(stream, stream.endsWith("/share/Beautified-0002.jpg"));
        } finally {
            cloud.stop();
            System.setProperty("seltalio.internet.url", probe);
        }
    }

    @Test
    public void cropsAPicture() throws Exception {
        Driver driver = new Driver().open(new Intent(app, PictureBeautifyActivity.class).putExtra("pic_name", "0002.jpg"));
        PictureBeautifyActivity editor = (PictureBeautifyActivity) driver.foreground();
        await(driver, () -> editor.presenter.isBeautified());
        ImageView shown = editor.findViewById(R.id.pic_beautify_img);
        // Keeps the drawable shown before cropping, so replacing it can be checked by identity.
        Drawable before = shown.getDrawable();
        driver.tap("others_btn");
        driver.tap("crop_btn");
        driver.tap("button1"); // the crop screen's done: its frame written to the destination
        // After the crop's done button, the editor is in front again, with no failure text and a
        // new drawable.
        assertSame(editor, driver.foreground());
        assertFalse(driver.texts().contains(app.getString(R.string.operation_failed)));
        assertNotSame(before, shown.getDrawable()); // the cropped picture shown
    }

    private static Bitmap picture(File file) throws Exception {
        // Reads and decodes the file's bytes, with the same BitmapFactory call used for the
        // device's original.
        byte[] data = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The same colour but for a JPEG's loss. */
    private static boolean near(int a, int b) {
        // Adds the absolute red, green and blue differences and ignores alpha. For example,
        // (200,100,50) against (210,95,52) gives 10+5+2=17, which is under 24, so the two count as
        // near.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }

    @Test
    public void videoPagePlaysAVideoAndOpensTheTrimOnItsDownload() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoFragment page = VideoFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView grid = page.getView().findViewById(R.id.recycleview_photo);
        // Waits until the grid has its one video and row 0 is bound, since
        // findViewHolderForAdapterPosition returns null before layout.
        await(null, () -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_gallery_thumbnail).performClick();
        Driver driver = new Driver().open(shadowOf(host).getNextStartedActivity());
        JzvdStd player = driver.foreground().findViewById(R.id.jz_video);
        // The player's URL must equal the local media URL built for 0003.mp4.
        assertEquals(MediaUrls.getLocalMediaUrl("0003.mp4"), player.jzDataSource.getCurrentUrl().toString());

        File download = new File(AppConstants.DOWNLOAD_DIR, "0003.mp4");
        download.delete();
        driver.tap("iv_gallery_bottom_download");
        // As with the photo, the download is complete once the file length equals the device's
        // byte count.
        await(driver, () -> download.length() == device.state.find("0003.mp4").data.length);
        driver.tap("iv_gallery_bottom_edit");
        await(driver, () -> driver.foreground() instanceof VideoTrimActivity);
        // The trim screen opens on the downloaded file, and its duration label shows the total
        // string followed by ": 00:00".
        assertEquals(app.getString(R.string.total) + ": 00:00", text(driver.foreground(), R.id.duration));
    }

    /**
     * The share folder (AppConstants.APP_ROOT_PATH) is fixed at its first use in the test process,
     * under that test's cache, and so are the file provider's roots, at theirs: the provider is
     * given that folder's cache as its root, as on a phone, where both are the one app's (the
     * update's download folder, AppConstants.UPDATE_DOWNLOAD_DIR, is in it too).
     */
    @SuppressWarnings("unchecked")
    public static void provideShareFolder() throws Exception {
        // Builds FileProvider's private SimplePathStrategy by reflection and gives it one root
        // named "cache": the parent folder of APP_ROOT_PATH. It is stored in the static sCache map
        // under the app's authority, replacing any entry already there. getUriForFile looks
        // authorities up in sCache first, so share URIs for files under that folder resolve
        // through this strategy.
        Class<?> type = Class.forName("android.support.v4.content.FileProvider$SimplePathStrategy");
        Constructor<?> create = type.getDeclaredConstructor(String.class);
        Method addRoot = type.getDeclaredMethod("addRoot", String.class, File.class);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        create.setAccessible(true);
        addRoot.setAccessible(true);
        cache.setAccessible(true);
        Object strategy = create.newInstance("com.evmedor.seltalio.fileProvider");
        addRoot.invoke(strategy, "cache", new File(AppConstants.APP_ROOT_PATH).getParentFile());
        ((Map<String, Object>) cache.get(null)).put("com.evmedor.seltalio.fileProvider", strategy);
    }

    static Intent detailOf(Application app, String name) {
        // Builds a one-photo list carrying only a name, opened at position 0. The name need not
        // exist on the device, as with 0009.jpg.
        PhotoBean photo = new PhotoBean();
        photo.setName(name);
        ArrayList<PhotoBean> photos = new ArrayList<>();
        photos.add(photo);
        return new Intent(app, PhotoDetailActivity.class).putExtra("dataBean", photos).putExtra("currentPosition", 0);
    }

    static String text(android.app.Activity activity, int id) {
        // Reads the text of a TextView by id; a view that is missing or not a TextView throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String names(List<? extends PhotoBean> photos) {
        // Lists names in list order using List.toString, for example "[0001.jpg, 0002.jpg]".
        List<String> names = new ArrayList<>();
        for (PhotoBean photo : photos) {
            names.add(photo.getName());
        }
        return names.toString();
    }

    /** Runs the main looper (and the driver's screens) until the condition holds, 10 s at most. */
    static void await(Driver driver, BooleanSupplier condition) throws Exception {
        // Runs at most 200 passes. Each pass sleeps 25 ms of wall time so other threads can work,
        // then advances the main looper's clock by 25 ms, about 10 s in all. The condition is
        // checked before every pass, so one that already holds returns at once. The final assert
        // fails with "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (driver != null) {
                driver.settle();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
