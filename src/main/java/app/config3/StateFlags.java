/*
 * Four shared static flags that any code can change directly.
 */
package app.config3;

public class StateFlags {

    public static int counter = 0;

    public static boolean isActive = false;

    public static boolean debugFlag = false;

    public static boolean isReady = false;

}
