/*
 * Holds start and end Dates that markStart and markEnd set from the current clock; getDuration
 * measures between them with TimeUtils.between and gives 0 while either is unset.
 */
package app.session;

import util.TimeUtils;

import java.util.Date;

/**
 * 时间段类，需要持有各个时间属性
 *
 */
public class TimeSpan {

    public Date start = null;
    public Date end = null;


    public void markStart() {
        start = new Date();
    }

    public void markEnd() {
        end = new Date();

    }

    public long getDuration() {
        if (start != null && end != null) {
            return TimeUtils.between(start, end);
        }
        return 0;
    }

    public Date getStart() {
        return start;
    }


}
