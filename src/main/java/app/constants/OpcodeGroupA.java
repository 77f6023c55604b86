/*
 * Holds twelve byte-valued constants named after bytecode operations, all between 0x00 and 0xDD;
 * OP_RET and OP_WIDE sit on the adjacent values 0xDC and 0xDD.
 */
package app.constants;

public class OpcodeGroupA {
    public static final int OP_NOP = 0x00;
    public static final int OP_BIPUSH = 0x40;
    public static final int OP_ACONST = 0x42;
    public static final int OP_DUP = 0x50;
    public static final int OP_SWAP = 0x58;
    public static final int OP_POP = 0x5C;
    public static final int OP_NEWARRAY = 0xC0;
    public static final int OP_ANEWARRAY = 0xC2;
    public static final int OP_IFNE = 0xD0;
    public static final int OP_GOTO = 0xD8;
    public static final int OP_RET = 0xDC;
    public static final int OP_WIDE = 0xDD;
}
