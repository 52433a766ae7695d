package com.unity3d.ads;

public final class R {
    private R() {}

    public static final class color {
        public static final int ripple_material_light=0x7f040045;
        public static final int secondary_text_default_material_light=0x7f040047;
        private color() {}
    }

    public static final class id {
        public static final int bottom=0x7f070018;
        public static final int end=0x7f070024;
        public static final int icon=0x7f07002a;
        public static final int none=0x7f070033;
        public static final int normal=0x7f070034;
        public static final int title=0x7f070057;
        public static final int top=0x7f07005a;
        private id() {}
    }
}
