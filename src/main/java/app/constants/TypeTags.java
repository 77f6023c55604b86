/*
 * Names three type tag values, one through three, with no zero tag.
 */
package app.constants;

public class TypeTags {
    public static final int TYPE_ONE = 0x1;
    public static final int TYPE_TWO = 0x2;
    public static final int TYPE_THREE = 0x3;
}
