/*
 * Callbacks through which a clock reports its start, its stop and the time it displays.
 */
package app.clock;

public interface ClockHost {
    void showTime(String time);

    void onClockStarted();

    void onClockStopped();
}
