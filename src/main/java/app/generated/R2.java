/*
 * Holds resource identifiers as int constants, grouped by kind into nested classes; styleable adds
 * int arrays plus position constants for reading entries out of those arrays. All fields except
 * fallbackId have constant initializers, so they are compile-time constants and compilers copy
 * their values into the code that reads them. fallbackId is assigned in a static initializer
 * instead.
 */
package app.generated;

public final class R2 {
  public static final class attr {
    /**
     * attrId2 through attrId7 hold the same six values, in the same order, as attrsGroupA in
     * styleable.
     */
    public static final int attrId1=0x7f040132;
    public static final int attrId2=0x7f040134;
    public static final int attrId3=0x7f040135;
    public static final int attrId4=0x7f040136;
    public static final int attrId5=0x7f040137;
    public static final int attrId6=0x7f040138;
    public static final int attrId7=0x7f040139;
    public static final int attrId8=0x7f04013a;
    public static final int attrId9=0x7f04013c;
  }
  public static final class bool {
    public static final int boolId1=0x7f050000;
  }
  public static final class color2 {
    public static final int colorId1=0x7f06010e;
    public static final int colorId2=0x7f06010f;
    public static final int colorId3=0x7f060128;
    public static final int colorId4=0x7f06012c;
  }
  public static final class dimen {
    public static final int dimenId1=0x7f0700c7;
    public static final int dimenId2=0x7f0700c8;
    public static final int dimenId3=0x7f0700c9;
    public static final int dimenId4=0x7f0700ca;
    public static final int dimenId5=0x7f0700cb;
    public static final int dimenId6=0x7f070437;
    public static final int dimenId7=0x7f070438;
    public static final int dimenId8=0x7f070439;
    public static final int dimenId9=0x7f07043a;
    public static final int dimenId10=0x7f07043b;
    public static final int dimenId11=0x7f07043c;
    public static final int dimenId12=0x7f07043d;
    public static final int dimenId13=0x7f07043e;
    public static final int dimenId14=0x7f07043f;
    public static final int dimenId15=0x7f070440;
    public static final int dimenId16=0x7f070441;
    public static final int dimenId17=0x7f070442;
    public static final int dimenId18=0x7f070443;
    public static final int dimenId19=0x7f070444;
    public static final int dimenId20=0x7f070445;
  }
  public static final class drawable2 {
    public static final int drawableId1=0x7f080216;
    public static final int drawableId2=0x7f080217;
    public static final int drawableId3=0x7f080218;
    public static final int drawableId4=0x7f080219;
    public static final int drawableId5=0x7f08021a;
    public static final int drawableId6=0x7f08021b;
    public static final int drawableId7=0x7f08021c;
    public static final int drawableId8=0x7f08021d;
    public static final int drawableId9=0x7f08021e;
    public static final int drawableId10=0x7f08021f;
    public static final int drawableId11=0x7f080220;
    public static final int drawableId12=0x7f080221;
  }
  public static final class id {
    public static final int viewId1=0x7f090023;
    public static final int viewId2=0x7f090025;
    public static final int viewId3=0x7f090026;
    public static final int viewId4=0x7f09002c;
    public static final int viewId5=0x7f09002d;
    public static final int viewId6=0x7f0900ac;
    public static final int viewId7=0x7f0900bd;
    public static final int viewId8=0x7f0900fd;
    /**
     * Declared blank here and assigned once in the static block below, so it is not a compile-time
     * constant: it cannot be a switch case label or an annotation value, and it is read from the
     * initialized class instead of being inlined.
     */
    public static final int fallbackId;
    public static final int viewId10=0x7f0901ba;
    public static final int viewId11=0x7f0901e1;
    public static final int viewId12=0x7f0901e3;
    public static final int viewId13=0x7f09020c;
    public static final int viewId14=0x7f090210;
    public static final int viewId15=0x7f0902b5;
    public static final int viewId16=0x7f0902b7;
    public static final int viewId17=0x7f09031d;
    public static final int viewId18=0x7f09031e;
    public static final int viewId19=0x7f09031f;
    public static final int viewId20=0x7f090320;
    public static final int viewId21=0x7f09038c;
    public static final int viewId22=0x7f09038f;
    public static final int viewId23=0x7f09047c;
    public static final int viewId24=0x7f09047d;
    public static final int viewId25=0x7f0904a0;
    public static final int viewId26=0x7f0904a2;

    static {
      // This is the only assignment fallbackId gets; a blank static final must be assigned exactly
      // once in a static initializer, or the class does not compile.
      fallbackId=0x7f090133;
    }
  }
  public static final class integer {
    public static final int integerId1=0x7f0a000e;
  }
  public static final class layout {
    public static final int layoutId1=0x7f0c010a;
    public static final int layoutId2=0x7f0c010b;
    public static final int layoutId3=0x7f0c0112;
    public static final int layoutId4=0x7f0c0113;
    public static final int layoutId5=0x7f0c0117;
    public static final int layoutId6=0x7f0c0118;
  }
  public static final class menu2 {
    public static final int menuId1=0x7f100357;
  }
  public static final class string {
    public static final int stringId1=0x7f11012d;
    public static final int stringId2=0x7f11012e;
    public static final int stringId3=0x7f110130;
    public static final int stringId4=0x7f110133;
    public static final int stringId5=0x7f110135;
    public static final int stringId6=0x7f1101e9;
    public static final int stringId7=0x7f1101ea;
  }
  public static final class styleable {
    /**
     * Each styleable array is read by position, and the index constants that follow give those
     * positions, so reordering an array changes which entry each index reaches.
     */
    public static final int[] attrsGroupA={
      0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137,
      0x7f040138, 0x7f040139
    };
    /**
     * These six indices run from 0 to 5 and cover every position of the six-entry attrsGroupA.
     */
    public static final int attrsIndex0=0;
    public static final int attrsIndex1=1;
    public static final int attrsIndex2=2;
    public static final int attrsIndex3=3;
    public static final int attrsIndex4=4;
    public static final int attrsIndex5=5;
    /**
     * attrsGroupB has ten entries, among them the values of attrId1, attrId8 and attrId9;
     * 0x7f04013b and 0x7f040351 have no matching constant in attr.
     */
    public static final int[] attrsGroupB={
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f040132, 0x7f04013a, 0x7f04013b,
      0x7f04013c, 0x7f040351
    };
    /**
     * attrsGroupBIndex0 to attrsGroupBIndex9 run from 0 to 9, one per position of attrsGroupB, so
     * the largest valid index is 9.
     */
    public static final int attrsGroupBIndex0=0;
    public static final int attrsGroupBIndex1=1;
    public static final int attrsGroupBIndex2=2;
    public static final int attrsGroupBIndex3=3;
    public static final int attrsGroupBIndex4=4;
    public static final int attrsGroupBIndex5=5;
    public static final int attrsGroupBIndex6=6;
    public static final int attrsGroupBIndex7=7;
    public static final int attrsGroupBIndex8=8;
    public static final int attrsGroupBIndex9=9;
  }
}
