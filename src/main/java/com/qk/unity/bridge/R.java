package com.qk.unity.bridge;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int qk_game_load01=0x7f06005b;
        public static final int qk_game_load02=0x7f06005c;
        public static final int qk_game_load03=0x7f06005d;
        public static final int qk_game_load04=0x7f06005e;
        public static final int qk_game_load05=0x7f06005f;
        public static final int qk_game_load06=0x7f060060;
        public static final int qk_game_load07=0x7f060061;
        public static final int qk_game_load08=0x7f060062;
        public static final int qk_game_loadbg=0x7f060063;
        public static final int qk_game_loading=0x7f060064;
        private drawable() {}
    }

    public static final class id {
        public static final int qk_img_loading=0x7f070038;
        private id() {}
    }

    public static final class layout {
        public static final int qk_game_view_loading=0x7f09001c;
        private layout() {}
    }

    public static final class style {
        public static final int qk_game_style_loading=0x7f0c0155;
        private style() {}
    }
}
