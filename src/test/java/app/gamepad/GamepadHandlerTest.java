/*
 * Feeds raw BLE notifications to a fresh GamepadHandler singleton and checks the key code that
 * keyEvents ends up holding, plus the dial events posted on EventBus. packet() builds a 16-byte
 * frame with a valid checksum, and send() clears keyEvents, delivers the notifications, then
 * drains the main looper before reading. A null result means no key event was produced, which the
 * tests use to show that repeated or corrupt packets are ignored. Frames split across
 * notifications and two frames in one notification are both covered.
 */
package app.gamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.TaggedValue;

/** The handle's 16-byte notifications decoded into key codes (the INVENT layout). */
@RunWith(RobolectricTestRunner.class)
public class GamepadHandlerTest {
    private final List<TaggedValue<?>> posted = new ArrayList<>();
    private GamepadHandler handler;

    @Subscribe
    public void onTagged(TaggedValue<?> value) {
        // only the handle's own events: an earlier test's drone link may still post its own
        if (value.getLabel().startsWith("com.evmedor.seltalio.data.bluetooth.")) {
            posted.add(value);
        }
    }

    @Before
    public void freshHandler() {
        // Clearing the singleton gives each test a handler with no buffered bytes and no
        // remembered key state, which change-only coding depends on.
        GamepadHandler.instance = null;
        handler = GamepadHandler.getInstance();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Header 02 55 AA 0A, centred sticks, the two dials, the two key bytes, then the checksum. */
    private static byte[] packet(int rightDial, int keys10, int keys11) {
        // checked supplies the trailing checksum byte; byte 15 is what the checksum test flips.
        return start.GamepadInRange.checked(new byte[]{2, 85, (byte) 170, 10, (byte) 128, (byte) 128, (byte) 128, (byte) 128, 0,
                (byte) rightDial, (byte) keys10, (byte) keys11, 0, 0, 0, 0});
    }

    private Integer send(byte[]... notifications) {
        // Clearing keyEvents first makes a null after send() mean that this call produced no
        // event.
        handler.keyEvents.setValue(null);
        for (byte[] n : notifications) {
            handler.onBleData(n);
        }
        // The key value reaches keyEvents only after main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();
        return handler.getKeyEvents().getValue();
    }

    @Test
    public void keysAreCodedOnChangeOnly() {
        assertEquals(Integer.valueOf(191), send(packet(0, 0, 0x01)));
        // The same key bytes as the previous packet produce no event.
        assertNull(send(packet(0, 0, 0x01)));
        assertEquals(Integer.valueOf(192), send(packet(0, 0, 0x05)));
        assertEquals(Integer.valueOf(193), send(packet(0, 0x10, 0x05)));
        assertEquals(Integer.valueOf(199), send(packet(0, 0xD0, 0x05)));
        assertEquals(Integer.valueOf(195), send(packet(0, 0x10, 0x05)));
    }

    @Test
    public void fragmentsAreJoinedAndBadChecksumsDropped() {
        byte[] p = packet(0, 0, 0x40);
        // A frame split 7 + 9 across two notifications is joined and decoded as one.
        assertEquals(Integer.valueOf(66), send(Arrays.copyOfRange(p, 0, 7), Arrays.copyOfRange(p, 7, 16)));

        byte[] bad = packet(0, 0, 0x03);
        bad[15] ^= 1;
        assertNull(send(bad));
        // Keys 0x03 after 0x40 give 197. Had the corrupt packet been stored, this valid copy would
        // be unchanged and give null.
        assertEquals(Integer.valueOf(197), send(packet(0, 0, 0x03)));
    }

    @Test
    public void twoPacketsInOneNotificationAreBothRead() {
        byte[] first = packet(0, 0, 0x01);
        byte[] second = packet(0, 0, 0x05);
        // Two frames back to back in 32 bytes give 192, the code for 0x01 followed by 0x05, so
        // both were read in order.
        byte[] both = Arrays.copyOf(first, 32);
        System.arraycopy(second, 0, both, 16, 16);
        assertEquals(Integer.valueOf(192), send(both));
    }

    @Test
    public void rightDialTurnsIntoPitchSteps() {
        // Dial 250 posts 30 and dial 3 posts -15 under the rightdial.angle label, in that order.
        send(packet(250, 0, 0));
        send(packet(3, 0, 0));
        assertEquals("com.evmedor.seltalio.data.bluetooth.rightdial.angle", posted.get(0).getLabel());
        assertEquals(30, posted.get(0).getPayload());
        assertEquals(-15, posted.get(1).getPayload());
    }
}
