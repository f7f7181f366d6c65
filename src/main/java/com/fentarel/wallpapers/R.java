package com.fentarel.wallpapers;

/** Auto-generated: resource IDs. */
public final class R {

    public static final class array {
        public static final int eight = 0x7f070009;
        public static final int five  = 0x7f070006;
        public static final int four  = 0x7f070005;
        public static final int nine  = 0x7f07000a;
        public static final int one   = 0x7f070002;
        public static final int seven = 0x7f070008;
        public static final int six   = 0x7f070007;
        public static final int ten   = 0x7f07000b;
        public static final int three = 0x7f070004;
        public static final int two   = 0x7f070003;
        public static final int wallpapernames  = 0x7f070000;
        public static final int wallpapertypes  = 0x7f070001;
    }

    public static final class attr {
        public static final int imageHeight          = 0x7f010001;
        public static final int imageReflectionRatio = 0x7f010004;
        public static final int imageWidth           = 0x7f010000;
        public static final int reflectionGap        = 0x7f010003;
        public static final int withReflection       = 0x7f010002;
    }

    public static final class drawable {
        public static final int bg_action_item   = 0x7f020000;
        public static final int bgstrip          = 0x7f020001;
        public static final int btn_play         = 0x7f020002;
        public static final int button           = 0x7f020003;
        public static final int carouselicon     = 0x7f020004;
        public static final int centerroundstrip = 0x7f020005;
        public static final int divider          = 0x7f020006;
        public static final int eighteenplusnew  = 0x7f020007;
        public static final int fullicon         = 0x7f020008;
        public static final int gridicon         = 0x7f020009;
        public static final int homeicon         = 0x7f02000a;
        public static final int icon             = 0x7f02000b;
        public static final int left             = 0x7f02000c;
        public static final int list_item_bg     = 0x7f02000d;
        public static final int list_raw_divider_gradient = 0x7f02000e;
        public static final int moreappsicon     = 0x7f02000f;
        public static final int rateicon         = 0x7f020010;
        public static final int right            = 0x7f020011;
        public static final int saveicon         = 0x7f020012;
        public static final int sendicon         = 0x7f020013;
        public static final int shareicon        = 0x7f020014;
        public static final int wallpapericon    = 0x7f020015;
    }

    public static final class id {
        public static final int action_btn_carousel    = 0x7f080000;
        public static final int action_btn_gridview    = 0x7f080006;
        public static final int action_btn_home        = 0x7f080009;
        public static final int action_btn_moreapp     = 0x7f08000c;
        public static final int action_btn_rate        = 0x7f08000f;
        public static final int action_btn_save        = 0x7f080012;
        public static final int action_btn_send        = 0x7f080003;
        public static final int action_btn_share       = 0x7f080015;
        public static final int action_btn_wallpaper   = 0x7f080018;
        public static final int actionbar              = 0x7f08001a;
        public static final int add_holder_ll          = 0x7f08001c;
        public static final int background             = 0x7f08001d;
        public static final int btn_carousel           = 0x7f080001;
        public static final int btn_gridview           = 0x7f080007;
        public static final int btn_home               = 0x7f08000a;
        public static final int btn_moreapp            = 0x7f08000d;
        public static final int btn_rate               = 0x7f080010;
        public static final int btn_save               = 0x7f080013;
        public static final int btn_send               = 0x7f080004;
        public static final int btn_share              = 0x7f080016;
        public static final int btn_wallpaper          = 0x7f080019;
        public static final int cancle_button          = 0x7f08002c;
        public static final int coverflowReflect       = 0x7f08001b;
        public static final int full_image_view        = 0x7f08001e;
        public static final int grid_view              = 0x7f080020;
        public static final int image_view             = 0x7f08001f;
        public static final int listlayout             = 0x7f080021;
        public static final int ok_button              = 0x7f08002b;
        public static final int seekBar1               = 0x7f080029;
        public static final int textView1              = 0x7f080028;
        public static final int text_draw              = 0x7f080026;
        public static final int text_layout            = 0x7f08002a;
        public static final int text_tobe_draw         = 0x7f080027;
        public static final int text_view_action_item_carousel = 0x7f080002;
        public static final int text_view_action_item_gridview = 0x7f080008;
        public static final int text_view_action_item_home     = 0x7f08000b;
        public static final int text_view_action_item_moreapp  = 0x7f08000e;
        public static final int text_view_action_item_rate     = 0x7f080011;
        public static final int text_view_action_item_save     = 0x7f080014;
        public static final int text_view_action_item_send     = 0x7f080005;
        public static final int text_view_action_item_share    = 0x7f080017;
        public static final int thumb1                 = 0x7f080023;
        public static final int thumb2                 = 0x7f080024;
        public static final int thumb3                 = 0x7f080025;
        public static final int wallpaper_list         = 0x7f080022;
    }

