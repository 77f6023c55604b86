/*
 * Holds the settings for one control message: a MessageType, a duration, a label, a Theme, a
 * column count and a CheckType. Every constructor defaults theme to MSG_THEME_1, columns to
 * DEFAULT_COLUMNS and checkType to MSG_CHECK_TYPE_NOT unless those values are passed in. duration
 * is 0 when not given, and the no-arg constructor leaves messageType null. Fields are public and
 * the setters do no checking, so any value written is kept as is.
 */
package app.model;

public class ControlConfig {

    public int duration;

    public String label;

    public MessageType messageType;
    public Theme theme;
    public int columns;
    public CheckType checkType;

    /**
     * The column count used by every constructor that takes no columns argument.
     */
    public static final int DEFAULT_COLUMNS = 2;

    /**
     * Leaves messageType and label null and duration at 0; the getters do not default messageType.
     */
    public ControlConfig() {
        this.theme = Theme.MSG_THEME_1;
        this.columns = DEFAULT_COLUMNS;
        this.checkType = CheckType.MSG_CHECK_TYPE_NOT;
    }

    /**
     * 设置标签文本，若传 null 则存为空字符串。
     */
    public void setLabel(String label) {
        // Only this path turns null into an empty string; the constructors store label exactly as
        // passed.
        this.label = label != null ? label : "";
    }

    public ControlConfig(MessageType type) {
        this.messageType = type;
        this.theme = Theme.MSG_THEME_1;
        this.columns = DEFAULT_COLUMNS;
        this.checkType = CheckType.MSG_CHECK_TYPE_NOT;
    }

    public ControlConfig(MessageType type, int duration, String label) {
        this.messageType = type;
        this.duration = duration;
        this.label = label;
        this.theme = Theme.MSG_THEME_1;
        this.columns = DEFAULT_COLUMNS;
        this.checkType = CheckType.MSG_CHECK_TYPE_NOT;
    }

    public ControlConfig(MessageType type, int duration, String label, Theme theme) {
        this.messageType = type;
        this.duration = duration;
        this.label = label;
        this.theme = theme;
        this.columns = DEFAULT_COLUMNS;
        this.checkType = CheckType.MSG_CHECK_TYPE_NOT;
    }

    /**
     * Chosen over the Theme overload by the type of the fourth argument; it keeps the default
     * theme.
     */
    public ControlConfig(MessageType type, int duration, String label, int columns) {
        this.messageType = type;
        this.duration = duration;
        this.label = label;
        this.theme = Theme.MSG_THEME_1;
        this.columns = columns;
        this.checkType = CheckType.MSG_CHECK_TYPE_NOT;
    }

    public ControlConfig(MessageType type, int duration, String label, Theme theme, int columns) {
        this.messageType = type;
        this.duration = duration;
        this.label = label;
        this.theme = theme;
        this.columns = columns;
        this.checkType = CheckType.MSG_CHECK_TYPE_NOT;
    }

    /**
     * The only constructor that sets checkType from a caller, so every other way of building an
     * instance starts at MSG_CHECK_TYPE_NOT.
     */
    public ControlConfig(MessageType type, int duration, String label, Theme theme, int columns, CheckType checkType) {
        this.messageType = type;
        this.duration = duration;
        this.label = label;
        this.theme = theme;
        this.columns = columns;
        this.checkType = checkType;
    }

    public CheckType getCheckType() {
        return checkType;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns an empty string for a null label, so a null stored by a constructor or a direct
     * field write never reaches callers through here.
     */
    public String getLabel() {
        return label != null ? label : "";
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public Theme getTheme() {
        return theme;
    }

    public int getColumns() {
        return columns;
    }

    public void setCheckType(CheckType checkType) {
        this.checkType = checkType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    /**
     * Constant names are used as they stand; code that switches on them must spell them exactly.
     */
    public enum MessageType {
        MSG_TYPE_LEFT,
        MSG_TYPE_CENTOR,
        MSG_TYPE_RIGHT,
        MSG_DELET_LEFT,
        MSG_DELET_CENTER,
        MSG_DELET_RIGHT,
        MSG_DELET_GO_HOME;
    }

    public enum CheckType {
        MSG_CHECK_TYPE_NOT,       // 无检测项
        MSG_CHECK_TYPE_STOP_Go_HOME,    // 停机回home点检测
        MSG_CHECK_TYPE_STOP_TO_BASAN
    }

    public enum Theme {
        MSG_THEME_1,
        MSG_THEME_2;
    }
}
