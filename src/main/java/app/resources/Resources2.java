/*
 * Groups fixed int resource ids into nested classes by kind, plus Styleable. Styleable pairs int
 * arrays of attribute ids with index constants that name positions in those arrays. Every member
 * is a static final constant, and nothing is computed at runtime. The Styleable arrays repeat the
 * Attr values, so the two must change together.
 */
package app.resources;

public final class Resources2 {
    /**
     * Each attrNN reappears in a Styleable array: attr01 in styleableAttrs01, attr03 to attr08 in
     * styleableAttrs02, and attr02 with attr09 to attr12 in styleableAttrs03.
     */
    public static final class Attr {
        /**
         * These ints are compile-time constants, so other classes compile the literal values in;
         * changing one means recompiling those callers as well.
         */
        public static final int attr01=2130968635;
        public static final int attr02=2130968882;
        public static final int attr03=2130968884;
        public static final int attr04=2130968885;
        public static final int attr05=2130968886;
        public static final int attr06=2130968887;
        public static final int attr07=2130968888;
        public static final int attr08=2130968889;
        public static final int attr09=2130968890;
        public static final int attr10=2130968891;
        public static final int attr11=2130968892;
        public static final int attr12=2130969425;
    }

    public static final class Color2 {
        public static final int color01=2131099918;
        public static final int color02=2131099919;
        public static final int color03=2131099944;
        public static final int color04=2131099948;
    }

    public static final class Dimen {
        public static final int dimen01=2131165383;
        public static final int dimen02=2131165384;
        public static final int dimen03=2131165385;
        public static final int dimen04=2131165386;
        public static final int dimen05=2131165387;
        public static final int dimen06=2131165388;
        public static final int dimen07=2131165389;
        public static final int dimen08=2131166263;
        public static final int dimen09=2131166264;
        public static final int dimen10=2131166265;
        public static final int dimen11=2131166266;
        public static final int dimen12=2131166267;
        public static final int dimen13=2131166268;
        public static final int dimen14=2131166269;
        public static final int dimen15=2131166270;
        public static final int dimen16=2131166271;
        public static final int dimen17=2131166272;
        public static final int dimen18=2131166273;
        public static final int dimen19=2131166274;
        public static final int dimen20=2131166275;
        public static final int dimen21=2131166276;
        public static final int dimen22=2131166277;
    }

    public static final class Drawable2 {
        public static final int drawable01=2131231254;
        public static final int drawable02=2131231255;
        public static final int drawable03=2131231256;
        public static final int drawable04=2131231257;
        public static final int drawable05=2131231258;
        public static final int drawable06=2131231259;
        public static final int drawable07=2131231260;
        public static final int drawable08=2131231261;
        public static final int drawable09=2131231262;
        public static final int drawable10=2131231263;
        public static final int drawable11=2131231264;
        public static final int drawable12=2131231265;
    }

    /**
     * Declaration order has no effect: id27 and id28 come first though their values are the
     * largest, while id01 to id26 follow rising value order.
     */
    public static final class Id {
        public static final int id27=2131297440;
        public static final int id28=2131297442;
        public static final int id01=2131296291;
        public static final int id02=2131296293;
        public static final int id03=2131296294;
        public static final int id04=2131296300;
        public static final int id05=2131296301;
        public static final int id06=2131296428;
        public static final int id07=2131296445;
        public static final int id08=2131296509;
        public static final int id09=2131296698;
        public static final int id10=2131296737;
        public static final int id11=2131296739;
        public static final int id12=2131296780;
        public static final int id13=2131296784;
        public static final int id14=2131296949;
        public static final int id15=2131296951;
        public static final int id16=2131297053;
        public static final int id17=2131297054;
        public static final int id18=2131297055;
        public static final int id19=2131297056;
        public static final int id20=2131297164;
        public static final int id21=2131297167;
        public static final int id22=2131297399;
        public static final int id23=2131297400;
        public static final int id24=2131297401;
        public static final int id25=2131297404;
        public static final int id26=2131297405;
    }

