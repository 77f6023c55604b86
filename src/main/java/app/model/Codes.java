/*
 * Groups int constants, which are implicitly public static final: three GROUP values and a run of
 * CODE values, mostly written in hex.
 */
package app.model;

public interface Codes {
    int GROUP_1 = 11;
    int GROUP_2 = 22;
    int GROUP_3 = 33;
    int CODE_0 = 0x00;
    int CODE_1 = 0x01;
    int CODE_2 = 0x02;
    int CODE_3 = 0x03;
    int CODE_4 = 0x04;
    int CODE_5 = 0x05;
    int CODE_6 = 0x06;
    int CODE_7 = 0x07;
    int CODE_8 = 0x08;
    int CODE_9 = 0x09;
    int CODE_10 = 0x0A;
    /**
     * CODE_11 (11, 0x0B) and CODE_22 (22, 0x16) are written in decimal but keep the sequence. They
     * equal GROUP_1 and GROUP_2, so a switch cannot use a GROUP and its matching CODE as separate
     * case labels.
     */
    int CODE_11 = 11;
    int CODE_13 = 0x0D;
    int CODE_14 = 0x0E;
    int CODE_15 = 0x0F;
    int CODE_16 = 0x10;
    int CODE_17 = 0x11;
    int CODE_18 = 0x12;
    int CODE_19 = 0x13;
    int CODE_20 = 0x14;
    int CODE_21 = 0x15;
    int CODE_22 = 22;
    int CODE_23 = 0x17;
    int CODE_24 = 0x18;
    int CODE_25 = 0x19;
    int CODE_26 = 0x1A;
    int CODE_27 = 0x1B;
    int CODE_28 = 0x1C;
    int CODE_29 = 0x1D;
    int CODE_30 = 0x1E;
    int CODE_31 = 0x1F;
    /**
     * Same value as CODE_31, so the two cannot be told apart at runtime or used as separate case
     * labels.
     */
    int CODE_31_ALIAS = 0x1F;
    int CODE_32 = 0x20;
    int CODE_33 = 0x21;
    int CODE_34 = 0x22;
    int CODE_35 = 0x23;
    int CODE_36 = 0x24;
    int CODE_37 = 0x25;
    int CODE_38 = 0x26;
    int CODE_39 = 0x27;
    int CODE_40 = 0x28;
    int CODE_41 = 0x29;


    /**
     * Unlike the others, this value is above 0xFF, so it does not fit in a single byte.
     */
    int CODE_2001 = 2001;

}
