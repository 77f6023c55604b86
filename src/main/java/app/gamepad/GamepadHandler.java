/*
 * Turns raw notification byte arrays passed to onBleData into key codes on a LiveData and tagged
 * values on an EventBus. Each notification is routed either as a command frame to
 * handleFirmwareVersion or as 16-byte packet data. Fragments are joined in pendingBuffer by
 * accumulateFragment, longer chunks are cut by splitAndBuffer, and every whole packet with the
 * expected four-byte header reaches decodePacket. AppConfig.isDroneConnected picks one of two
 * layouts. Both verify the checksum, compare each field with what the previous packet left stored,
 * and act only on changes. Held directions start repeaters that post the same code every 40 ms
 * after a one-second wait, until stopped.
 */
package app.gamepad;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import com.evmedor.seltalio.App;

import app.config3.AppConfig;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import app.model.TaggedValue;

import motion.MotionEvent2;

public class GamepadHandler {
    /**
     * Set through the Dagger component built in getInstance. A handler made with plain new keeps
     * this null, and every eventBus.post below would then throw.
     */
    @Inject public EventBus eventBus;

    public static GamepadHandler instance; // 单例实例

    /**
     * Receives each code from dispatchKey and postKey. postValue hands the value to the main
     * thread, and if several are posted before it runs, observers see only the last one.
     */
    public MutableLiveData<Integer> keyEvents = new MutableLiveData<>();

    /**
     * Raw axes last handled by decodeExtendedPacket (0..255). They start at the centre value 128,
     * so a first packet with centred sticks publishes nothing.
     */
    public int leftX = 128;
    public int leftY = 128;
    public int rightX = 128;
    public int rightY = 128;
    /**
     * Last hat byte. decodeExtendedPacket treats 136 as released, so the handler starts in the
     * released state.
     */
    public int dpadHat = 136;
    /**
     * Bytes 9 to 12 of the previous extended packet. Each key handler fires only when its byte
     * differs from the value stored here.
     */
    public int lastL1Keys = 0x00;
    public int lastDialKeys = 0x00;
    public int lastTopKeys = 0x00;
    public int lastBottomKeys = 0x00;
    public int spare = 0x00;


    /**
     * Holds the bytes of an incomplete 16-byte packet between notifications. Its position is the
     * count held, and 0 means nothing is pending.
     */
    public ByteBuffer pendingBuffer = ByteBuffer.allocate(16);
    /**
     * Used only by splitAndBuffer to copy out each 16-byte slice.
     */
    public ByteBuffer scratchBuffer = ByteBuffer.allocate(16);

    /**
     * Tri-state per key: -1 up, 0 pressed by the current packet, 1 pressed earlier but now being
     * re-examined. A value still at 1 after the switch means the press ended, so its keyup tag is
     * posted.
     */
    public int l1KeyState = -1;
    public int r1KeyState = -1;

    /**
     * The same tri-state for the hat. hatXState follows the repeater started by hat value 6, and
     * hatYState the one started by value 2.
     */
    public int hatXState = -1;
    public int hatYState = -1;

    /**
     * One single-thread scheduler per direction. A start method never restarts a shut-down
     * executor; it always creates a new one.
     */
    public ScheduledExecutorService leftRepeater = null;
    public ScheduledExecutorService rightRepeater = null;
    public ScheduledExecutorService upRepeater = null;
    public ScheduledExecutorService downRepeater = null;

    /**
     * Raw axes last handled by decodeInventPacket, kept apart from the leftX..rightY fields of the
     * extended layout.
     */
    public int lastLeftX = 128;
    public int lastLeftY = 128;
    public int lastRightX = 128;
    public int lastRightY = 128;
    /**
     * Normalised values from the previous invent packet, used to detect the moment a stick crosses
     * ±0.3.
     */
    public float lastStickX = 0;
    public float lastStickY = 0;
    public float lastStickRightY = 0;

    /**
     * Last 2-bit key fields of invent bytes 10 and 11. lastKey10Bits holds bits 6-7 of byte 10.
     * lastKey12Bits to lastKey15Bits hold bits 0-1, 2-3, 4-5 and 6-7 of byte 11.
     */
    public int lastLeftDialKey = 0x00;
    public int lastRightDialKey = 0x00;
    public int lastLeftShoulderKey = 0x00;
    public int lastKey10Bits = 0x00;
    public int lastKey12Bits = 0x00;
    public int lastKey13Bits = 0x00;
    public int lastKey14Bits = 0x00;
    public int lastKey15Bits = 0x00;

    public ScheduledExecutorService upRightRepeater = null;

