/*
 * Holds five public int constants with the values 11 through 15.
 */
package com.evmedor.seltalio.live;

public class StatusCodes {

    public static final int STATE_ELEVEN = 11;
    public static final int STATE_TWELVE = 12;
    public static final int STATE_THIRTEEN = 13;
    public static final int STATE_FOURTEEN = 14;
    public static final int STATE_FIFTEEN = 15;

}