    public static final class layout {
        public static final int action_item_carousel   = 0x7f030000;
        public static final int action_item_divider    = 0x7f030001;
        public static final int action_item_full       = 0x7f030002;
        public static final int action_item_gridview   = 0x7f030003;
        public static final int action_item_home       = 0x7f030004;
        public static final int action_item_moreapp    = 0x7f030005;
        public static final int action_item_rate       = 0x7f030006;
        public static final int action_item_save       = 0x7f030007;
        public static final int action_item_send       = 0x7f030008;
        public static final int action_item_share      = 0x7f030009;
        public static final int action_item_wallpaper  = 0x7f03000a;
        public static final int carousel               = 0x7f03000b;
        public static final int full_image             = 0x7f03000c;
        public static final int fullview               = 0x7f03000d;
        public static final int grid                   = 0x7f03000e;
        public static final int home                   = 0x7f03000f;
        public static final int list_rows              = 0x7f030010;
        public static final int text_selector          = 0x7f030011;
    }

    public static final class raw {
        public static final int wall_001 = 0x7f040000;
        public static final int wall_002 = 0x7f040001;
        public static final int wall_003 = 0x7f040002;
        public static final int wall_004 = 0x7f040003;
        public static final int wall_005 = 0x7f040004;
        public static final int wall_006 = 0x7f040005;
        public static final int wall_007 = 0x7f040006;
        public static final int wall_008 = 0x7f040007;
        public static final int wall_009 = 0x7f040008;
        public static final int wall_010 = 0x7f040009;
        public static final int wall_011 = 0x7f04000a;
        public static final int wall_012 = 0x7f04000b;
        public static final int wall_013 = 0x7f04000c;
        public static final int wall_014 = 0x7f04000d;
        public static final int wall_015 = 0x7f04000e;
        public static final int wall_016 = 0x7f04000f;
        public static final int wall_017 = 0x7f040010;
        public static final int wall_018 = 0x7f040011;
        public static final int wall_019 = 0x7f040012;
        public static final int wall_020 = 0x7f040013;
        public static final int wall_021 = 0x7f040014;
        public static final int wall_022 = 0x7f040015;
        public static final int wall_023 = 0x7f040016;
        public static final int wall_024 = 0x7f040017;
        public static final int wall_025 = 0x7f040018;
        public static final int wall_026 = 0x7f040019;
        public static final int wall_027 = 0x7f04001a;
        public static final int wall_028 = 0x7f04001b;
        public static final int wall_029 = 0x7f04001c;
        public static final int wall_030 = 0x7f04001d;
        public static final int wall_031 = 0x7f04001e;
        public static final int wall_032 = 0x7f04001f;
        public static final int wall_033 = 0x7f040020;
        public static final int wall_034 = 0x7f040021;
        public static final int wall_035 = 0x7f040022;
        public static final int wall_036 = 0x7f040023;
        public static final int wall_037 = 0x7f040024;
        public static final int wall_038 = 0x7f040025;
        public static final int wall_039 = 0x7f040026;
        public static final int wall_040 = 0x7f040027;
        public static final int wall_041 = 0x7f040028;
        public static final int wall_042 = 0x7f040029;
        public static final int wall_043 = 0x7f04002a;
        public static final int wall_044 = 0x7f04002b;
        public static final int wall_045 = 0x7f04002c;
        public static final int wall_046 = 0x7f04002d;
        public static final int wall_047 = 0x7f04002e;
        public static final int wall_048 = 0x7f04002f;
        public static final int wall_049 = 0x7f040030;
        public static final int wall_050 = 0x7f040031;
        public static final int wall_051 = 0x7f040032;
    }

    public static final class string {
        public static final int adrequest    = 0x7f050002;
        public static final int adultwarning = 0x7f050001;
        public static final int app_name     = 0x7f050000;
        public static final int raterequest  = 0x7f050003;
    }

    public static final class style {
        public static final int action_item_text_style     = 0x7f060000;
        public static final int list_raw_text_style        = 0x7f060001;
    }

    public static final class styleable {
        public static final int CoverFlow_imageHeight          = 1;
        public static final int CoverFlow_imageReflectionRatio = 4;
        public static final int CoverFlow_imageWidth           = 0;
        public static final int CoverFlow_reflectionGap        = 3;
        public static final int CoverFlow_withReflection       = 2;
        public static final int[] CoverFlow = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
        };
    }
}