    public void stopRightRepeater() {
        if (rightRepeater != null) {
            rightRepeater.shutdown();
        }
    }

    public void stopUpRepeater() {
        if (upRepeater != null) {
            upRepeater.shutdown();
        }
    }
    public ScheduledExecutorService downRightRepeater = null;

    /**
     * Joins chunks shorter than 16 bytes into whole packets in pendingBuffer, and dispatches each
     * packet as it completes.
     */
    public final void accumulateFragment(byte[] bytes) {
        // A chunk that begins with the packet header starts a new packet, so any partial bytes
        // already held are discarded before it is stored.
        if (bytes.length >= 4 &&
                (bytes[0] & 255) == 2 &&
                (bytes[1] & 255) == 85 &&
                (bytes[2] & 255) == 170 &&
                (bytes[3] & 255) == 10) {
            pendingBuffer.clear();
        }
        // With bytes pending, the chunk is appended. If it overflows 16, the packet is finished
        // and dispatched, and the rest starts the next one. Example: 10 held and 8 arriving give
        // needed = 6; bytes 0..5 finish the packet and bytes 6 and 7 are buffered.
        if (pendingBuffer.position() > 0) {
            if (pendingBuffer.position() + bytes.length > 16) {
                int needed = 16 - pendingBuffer.position();
                pendingBuffer.put(bytes, 0, needed);
                // array() is the whole 16-byte backing store, full at this point. The clone keeps
                // the dispatched copy apart from the clear() and put() calls that reuse the
                // buffer.
                byte[] packet = pendingBuffer.array().clone();
                dispatchPacket(packet);
                pendingBuffer.clear();
                // Chunks here are under 16 bytes and needed is at least 1, so the leftover is at
                // most 14 bytes and always fits.
                for (int i = needed; i < bytes.length; i++) {
                    pendingBuffer.put(bytes[i]);
                }
                return;
            }
            // A chunk that exactly fills the buffer dispatches it and empties it, for example 12
            // held plus 4 new.
            if (pendingBuffer.position() + bytes.length == 16) {
                pendingBuffer.put(bytes, 0, bytes.length);
                byte[] packet = pendingBuffer.array().clone();
                dispatchPacket(packet);
                pendingBuffer.clear();
                return;
            } else if (pendingBuffer.position() + bytes.length < 16) {
                pendingBuffer.put(bytes, 0, bytes.length);
                return;
            } else {
                return;
            }
        }
        // With nothing pending, the chunk is stored whether or not it carries the header.
        // dispatchPacket checks the header once 16 bytes are collected.
        pendingBuffer.put(bytes);
    }

    /**
     * Only called with more than 16 bytes. The first 16 are taken as a packet, and any partial
     * packet is dropped. Example: 40 bytes dispatch 0..15 and 16..31 and keep 8. 32 bytes dispatch
     * both packets and buffer nothing.
     */
    public final void splitAndBuffer(byte[] bytes) {
        // Any pending bytes are dropped, because this chunk is read from offset 0 as the start of
        // a packet.
        pendingBuffer.clear();
        scratchBuffer.clear();
        scratchBuffer.put(bytes, 0, 16);
        byte[] packet = scratchBuffer.array().clone();
        // Slices whose header does not match are skipped without touching pendingBuffer.
        dispatchIfHeaderValid(packet);
        int offset = 16;
        while (bytes.length - offset >= 16) {
            scratchBuffer.clear();
            scratchBuffer.put(bytes, offset, 16);
            dispatchIfHeaderValid(scratchBuffer.array().clone());
            offset += 16;
        }
        // The tail, 0 to 15 bytes, waits for the next fragment to complete it through
        // accumulateFragment.
        pendingBuffer.put(bytes, offset, bytes.length - offset);
    }

    /**
     * Receives a completed pendingBuffer copy. Unlike dispatchIfHeaderValid, a mismatched header
     * also empties pendingBuffer.
     */
    public final void dispatchPacket(byte[] bytes) {
        if ((bytes[0] & 255) == 2 &&
                (bytes[1] & 255) == 85 &&
                (bytes[2] & 255) == 170 &&
                (bytes[3] & 255) == 10) {
            decodePacket(bytes);
        } else {
            pendingBuffer.clear();
        }
    }

    /**
     * Used for packets that arrive whole or are cut from a longer chunk; a bad header is simply
     * ignored.
     */
    public final void dispatchIfHeaderValid(byte[] bytes) {
        if ((bytes[0] & 255) == 2  &&
                (bytes[1] & 255) == 85 &&
                (bytes[2] & 255) == 170 &&
                (bytes[3] & 255) == 10) {
            decodePacket(bytes);
        }
    }

