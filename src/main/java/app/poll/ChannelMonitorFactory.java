/*
 * Dagger factory that returns a new ChannelMonitor on each get(). INSTANCE is a shared factory,
 * not a shared monitor, and create and createNew both build a fresh one.
 */
package app.poll;

import dagger.internal.Factory;

public final class ChannelMonitorFactory implements Factory<ChannelMonitor> {
    public static final ChannelMonitorFactory INSTANCE = new ChannelMonitorFactory();

    public static ChannelMonitorFactory getInstance() {
        return INSTANCE;
    }

    public static ChannelMonitor create() {
        return new ChannelMonitor();
    }

    public static ChannelMonitor createNew() {
        return new ChannelMonitor();
    }

    @Override
    public ChannelMonitor get() {
        return createNew();
    }
}
