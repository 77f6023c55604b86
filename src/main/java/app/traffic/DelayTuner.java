/*
 * Adjusts a delay through a listener at most about once per windowMs, using static state that all
 * callers share. The first call arms lastCheck. Once a window has passed, the delay in seconds is
 * compared with checkpoint.
 */
package app.traffic;

/**
 * 根据检查点调整延迟
 *
 */
@Deprecated
public class DelayTuner {
	public static long windowMs = 1000;
	public static long tolerance = 500;
	public static long lastCheck = 0;
    public static  int limit = 0;
	/**
	 * The delay counts as late when its seconds exceed checkpoint by at least tolerance, or reach
	 * a nonzero limit. Late lowers the delay by tolerance*1000; every other case raises it by the
	 * same amount.
	 */
	public static void adjust(int delay, int checkpoint, DelayListener listener) {
		if(lastCheck ==0) {
			lastCheck = System.currentTimeMillis();
		}
		if(System.currentTimeMillis() - lastCheck > windowMs) {
			lastCheck = 0;
			int timeDiff = delay / 1000 ;
			long diff = (timeDiff - checkpoint);
			boolean late = diff >= tolerance || (limit != 0 && timeDiff >= limit );
			if(late) {
				listener.onDelay((int)(delay - tolerance * 1000));
			}else if(diff <= tolerance) {
				listener.onDelay((int)(delay + tolerance * 1000));
			}
		}
	}
	
	public static void reset() {
		tolerance = 500;
		windowMs = 1000;
		lastCheck = 0;
		limit = 0;
	}
	
	public interface DelayListener{
		void onDelay(int delay);
	}

    // y = 1.65287774651705E-10x^2 + 0.002653652033201x + 640.220156152395
    public static void updateLimit(int networkSpeed) {
        int x = networkSpeed;
        limit =(int) (1.65287774651705E-10 * Math.pow(x,2) + 0.002653652033201 * x +
                640.220156152395) ;
    }
}