    /**
     * 根据配置标志选择解码路径。
     */
    public final void decodePacket(byte[] bytes) {
        // Both decoders call verifyChecksum themselves and read the stick axes from bytes 4..7.
        // They differ from byte 8 on.
        if (AppConfig.isDroneConnected) {
            decodeExtendedPacket(bytes);
        } else {
            decodeInventPacket(bytes);
        }
    }

    public final void handleFirmwareVersion(byte[] bytes) {
        // Bytes 4 and 5 become a "major.minor" string stored in AppConfig.lastRemoteAddress. For
        // example, bytes 1 and 3 give "1.3".
        int major = bytes[4] & 255;
        int minor = bytes[5] & 255;
        Logger.e("已连接，命令包 versions");
        AppConfig.lastRemoteAddress = major + "." + minor;
        Logger.e("handleFirmwareVersion:" + AppConfig.lastRemoteAddress);
        // Adding 256 forces a 9-digit binary string, so substring(1) is always exactly 8 digits
        // with leading zeros kept. Example: byte 5 gives 261, "100000101", then "00000101".
        String status = Integer.toBinaryString((bytes[6] & 255) + 256).substring(1);
        // charAt(4) and charAt(5) are bits 3 and 2, and substring(6) holds bits 1 and 0.
        char sbitRight = status.charAt(4);
        char sbitLeft = status.charAt(5);
        String lowBits = status.substring(6);
        // 低两位目前未做处理
        if ("00".equals(lowBits)) {
        } else if ("01".equals(lowBits)) {
        } else if ("10".equals(lowBits)) {
        } else if ("11".equals(lowBits)) {
        }
    }

