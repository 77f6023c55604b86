/*
 * Names the waypoint-mission and return states by integer code. The codes skip values, e.g.
 * RTL_FAIL_ROLLWIRE has code 61 but ordinal 14, so match a received code with getCode(), never
 * ordinal().
 */
package app.protocol;

public enum MissionState
{
    WAYPOINTMNG_IDLE(0),
    WAYPOINTMNG_START(1),
    WAYPOINTMNG_ROLL_WIRE(2),
    WAYPOINTMNG_SET_WAYPOINT(3),
    WAYPOINTMNG_RELEASE_WIRE(4),
    WAYPOINTMNG_OUTOF_THE_BOTTOM(5),
    WP_FAIL_ROLLWIRE(29),
    WP_SUCCESS(30),
    WP_FAIL(31),
    RTL_START(32),
    RTL_ROLL_WIRE(33),
    RTL_SETMODE(34),
    RTL_SUCCESS(62),
    RTL_FAIL(63),
    RTL_FAIL_ROLLWIRE(61);
    public int code;

    MissionState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
