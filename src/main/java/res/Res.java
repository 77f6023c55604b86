/*
 * Gathers resource IDs from R into nested final classes, so code can reach a set of ids, a layout,
 * drawables, strings and dimensions under numbered aliases from one place.
 */
package res;

import com.evmedor.seltalio.R;

public final  class Res {
    public final static class Ids {
        /**
         * Each alias is copied from R when Ids is initialized, so it always matches the generated
         * ID.
         */
        public final  static  int id1=R.id.id1,
                id2=R.id.id2,
                id3=R.id.id3,
                id4=R.id.id4,
                id5=R.id.id5,
                id6=R.id.id6,
                id7=R.id.id7,
                id8=R.id.id8,
                id9=R.id.id9,
                id10=R.id.id10;

    }

    public final static class Layouts {
        public final  static int layout1=R.layout.admin_activity_home;
    }

    public final static class Drawables {
        public final static int  drawable1 = R.drawable.dv_info_dg,
                drawable2= R.drawable.winch_dash_turq_arc;
    }

    /**
     * These are string resource IDs; the text itself is loaded through a Context.
     */
    public final static class Strings {
        public  final static int string1 = R.string.user_management,
                string2 = R.string.permission_management,
                string3 = R.string.systemlog_management,
                string4 = R.string.about;
    }

    /**
     * Values are resource IDs, not pixel sizes; resolve them through Resources to get dimensions.
     */
    public final static class Dimens {
        public  final static int  dimen1 = R.dimen.box_row_pad,
                dimen2 = R.dimen.icon_glow_thick,
                dimen3 = R.dimen.modal_w_wide,
                dimen4 = R.dimen.modal_w_normal,
                dimen5 = R.dimen.panel_home_w,
                dimen6 = R.dimen.length_quick_pid,
                dimen7 = R.dimen.length_quick_seek,
                dimen8 = R.dimen.length_quick_rexpand;

    }


}