    public final void decodeExtendedPacket(byte[] data) {
        // A failed checksum drops the packet and leaves all stored state unchanged.
        if (!verifyChecksum(data)) {
            return;
        }
        // Layout: bytes 4-7 are stick axes, 8 the hat, 9 a key byte matched against single-bit
        // values, 10 dial keys, and 11 and 12 two more keys.
        int newLeftX = data[4] & 0xff;
        int newLeftY = data[5] & 0xff;
        int newRightX = data[6] & 0xff;
        int newRightY = data[7] & 0xff;
        int newDpadHat = data[8] & 0xff;
        int newL1Keys = data[9] & 0xff;
        int newDialKeys = data[10] & 0xff;
        int newTopKeys = data[11] & 0xff;
        int newBottomKeys = data[12] & 0xff;
        byte reservedByte = data[13];
        // A change in any one axis republishes all four.
        boolean isAxisChanged = newLeftX != leftX || newLeftY != leftY || newRightX != rightX || newRightY != rightY;
        if (isAxisChanged) {
            // The raw bytes are stored before the 255 remap below, so the next comparison uses the
            // byte as received.
            leftX = newLeftX;
            leftY = newLeftY;
            rightX = newRightX;
            rightY = newRightY;
            // 255 is raised to 256 so full deflection maps to exactly +1.0: (256-128)/128 = 1.0,
            // while 0 gives -1.0 and 128 gives 0. Unlike decodeInventPacket, Y is not inverted
            // here.
            if (newLeftX == 255) {
                newLeftX = 256;
            }
            if (newLeftY == 255) {
                newLeftY = 256;
            }
            if (newRightX == 255) {
                newRightX = 256;
            }
            if (newRightY == 255) {
                newRightY = 256;
            }
            float leftX2 = (newLeftX - 128) / 128.0f;
            float leftY2 = (newLeftY - 128) / 128.0f;
            publishMotionEvent(leftX2, leftY2, (newRightX - 128) / 128.0f, (newRightY - 128) / 128.0f);
        }
        if (dpadHat != newDpadHat) {
            dpadHat = newDpadHat;
            // Values 0..7 each send one or two codes, and only 2 and 6 start a repeater. A
            // non-released value first promotes any repeater state from 0 to 1; unless the switch
            // sets it back to 0, that repeater is stopped below. Example: hat 6 then 7 moves
            // hatXState from 0 to 1, case 7 leaves it at 1, so the left repeater stops.
            if (newDpadHat != 136) {
                if (hatXState == 0) {
                    hatXState = 1;
                }
                if (hatYState == 0) {
                    hatYState = 1;
                }
                switch (newDpadHat) {
                    case 0:
                        dispatchKey(1, 19);
                        break;
                    case 1:
                        dispatchKey(1, 19);
                        dispatchKey(1, 22);
                        break;
                    case 2:
                        dispatchKey(1, 22);
                        startRightRepeater();
                        hatYState = 0;
                        break;
                    case 3:
                        dispatchKey(1, 22);
                        dispatchKey(1, 20);
                        break;
                    case 4:
                        dispatchKey(1, 20);
                        break;
                    case 5:
                        dispatchKey(1, 20);
                        dispatchKey(1, 21);
                        break;
                    case 6:
                        dispatchKey(1, 21);
                        startLeftRepeater();
                        hatXState = 0;
                        break;
                    case 7:
                        dispatchKey(1, 21);
                        dispatchKey(1, 19);
                        break;
                    default:
                        break;
                }
                if (hatXState == 1) {
                    hatXState = -1;
                    stopLeftRepeater();
                }
                if (hatYState == 1) {
                    hatYState = -1;
                    stopRightRepeater();
                }
            } else {
                // 136 releases both directions and stops both repeaters.
                hatXState = -1;
                hatYState = -1;
                stopLeftRepeater();
                stopRightRepeater();
            }
        }
        if (lastL1Keys != newL1Keys) {
            lastL1Keys = newL1Keys;
            // A zero byte means no key is held. Both states reset and both keyup tags are posted,
            // even if neither key was down.
            if (newL1Keys == 0) {
                l1KeyState = -1;
                r1KeyState = -1;
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.l1.keyup"));
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.r1.keyup"));
            } else {
                if (l1KeyState == 0) {
                    l1KeyState = 1;
                }
                if (r1KeyState == 0) {
                    r1KeyState = 1;
                }
                // Only 1, 2, 8, 16, 64 and 128 dispatch. A combination such as 65 matches no case
                // and only ends an earlier 64 or 128 press. Example: 64 then 1 moves l1KeyState
                // from 0 to 1, case 1 dispatches, and the check below posts the l1 keyup.
                switch (newL1Keys) {
                    case 1:
                        dispatchKey(1, 66);
                        break;
                    case 2:
                        dispatchKey(1, 97);
                        break;
                    case 8:
                        dispatchKey(1, 99);
                        break;
                    case 16:
                        dispatchKey(1, 100);
                        break;
                    case 64:
                        dispatchKey(1, 102);
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.l1.keydown"));
                        l1KeyState = 0;
                        break;
                    case 128:
                        dispatchKey(1, 103);
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.r1.keydown"));
                        r1KeyState = 0;
                        break;
                    default:
                        break;
                }
                if (l1KeyState == 1) {
                    l1KeyState = -1;
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.l1.keyup"));
                }
                if (r1KeyState == 1) {
                    r1KeyState = -1;
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.r1.keyup"));
                }
            }
        }
        if (lastDialKeys != newDialKeys) {
            lastDialKeys = newDialKeys;
            // Only 4 and 8 dispatch, and only once per change, so holding the key gives a single
            // code.
            if (newDialKeys != 0) {
                if (newDialKeys == 4) {
                    dispatchKey(1, 109);
                } else if (newDialKeys == 8) {
                    dispatchKey(1, 108);
                }
            }
        }
        if (lastTopKeys != newTopKeys) {
            lastTopKeys = newTopKeys;
            // 255 fires once, on the change to it. Any other new value is only recorded.
            if (newTopKeys == 255) {
                dispatchKey(1, 105);
            }
        }
        if (lastBottomKeys != newBottomKeys) {
            lastBottomKeys = newBottomKeys;
            if (newBottomKeys == 255) {
                dispatchKey(1, 104);
            }
        }
    }


    /**
     * Checks the last two bytes of a frame of any length against a sum of all the bytes before
     * them.
     */
    public final boolean verifyChecksum(byte[] bytes) {
        // While AppConfig.isDroneDetected is set, every frame passes unchecked.
        if (AppConfig.isDroneDetected) {
            return true;
        }
        int length = bytes.length;
        int sum = 0;
        // All bytes except the last two are summed unsigned. The last two hold the expected value,
        // high byte first.
        for (int i = 0; i < length - 2; i++) {
            sum += bytes[i] & 255;
        }
        // XOR with 65535 flips the low 16 bits, which for values below 65536 equals 65535 minus
        // the value. Example: sum 1000 gives 43441 and check 22094, so the frame must end with 86,
        // 78. For a 16-byte packet the sum is at most 14 × 255 = 3570.
        int check = 65535 ^ (42441 + sum);
        if ((check >> 8) != (bytes[length - 2] & 255)) {
            return false;
        }
        return (check & 255) == (bytes[length - 1] & 255);
    }


