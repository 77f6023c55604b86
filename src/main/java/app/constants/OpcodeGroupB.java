/*
 * Holds integer constants named after bytecode operations and numeric tags, laid out in
 * consecutive runs of values. Several values also appear in OpcodeGroupA under other names (0x50,
 * 0x5C, 0xD0, 0xDC, 0xDD), so a raw value alone does not tell which constant was meant.
 */
package app.constants;

public class OpcodeGroupB {
    /**
     * The invoke-named constants take 0xB6 to 0xB9 in a row; OP_NEW through OP_ATHROW continue at
     * 0xBD to 0xBF.
     */
    public static final int OP_INVOKEVIRTUAL = 0xB6;
    public static final int OP_INVOKESPECIAL = 0xB7;
    public static final int OP_INVOKESTATIC = 0xB8;
    public static final int OP_INVOKEINTERFACE = 0xB9;
    public static final int OP_NEW = 0xBD;
    public static final int OP_ARRAYLENGTH = 0xBE;
    public static final int OP_ATHROW = 0xBF;
    /**
     * The values from 0xC8 to 0xD4 run without a gap, from OP_CHECKCAST through OP_RETURN_ALT.
     */
    public static final int OP_CHECKCAST = 0xC8;
    public static final int OP_INSTANCEOF = 0xC9;
    public static final int OP_MONITORENTER = 0xCA;
    public static final int OP_MONITOREXIT = 0xCB;
    public static final int OP_WIDE_ALT = 0xCC;
    public static final int OP_MULTIANEW = 0xCD;
    public static final int OP_IFNULL = 0xCE;
    public static final int OP_GOTO_W = 0xCF;
    public static final int OP_JSR_W = 0xD0;
    public static final int OP_RET_W = 0xD1;
    public static final int OP_ALT_R = 0xD2;
    public static final int OP_LOOKUP = 0xD3;
    public static final int OP_RETURN_ALT = 0xD4;
    /**
     * 0xDC to 0xDE are consecutive, and the first two match OpcodeGroupA's OP_RET and OP_WIDE.
     */
    public static final int OP_LDC_W = 0xDC;
    public static final int OP_LDC2_W = 0xDD;
    public static final int OP_IINC_W = 0xDE;
    public static final int OP_NOP_X = 0xF0;
    public static final int OP_PUSH_Y = 0xF1;
    public static final int OP_PUSH_Z = 0xF2;
    /**
     * The branch-named constants 0x10 to 0x16 are consecutive, then the run jumps to 0x1E and
     * 0x1F.
     */
    public static final int OP_IFEQ = 0x10;
    public static final int OP_IFNE_B = 0x11;
    public static final int OP_IFLT = 0x12;
    public static final int OP_IFGE = 0x13;
    public static final int OP_IFGT = 0x14;
    public static final int OP_IFLE = 0x15;
    public static final int OP_IF_ICMPEQ = 0x16;
    public static final int OP_IF_ICMPNE = 0x1E;
    public static final int OP_IF_ICMPLT = 0x1F;
    /**
     * 0x50 to 0x53 are consecutive; 0x50 and the later 0x5C equal OpcodeGroupA's OP_DUP and
     * OP_POP.
     */
    public static final int OP_IF_ICMPGE = 0x50;
    public static final int OP_IF_ICMPGT = 0x51;
    public static final int OP_IF_ICMPLE = 0x52;
    public static final int OP_IF_ACMPEQ = 0x53;
    public static final int OP_IF_ACMPNE = 0x5C;
    public static final int OP_GOTO_B = 0x5F;
    public static final int OP_JSR = 0x70;
    public static final int OP_RET_B = 0x71;
    public static final int OP_TABLESWITCH = 0x72;
    public static final int OP_LOOKUPSWITCH = 0x73;
    public static final int OP_IRETURN = 0x9F;
    /**
     * 0xB0 to 0xB5 run up to the point where the invoke block begins at 0xB6.
     */
    public static final int OP_GETSTATIC = 0xB0;
    public static final int OP_PUTSTATIC = 0xB1;
    public static final int OP_GETFIELD = 0xB2;
    public static final int OP_PUTFIELD = 0xB3;
    public static final int OP_INVOKEV_Y = 0xB4;
    public static final int OP_INVOKEV_Z = 0xB5;
    public static final int OP_FCONST_A = 0xF5;
    public static final int OP_FCONST_B = 0xF6;
    public static final int OP_FCONST_C = 0xFC;
    /**
     * The tag values are all above 0xFF, so unlike the constants above they do not fit in one
     * unsigned byte; most come in consecutive pairs or runs.
     */
    public static final int TAG_300 = 0x12C;  // 300
    public static final int TAG_400 = 0x190;  // 400
    public static final int TAG_410 = 0x19A;  // 410
    public static final int TAG_500 = 0x1F4;  // 500
    public static final int TAG_520 = 0x208;  // 520
    public static final int TAG_2000 = 0x7D0;  // 2000
    public static final int TAG_2001 = 0x7D1;  // 2001
    public static final int TAG_2500 = 0x9C4;  // 2500
    public static final int TAG_2501 = 0x9C5;  // 2501
    public static final int TAG_2800 = 0xAF0;  // 2800
    public static final int TAG_30001 = 0x7531; // 30001
    public static final int TAG_30002 = 0x7532; // 30002
    public static final int TAG_42424 = 0xA5B8; // 42424
    public static final int TAG_42425 = 0xA5B9; // 42425
    public static final int TAG_42426 = 0xA5BA; // 42426
    public static final int TAG_42427 = 0xA5BB; // 42427
    /**
     * 0xC1 lies between OpcodeGroupA's OP_NEWARRAY at 0xC0 and OP_ANEWARRAY at 0xC2.
     */
    public static final int OP_ARRAY_ALT = 0xC1;
}