    /**
     * Inside Resources2 the simple name Integer means this nested class, so code in this file that
     * needs java.lang.Integer must spell it out in full.
     */
    public static final class Integer {
        public static final int integer01=2131361806;
    }

    public static final class Layout {
        public static final int layout01=2131493130;
        public static final int layout02=2131493131;
        public static final int layout03=2131493138;
        public static final int layout04=2131493139;
        public static final int layout05=2131493143;
        public static final int layout06=2131493144;
    }

    public static final class Raw {
        public static final int raw01=2131755863;
    }

    public static final class Strings {
        public static final int string01=2131820845;
        public static final int string02=2131820846;
        public static final int string03=2131820848;
        public static final int string04=2131820851;
        public static final int string05=2131820853;
        public static final int string06=2131821033;
        public static final int string07=2131821034;
    }

    public static final class Styleable {
        /**
         * styleableAttrs01Index2 is 2, and styleableAttrs01[2] is 2130968635, the same value as
         * Attr.attr01.
         */
        public static final int[] styleableAttrs01=new int[]{16843173,16843551,2130968635};
        public static final int styleableAttrs01Index1=1;
        public static final int styleableAttrs01Index2=2;
        public static final int styleableAttrs01Index0=0;
        /**
         * Six entries, all from Attr in order attr03 to attr08, so styleableAttrs02IndexN is the
         * position of the attr numbered N + 3.
         */
        public static final int[] styleableAttrs02=new int[]{2130968884,2130968885,2130968886,2130968887,2130968888,2130968889};
        public static final int styleableAttrs02Index1=1;
        public static final int styleableAttrs02Index2=2;
        public static final int styleableAttrs02Index3=3;
        public static final int styleableAttrs02Index4=4;
        public static final int styleableAttrs02Index5=5;
        public static final int styleableAttrs02Index0=0;
        /**
         * These precede their array, which is fine for constant ints; Index6 to Index9 point at
         * the last four entries, equal to Attr.attr09 to attr12.
         */
        public static final int styleableAttrs03Index6=6;
        public static final int styleableAttrs03Index7=7;
        public static final int styleableAttrs03Index8=8;
        public static final int styleableAttrs03Index9=9;
        /**
         * Ten entries at indexes 0 to 9: the first five are absent from Attr and the last five are
         * attr02 and attr09 to attr12. Adding or removing an entry shifts the Index constants
         * after it.
         */
        public static final int[] styleableAttrs03=new int[]{16844082,16844083,16844095,16844143,16844144,2130968882,2130968890,2130968891,2130968892,2130969425};
        public static final int styleableAttrs03Index1=1;
        public static final int styleableAttrs03Index2=2;
        public static final int styleableAttrs03Index3=3;
        public static final int styleableAttrs03Index4=4;
        public static final int styleableAttrs03Index5=5;
        public static final int styleableAttrs03Index0=0;
        /**
         * Twelve entries, with Index0 to Index11 each declared once in mixed order, so every
         * position of styleableAttrs04 has a name.
         */
        public static final int styleableAttrs04Index11=11;
        public static final int[] styleableAttrs04=new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
        public static final int styleableAttrs04Index4=4;
        public static final int styleableAttrs04Index8=8;
        public static final int styleableAttrs04Index5=5;
        public static final int styleableAttrs04Index1=1;
        public static final int styleableAttrs04Index9=9;
        public static final int styleableAttrs04Index6=6;
        public static final int styleableAttrs04Index2=2;
        public static final int styleableAttrs04Index10=10;
        public static final int styleableAttrs04Index7=7;
        public static final int styleableAttrs04Index3=3;
        public static final int styleableAttrs04Index0=0;
        /**
         * Shares 16843173 with styleableAttrs01, so one attribute id can sit in several arrays,
         * and each Index constant applies only to its own array.
         */
        public static final int[] styleableAttrs05=new int[]{16843173,16844052};
        public static final int styleableAttrs05Index0=0;
        public static final int styleableAttrs05Index1=1;
    }
}