    /**
     * Entry point for every notification; all buffering and decoding state is reached from here.
     */
    public void onBleData(byte[] bytes) {
        // Null or empty notifications are ignored.
        if (bytes != null && bytes.length >= 1) {
            Logger.e("已连接，解包开始" + Arrays.toString(bytes));
            // A command frame is longer than 6 bytes, has byte 3 equal to length minus 6, and
            // starts with 2, 85, 86. A 16-byte data packet has 170 in byte 2, so it never matches.
            // Example: a 12-byte command frame needs byte 3 = 6. Everything else is routed by
            // length.
            if (bytes.length <= 6 || bytes.length - 6 != (bytes[3] & 255) || (bytes[0] & 255) != 2 || (bytes[1] & 255) != 85 || (bytes[2] & 255) != 86) {
                // A packet arriving whole discards any partial bytes and is decoded directly,
                // never buffered.
                if (bytes.length == 16) {
                    if (pendingBuffer.position() > 0) {
                        pendingBuffer.clear();
                    }
                    dispatchIfHeaderValid(bytes);
                    return;
                }
                if (bytes.length < 16) {
                    accumulateFragment(bytes);
                    return;
                } else {
                    if (bytes.length > 16) {
                        splitAndBuffer(bytes);
                        return;
                    }
                    return;
                }
            }
            // Command frames are checked over their full length before handleFirmwareVersion reads
            // bytes 4 to 6.
            if (!verifyChecksum(bytes)) {
                return;
            }
            handleFirmwareVersion(bytes);
        }
    }

