package io.rollout.android;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int searchView = 2131364399;
        public static final int flagList = 2131362732;
        public static final int flagListText = 2131362734;
        public static final int flagListSubtext = 2131362733;
        public static final int textSeparator = 2131364679;
        public static final int flagValueButton = 2131362735;
        public static final int rox_flag_activity_bar_reset_button = 2131364315;

        private id() {
        }
    }

    public static final class layout {
        public static final int flag_list_layout = 2131558799;
        public static final int flag_row_layout = 2131558800;
        public static final int flag_separator_layout = 2131558801;

        private layout() {
        }
    }

    public static final class string {
        public static final int rollout_no_key_defined = 2131888127;
        public static final int rollout_build = 2131888126;

        private string() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131166028;
        public static final int activity_vertical_margin = 2131166029;

        private dimen() {
        }
    }

    public static final class menu {
        public static final int rox_flag_activity_menu = 2131623946;

        private menu() {
        }
    }
}
