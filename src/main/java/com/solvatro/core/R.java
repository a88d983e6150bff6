package com.solvatro.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int data_data_listener = 2131230837;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_mobebuildactivity = 2131558428;
        public static final int activity_mobemainactivity = 2131558429;
        public static final int activity_mobemainandroidactivity = 2131558430;
        public static final int activity_mobemanifesthomeactivity = 2131558431;
        public static final int activity_mobemodityactivity = 2131558432;
        public static final int mobe_strings = 2131558478;
    }

    public static final class style {
        private style() {
        }

        public static final int TransparentTheme = 2131886636;
    }
}