    public final void decodeInventPacket(byte[] bytes) {
        Logger.e("已连接，命令包 invent 解包");
        // Layout: bytes 4-7 are stick axes, 8 and 9 dial steps, and 10 and 11 each hold four 2-bit
        // key fields.
        if (!verifyChecksum(bytes)) {
            return;
        }
        int inventAxis_leftX = bytes[4] & 0xFF;
        int inventAxis_leftY = bytes[5] & 0xFF;
        int inventAxis_rightX = bytes[6] & 0xFF;
        int inventAxis_rightY = bytes[7] & 0xFF;
        int inventLeftDial = bytes[8] & 0xFF;
        int inventRightDial = bytes[9] & 0xFF;
        Logger.e("bleInvent:" +
                "invent_leftX:" + inventAxis_leftX +
                "\t" + "invent_leftY:" + inventAxis_leftY +
                "\t" + "invent_rightX:" + inventAxis_rightX +
                "\t" + "invent_rightY:" + inventAxis_rightY +
                "\t" + "invent_leftDial:" + inventLeftDial +
                "\t" + "invent_rightDial:" + inventRightDial
        );
       Logger.e( "bleInvent:" +
                "invent_leftX_last:" + lastLeftX +
                "\t" + "invent_leftY_last:" + lastLeftY +
                "\t" + "invent_rightX_last:" + lastRightX +
                "\t" + "invent_rightY_last:" + lastRightY
        );

        int inventKeys = bytes[10] & 0xFF;
        // Byte 10 is split from low bits to high. Example: 113 (binary 01110001) gives left dial
        // key 1, right dial key 0, left shoulder 3 and spare 1.
        int inventLeftDialKeyDown = inventKeys & 3;
        int inventRightDialKeyDown = (inventKeys & 12) >> 2;
        int inventLeftShoulderKeyDown = (inventKeys & 48) >> 4;
        int inventSpare = inventKeys >> 6;
        int inventSubKeys = bytes[11] & 0xFF;
        int inventSubKeyState = inventSubKeys & 3;
        int inventSubKeyState1 = (inventSubKeys & 12) >> 2;
        int inventSubKeyState2 = (inventSubKeys & 48) >> 4;
        int inventSubKeyState3 = inventSubKeys >> 6;
        // Stick handling runs only when some raw axis changed. The last* fields below are updated
        // only inside this block.
        if (!(lastLeftX == inventAxis_leftX && lastLeftY == inventAxis_leftY && lastRightX == inventAxis_rightX && lastRightY == inventAxis_rightY)) {
            Logger.e("bleInvent" + "   if (invent_leftX_last != invent_leftX || "
            );
            int displayLeftX = inventAxis_leftX == 255 ? 256 : inventAxis_leftX;
            int displayLeftY = inventAxis_leftY == 255 ? 256 : inventAxis_leftY;
            int displayRightX = inventAxis_rightX == 255 ? 256 : inventAxis_rightX;
            int displayRightY = inventAxis_rightY == 255 ? 256 : inventAxis_rightY;
            // Y is negated, so raw 0 gives +1.0 and raw 255 (raised to 256) gives -1.0. X keeps
            // the same sign as in decodeExtendedPacket.
            float joyStickLeX = (float) (displayLeftX - 128) / 128.0f;
            float joyStickLeY = (float) -(displayLeftY - 128) / 128.0f;
            float joyStickRiX = (float) (displayRightX - 128) / 128.0f;
            float joyStickRiY = (float) -(displayRightY - 128) / 128.0f;
            publishMotionEvent(joyStickLeX, joyStickLeY, joyStickRiX, joyStickRiY);
            // Each direction sends one code when the stick crosses past 0.3 from centre, and
            // starts its repeater. Moving back inside stops the repeater; staying beyond sends
            // nothing more. Example: raw X 90 gives -0.297 and no code; raw 89 gives -0.305 and,
            // coming from above -0.3, sends code 21.
            if (lastStickX > -0.3f && joyStickLeX <= -0.3f) {
                dispatchKey(1, 21);
                Logger.e("bleInvent" + "   startKeyExecutorService_DPAD_LEFT ");
                // 启动定时任务按照规定变化率更新键值
                startLeftRepeater();
            } else if (joyStickLeX > -0.3f) {
                Logger.e("bleInvent" + "   stopKeyExecutorService_DPAD_LEFT ");
                stopLeftRepeater();
            }
            if (lastStickX < 0.3f && joyStickLeX >= 0.3f) {
                dispatchKey(1, 22);
                Logger.e("bleInvent" + "   startKeyExecutorService_DPAD_RIGHT ");
                startRightRepeater();
            } else if (joyStickLeX < 0.3f) {
                Logger.e("bleInvent" + "   stopKeyExecutorService_DPAD_RIGHT ");
                stopRightRepeater();
            }
            // Because Y is inverted, a raw Y byte of 89 gives +0.305 and takes the second branch
            // below, while 167 gives -0.305 and takes this one.
            if (lastStickY > -0.3f && joyStickLeY <= -0.3f) {
                dispatchKey(1, 19);
                Logger.e("bleInvent" + "   startKeyExecutorService_DPAD_UP ");
                startUpRepeater();
            } else if (joyStickLeY > -0.3f) {
                Logger.e("bleInvent" + "   stopKeyExecutorService_DPAD_UP ");
                stopUpRepeater();
            }
            if (lastStickY < 0.3f && joyStickLeY >= 0.3f) {
                dispatchKey(1, 20);
                Logger.e("bleInvent" + "   startKeyExecutorService_DPAD_DOWN ");
                startDownRepeater();
            } else if (joyStickLeY < 0.3f) {
                Logger.e("bleInvent" + "   stopKeyExecutorService_DPAD_DOWN ");
                stopDownRepeater();
            }
            // The right stick's Y sends code 270 or 271 once per crossing; no repeater is started
            // for it.
            if (lastStickRightY > -0.3f && joyStickRiY <= -0.3f) {
                dispatchKey(1, 270);
                Logger.e("bleInvent" + "   startKeyExecutorService_DPAD_UP_RIGHT ");
            } else if (joyStickRiY > -0.3f) {
                Logger.e("bleInvent" + "   stopKeyExecutorService_DPAD_UP_RIGHT ");
            }
            if (lastStickRightY < 0.3f && joyStickRiY >= 0.3f) {
                dispatchKey(1, 271);
                Logger.e("bleInvent" + "   startKeyExecutorService_DPAD_DOWN_RIGHT ");
            } else if (joyStickRiY > -0.3f) {
                Logger.e("bleInvent" + "   stopKeyExecutorService_DPAD_DOWN_RIGHT ");
            }
            lastLeftX = inventAxis_leftX;
            lastLeftY = inventAxis_leftY;
            lastRightX = inventAxis_rightX;
            lastRightY = inventAxis_rightY;
            lastStickX = joyStickLeX;
            lastStickY = joyStickLeY;
            lastStickRightY = joyStickRiY;
        }

        // A nonzero dial byte is posted on every packet as a step: 1..127 become negative, and
        // 128..255 become 256 minus the value. Example: 3 posts -30, and 253 posts +30.
        if (inventLeftDial != 0x00) {
            Logger.e("bleInvent" + "     if (invent_leftDial != 0x00) ");

            int tmpLeftDial = inventLeftDial;
            if (tmpLeftDial <= 127) {
                tmpLeftDial = -tmpLeftDial;
            } else if (tmpLeftDial >= 128) {
                tmpLeftDial = 256 - tmpLeftDial;
            }
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.leftdial.light", tmpLeftDial * 10));
        }
        if (inventRightDial != 0x00) {
            Logger.e("bleInvent" + "      if (invent_rightDial != 0x00) ");

            // The right dial uses the same mapping scaled by 5, so 253 posts 15.
            int tmpRightDial = inventRightDial;
            if (tmpRightDial <= 127) {
                tmpRightDial = -tmpRightDial;
            } else if (tmpRightDial >= 128) {
                tmpRightDial = 256 - tmpRightDial;
            }
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.rightdial.angle", tmpRightDial * 5));
        }

        // The left dial key value is only recorded; no code is dispatched for it.
        if (lastLeftDialKey != inventLeftDialKeyDown) {
            Logger.e("bleInvent" + "      if (invent_leftDialKeyDown_last != invent_leftDialKeyDown) ");
            lastLeftDialKey = inventLeftDialKeyDown;
        }
        if (lastRightDialKey != inventRightDialKeyDown) {
            Logger.e("bleInvent" + "      if (invent_rightDialKeyDown_last != invent_rightDialKeyDown)  ");

            // Only value 1 dispatches. A different value must be seen in between before another 1
            // fires again.
            switch (inventRightDialKeyDown) {
                case 1:
                    dispatchKey(1, 189);
                    break;
                default:
                    break;
            }
            lastRightDialKey = inventRightDialKeyDown;
        }
        Log.e("TAG", "invent_leftShoulderKeyDown_last: " + lastLeftShoulderKey);
        Log.e("TAG", "invent_leftShoulderKeyDown: " + inventLeftShoulderKeyDown);
        if (lastLeftShoulderKey != inventLeftShoulderKeyDown) {
            Logger.e("bleInvent" + "      if (invent_leftShoulderKeyDown_last != invent_leftShoulderKeyDown)  ");

            // Value 1 sends 193 and value 3 sends 198, each only on the change to that value.
            switch (inventLeftShoulderKeyDown) {
                case 1:
                    Log.e("TAG", "invent_leftShoulderKeyDown: " + "onKey");

                    dispatchKey(1, 193);

                    break;
                case 3:
                    dispatchKey(1, 198);

                    break;
                default:
                    break;
            }
            lastLeftShoulderKey = inventLeftShoulderKeyDown;
        }
        int previousSpare = lastKey10Bits;
        // On a change, 3 sends 199, and 1 or 2 send nothing. A drop to 0 sends 195 when coming
        // from 3, and 194 otherwise.
        if (previousSpare != inventSpare) {
            switch (inventSpare) {
                case 1:
                    break;
                case 3:
                    dispatchKey(1, 199);
                    break;
                default:
                    if (previousSpare == 3 && inventSpare == 0x00) {
                        dispatchKey(1, 195);
                    } else if (inventSpare == 0x00) {
                        dispatchKey(1, 194);
                    }
                    break;
            }
            lastKey10Bits = inventSpare;
        }
        // Bits 0-1 of byte 11: 1 sends 191 and 3 sends 197, each only on a change.
        if (lastKey12Bits != inventSubKeyState) {
            switch (inventSubKeyState) {
                case 1:
                    dispatchKey(1, 191);
                    break;
                case 3:
                    dispatchKey(1, 197);
                    break;
                default:
                    break;
            }
            lastKey12Bits = inventSubKeyState;
        }
        // Bits 2-3, 4-5 and 6-7 each send one code when they change to 1: 192, 190 and 66
        // respectively.
        if (lastKey13Bits != inventSubKeyState1) {
            switch (inventSubKeyState1) {
                case 1:
                    dispatchKey(1, 192);
                    break;
                default:
                    break;
            }
            lastKey13Bits = inventSubKeyState1;
        }
        if (lastKey14Bits != inventSubKeyState2) {
            switch (inventSubKeyState2) {
                case 1:
                    dispatchKey(1, 190);

                    break;
                default:
                    break;
            }
            lastKey14Bits = inventSubKeyState2;
        }

        if (lastKey15Bits != inventSubKeyState3) {
            switch (inventSubKeyState3) {
                case 1:
                    dispatchKey(1, 66);
                    break;
                default:
                    break;
            }
            lastKey15Bits = inventSubKeyState3;
        }
    }

