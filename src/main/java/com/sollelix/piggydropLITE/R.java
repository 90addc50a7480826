package com.sollelix.piggydropLITE;

/**
 * <p>
 * Automatically generated file. DO NOT MODIFY
 * </p>
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int boxen=0x7f020001;
        public static final int drache=0x7f020002;
        public static final int drachelauf=0x7f020003;
        public static final int elefant=0x7f020004;
        public static final int elefantlauf=0x7f020005;
        public static final int etc=0x7f020006;
        public static final int font=0x7f020007;
        public static final int fontkl=0x7f020008;
        public static final int gameint=0x7f020009;
        public static final int himmel=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int katze=0x7f02000c;
        public static final int katzelauf=0x7f02000d;
        public static final int knoepfe=0x7f02000e;
        public static final int knoepfemenue=0x7f02000f;
        public static final int lavaplattformen=0x7f020010;
        public static final int loadingscreen=0x7f020011;
        public static final int lv1h_h=0x7f020012;
        public static final int lv1h_l=0x7f020013;
        public static final int lv1h_m=0x7f020014;
        public static final int lv1h_ul=0x7f020015;
        public static final int lv1v1_h=0x7f020016;
        public static final int lv1v1_l=0x7f020017;
        public static final int lv1v1_m=0x7f020018;
        public static final int lv1v1_ul=0x7f020019;
        public static final int lv1v2_h=0x7f02001a;
        public static final int lv1v2_l=0x7f02001b;
        public static final int lv1v2_m=0x7f02001c;
        public static final int lv1v2_ul=0x7f02001d;
        public static final int lv1v3_h=0x7f02001e;
        public static final int lv1v3_l=0x7f02001f;
        public static final int lv1v3_m=0x7f020020;
        public static final int lv1v3_ul=0x7f020021;
        public static final int lv1v4_h=0x7f020022;
        public static final int lv1v4_l=0x7f020023;
        public static final int lv1v4_m=0x7f020024;
        public static final int lv1v4_ul=0x7f020025;
        public static final int lv2h_h=0x7f020026;
        public static final int lv2h_l=0x7f020027;
        public static final int lv2h_m=0x7f020028;
        public static final int lv2h_ul=0x7f020029;
        public static final int lv3h_h=0x7f02002a;
        public static final int lv3h_l=0x7f02002b;
        public static final int lv3h_m=0x7f02002c;
        public static final int lv3h_ul=0x7f02002d;
        public static final int lv4h_h=0x7f02002e;
        public static final int lv4h_l=0x7f02002f;
        public static final int lv4h_m=0x7f020030;
        public static final int lv4h_ul=0x7f020031;
        public static final int lv4v1_h=0x7f020032;
        public static final int lv4v1_l=0x7f020033;
        public static final int lv4v1_m=0x7f020034;
        public static final int lv4v1_ul=0x7f020035;
        public static final int lv4v2_h=0x7f020036;
        public static final int lv4v2_l=0x7f020037;
        public static final int lv4v2_m=0x7f020038;
        public static final int lv4v2_ul=0x7f020039;
        public static final int lv4v3_h=0x7f02003a;
        public static final int lv4v3_l=0x7f02003b;
        public static final int lv4v3_m=0x7f02003c;
        public static final int lv4v3_ul=0x7f02003d;
        public static final int lv5h_h=0x7f02003e;
        public static final int lv5h_l=0x7f02003f;
        public static final int lv5h_m=0x7f020040;
        public static final int lv5h_ul=0x7f020041;
        public static final int lv5hg_h1=0x7f020042;
        public static final int lv5hg_h2=0x7f020043;
        public static final int maulwurf=0x7f020044;
        public static final int maulwurflauf=0x7f020045;
        public static final int p1=0x7f020046;
        public static final int p2=0x7f020047;
        public static final int p3=0x7f020048;
        public static final int p4=0x7f020049;
        public static final int p5=0x7f02004a;
        public static final int p5glow=0x7f02004b;
        public static final int p6=0x7f02004c;
        public static final int panda=0x7f02004d;
        public static final int pandalauf=0x7f02004e;
        public static final int partikel=0x7f02004f;
        public static final int peis=0x7f020050;
        public static final int peis2=0x7f020051;
        public static final int pinguin=0x7f020052;
        public static final int pinguinlauf=0x7f020053;
        public static final int schriften=0x7f020054;
        public static final int schwein=0x7f020055;
        public static final int schweinlauf=0x7f020056;
        public static final int scoreloop=0x7f020057;
        public static final int sonnenstrahlen=0x7f020058;
        public static final int sparkle=0x7f020059;
        public static final int sparkle2=0x7f02005a;
        public static final int sparkle3=0x7f02005b;
        public static final int startbildschirm_l=0x7f02005c;
        public static final int startbildschirm_mh=0x7f02005d;
        public static final int teddy=0x7f02005e;
        public static final int teddylauf=0x7f02005f;
        public static final int tiger=0x7f020060;
        public static final int tigerlauf=0x7f020061;
        public static final int wolken=0x7f020062;
    }
    public static final class layout {
        public static final int popup_example=0x7f030000;
        public static final int popup_example2=0x7f030001;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class id {
        public static final int EditText01=0x7f060002;
        public static final int Button01=0x7f060004;
        public static final int EditText02=0x7f060005;
        public static final int TwoLineListItem01=0x7f060003;
        public static final int TextView01=0x7f060001;
        public static final int layout_root=0x7f060000;
    }
}
