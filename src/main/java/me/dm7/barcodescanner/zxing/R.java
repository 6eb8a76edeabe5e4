package me.dm7.barcodescanner.zxing;

public final class R {
    private R() { /* Non-instantiable. */ }

    public static final class id {
        private id() { /* Non-instantiable. */ }

        public static final int camera_preview = 0x7f0900af;
        public static final int view_finder_view = 0x7f0903bd;
    }

    public static final class layout {
        private layout() { /* Non-instantiable. */ }

        public static final int merge_camera_preview_view_finder = 0x7f0c0098;
    }

    public static final class color {
        private color() { /* Non-instantiable. */ }

        public static final int viewfinder_border = 0x7f0500f9;
        public static final int viewfinder_laser = 0x7f0500fa;
        public static final int viewfinder_mask = 0x7f0500fb;
    }

    public static final class integer {
        private integer() { /* Non-instantiable. */ }

        public static final int viewfinder_border_length = 0x7f0a0016;
        public static final int viewfinder_border_width = 0x7f0a0017;
    }
}