    public void startLeftRepeater() {
        // A still-running executor for this direction is shut down before a new single-thread pool
        // replaces it, since a shut-down executor takes no new tasks.
        if (this.leftRepeater != null && !this.leftRepeater.isShutdown()) {
            this.leftRepeater.shutdown();
        }
        this.leftRepeater = Executors.newScheduledThreadPool(1);
        // The first repeat comes 1000 ms after the start, then one every 40 ms. Held for 2 s, that
        // is the one-shot code plus 26 repeats.
        this.leftRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Runs on the scheduler's thread; MutableLiveData.postValue may be called from any
                // thread.
                postKey(1, 21);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    /**
     * Under the executor's default policy, shutdown cancels the pending periodic runs and lets the
     * thread end. A run already in progress still completes.
     */
    public void stopLeftRepeater() {
        if (this.leftRepeater != null) {
            this.leftRepeater.shutdown();
        }
    }

    public void startRightRepeater() {
        if (this.rightRepeater != null && !this.rightRepeater.isShutdown()) {
            this.rightRepeater.shutdown();
        }
        this.rightRepeater = Executors.newScheduledThreadPool(1);
        this.rightRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                postKey(1, 22);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void startUpRepeater() {
        if (this.upRepeater != null && !this.upRepeater.isShutdown()) {
            this.upRepeater.shutdown();
        }
        this.upRepeater = Executors.newScheduledThreadPool(1);
        this.upRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                postKey(1, 19);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void startDownRepeater() {
        if (this.downRepeater != null && !this.downRepeater.isShutdown()) {
            this.downRepeater.shutdown();
        }
        this.downRepeater = Executors.newScheduledThreadPool(1);
        this.downRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                postKey(1, 20);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void startUpRightRepeater() {
        if (this.upRightRepeater != null && !this.upRightRepeater.isShutdown()) {
            this.upRightRepeater.shutdown();
        }
        this.upRightRepeater = Executors.newScheduledThreadPool(1);
        this.upRightRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                postKey(1, 270);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void startDownRightRepeater() {
        if (this.downRightRepeater != null && !this.downRightRepeater.isShutdown()) {
            this.downRightRepeater.shutdown();
        }
        this.downRightRepeater = Executors.newScheduledThreadPool(1);
        this.downRightRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                postKey(1, 271);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops both repeaters that follow horizontal stick or hat movement.
     */
    public void stopHorizontalRepeaters() {
        stopLeftRepeater();
        stopRightRepeater();
    }

    public void stopUpRightRepeater() {
        if (this.upRightRepeater != null) {
            this.upRightRepeater.shutdown();
        }
    }

    public void stopDownRightRepeater() {
        if (this.downRightRepeater != null) {
            this.downRightRepeater.shutdown();
        }
    }

    public void stopDownRepeater() {
        if (this.downRepeater != null) {
            this.downRepeater.shutdown();
        }
    }

    /**
     * Every caller shares the one object, so all buffers, stored key states and repeaters are
     * common.
     */
    public static GamepadHandler getInstance() {
        if (instance == null) {
            instance = new GamepadHandler();
            // Injection fills eventBus from App.getAppComponent() before the instance is handed
            // out.
            DaggerGamepadComponent.builder().setAppComponent(App.getAppComponent()).build().inject(instance);
        }
        return instance;
    }
    public void dispatchKey(int keyType, int keyCode) {
        // Only keyType 1 is delivered; every call in this class passes 1.
        if (keyType != 1) {
            return;
        }else {
            Log.e("TAG", ": onKey");
            keyEvents.postValue(keyCode);

        }
    }

    /**
     * Same delivery as dispatchKey without the log line; used by the repeaters.
     */
    public void postKey(int keyType, int keyCode) {
        if (keyType != 1) {
            return;
        }else {
            keyEvents.postValue(keyCode);

        }
    }


    public final void publishMotionEvent(float leftX, float leftY, float rightX, float rightY) {
        // Motion is published only while AppConfig.isNightMode is set. Stick changes still update
        // stored state and key logic either way.
        if (AppConfig.isNightMode) {
            // Each axis below 0.12 in magnitude is zeroed. Example: raw 140 gives 0.094 and
            // becomes 0, while raw 144 gives 0.125 and passes.
            if (Math.abs(leftX) < 0.12f) {
                leftX = 0.0f;
            }
            if (Math.abs(leftY) < 0.12f) {
                leftY = 0.0f;
            }
            if (Math.abs(rightX) < 0.12f) {
                rightX = 0.0f;
            }
            if (Math.abs(rightY) < 0.12f) {
                rightY = 0.0f;
            }
            eventBus.post(new TaggedValue<>("com.evmedor.seltalio.data.onmotionevent.onmotion.event", new MotionEvent2(leftX, leftY, rightX, rightY)));
        }
    }

    public MutableLiveData<Integer> getKeyEvents() {
        return keyEvents;
    }

    /**
     * Observers registered on the old LiveData stop receiving codes; later codes go only to the
     * new object.
     */
    public void setKeyEvents(MutableLiveData<Integer> keyEvents) {
        this.keyEvents = keyEvents;
    }
}
