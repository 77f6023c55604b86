/*
 * Maps each device kind to a numeric code and tests raw codes against the finder kinds:
 * isFishFinder accepts 0x0102 and 0x0103, and isFishFinderUnpowered accepts only 0x0104.
 */
package app.config3;

public enum FishDeviceType {
    /**
     * 小丑鱼
     */
    CLOWN_FISH(0x0100),

    CX08(0x0101),

    /**
     * 鱼探
     */
    FISH_FINDER(0x0102),

    /**
     * 新鱼探
     */
    FISH_FINDER_NEW(0x0103),

    UNKNOW(0x0000),

    FISH_FINDER_UNPOWERED(0x0104);

    FishDeviceType(int code) {
        this.code = code;
    }

    /**
     * Public and not final, so any caller can change a constant's code, and the two checks read
     * that changed value.
     */
    public int code;

    public int getCode() {
        return code;
    }

    /**
     * 是否是鱼探
     */
    public static boolean isFishFinder(int deviceCode) {
        return FISH_FINDER.getCode() == deviceCode || FISH_FINDER_NEW.getCode() == deviceCode;
    }

    /**
     * 是否是无动力鱼探
     */
    public static boolean isFishFinderUnpowered(int deviceCode) {
        return FISH_FINDER_UNPOWERED.getCode() == deviceCode;
    }
}
