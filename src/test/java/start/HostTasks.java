package start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.ComponentName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's task list under Robolectric (robolectric.properties), as a phone keeps it: while one
 * of the app's activities is resumed, getRunningTasks gives the app's task with that activity on
 * top (Robolectric's own list is empty, so App.isTopActivity never held).
 */
@Implements(ActivityManager.class)
public class HostTasks extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        ActivityThread thread = (ActivityThread) RuntimeEnvironment.getActivityThread();
        Map<?, ?> records = ReflectionHelpers.getField(thread, "mActivities");
        for (Object record : new ArrayList<>(records.values())) {
            Activity activity = ReflectionHelpers.getField(record, "activity");
            if (activity != null && activity.isResumed() && !activity.isFinishing()) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = new ComponentName(activity, activity.getClass());
                return Collections.singletonList(task);
            }
        }
        return Collections.emptyList();
    }
}
