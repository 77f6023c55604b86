/*
 * Holds integer constants whose names mostly spell out their own decimal value. The exceptions are
 * OP_ALOAD_A and OP_ASTORE_B at 0xFA and 0xFB (250 and 251). Every value fits in one unsigned
 * byte.
 */
package app.constants;

public class OpcodeGroupC {
    public static final int OP_ALOAD_A = 0xFA;
    public static final int OP_ASTORE_B = 0xFB;
    public static final int OP_ZERO = 0;
    public static final int OP_HUNDRED = 100;
    /**
     * OP_C140 through OP_Q154 form an unbroken run of fifteen values, one for each letter from C
     * to Q.
     */
    public static final int OP_C140 = 140;
    public static final int OP_D141 = 141;
    public static final int OP_E142 = 142;
    public static final int OP_F143 = 143;
    public static final int OP_G144 = 144;
    public static final int OP_H145 = 145;
    public static final int OP_I146 = 146;
    public static final int OP_J147 = 147;
    public static final int OP_K148 = 148;
    public static final int OP_L149 = 149;
    public static final int OP_M150 = 150;
    public static final int OP_N151 = 151;
    public static final int OP_O152 = 152;
    public static final int OP_P153 = 153;
    public static final int OP_Q154 = 154;
    /**
     * From here the values are sparse and climb to 241.
     */
    public static final int OP_R180 = 180;
    public static final int OP_S190 = 190;
    public static final int OP_T195 = 195;
    public static final int OP_U200 = 200;
    public static final int OP_V201 = 201;
    public static final int OP_W202 = 202;
    public static final int OP_X220 = 220;
    public static final int OP_Y240 = 240;
    public static final int OP_Z241 = 241;
}
