package androidx.core;

public final class R {
   private R(){}
    
    public static final class drawable {
       private drawable(){}
        
        public static final int notification_action_background=2131100044;
        
        public static final int notification_bg=2131100045;
        
        public static final int notification_bg_low=2131100046;
        
        public static final int notification_bg_low_normal=2131100047;
        
        public static final int notification_bg_low_pressed=2131100048;
        
        public static final int notification_bg_normal=2131100049;
        
        public static final int notification_bg_normal_pressed=2131100050;
        
        public static final int notification_icon_background=2131100051;
        
        public static final int notification_template_icon_bg=2131100052;
        
        public static final int notification_template_icon_low_bg=2131100053;
        
        public static final int notification_tile_bg=2131100054;
        
        public static final int notify_panel_notification_icon_bg=2131100055;
    }
    
    public static final class color {
       private color(){}
        
        public static final int notification_action_color_filter=2130968725;
        
        public static final int notification_icon_bg_color=2130968726;
        
        public static final int ripple_material_light=2130968754;
        
        public static final int secondary_text_default_material_light=2130968756;
    }
    
    public static final class id {
       private id(){}
        
        public static final int action_container=2131165212;
        
        public static final int action_divider=2131165214;
        
        public static final int action_image=2131165215;
        
        public static final int action_text=2131165221;
        
        public static final int actions=2131165222;
        
        public static final int async=2131165231;
        
        public static final int blocking=2131165237;
        
        public static final int chronometer=2131165386;
        
        public static final int forever=2131165532;
        
        public static final int icon=2131165570;
        
        public static final int icon_group=2131165571;
        
        public static final int info=2131165587;
        
        public static final int italic=2131165589;
        
        public static final int line1=2131165635;
        
        public static final int line3=2131165636;
        
        public static final int normal=2131165675;
        
        public static final int notification_background=2131165676;
        
        public static final int notification_main_column=2131165677;
        
        public static final int notification_main_column_container=2131165678;
        
        public static final int right_icon=2131165710;
        
        public static final int right_side=2131165711;
        
        public static final int tag_transition_group=2131165766;
        
        public static final int tag_unhandled_key_event_manager=2131165767;
        
        public static final int tag_unhandled_key_listeners=2131165768;
        
        public static final int text=2131165775;
        
        public static final int text2=2131165776;
        
        public static final int time=2131165786;
        
        public static final int title=2131165788;
    }
    
    public static final class integer {
       private integer(){}
        
        public static final int status_bar_notification_info_maxnum=2131230725;
    }
    
    public static final class layout {
       private layout(){}
        
        public static final int notification_action=2131296439;
        
        public static final int notification_action_tombstone=2131296440;
        
        public static final int notification_template_custom_big=2131296447;
        
        public static final int notification_template_icon_group=2131296448;
        
        public static final int notification_template_part_chronometer=2131296452;
        
        public static final int notification_template_part_time=2131296453;
    }
    
    public static final class string {
       private string(){}
        
        public static final int status_bar_notification_info_overflow=2131427446;
    }
    
    public static final class style {
       private style(){}
        
        public static final int TextAppearance_Compat_Notification=2131493242;
        
        public static final int TextAppearance_Compat_Notification_Info=2131493243;
        
        public static final int TextAppearance_Compat_Notification_Line2=2131493245;
        
        public static final int TextAppearance_Compat_Notification_Time=2131493248;
        
        public static final int TextAppearance_Compat_Notification_Title=2131493250;
        
        public static final int Widget_Compat_NotificationActionContainer=2131493374;
        
        public static final int Widget_Compat_NotificationActionText=2131493375;
    }
    
    public static final class dimen {
       private dimen(){}
        
        public static final int compat_button_inset_horizontal_material=2131034367;
        
        public static final int compat_button_inset_vertical_material=2131034368;
        
        public static final int compat_button_padding_horizontal_material=2131034369;
        
        public static final int compat_button_padding_vertical_material=2131034370;
        
        public static final int compat_control_corner_material=2131034371;
        
        public static final int compat_notification_large_icon_max_height=2131034372;
        
        public static final int compat_notification_large_icon_max_width=2131034373;
        
        public static final int notification_action_icon_size=2131034478;
        
        public static final int notification_action_text_size=2131034479;
        
        public static final int notification_big_circle_margin=2131034480;
        
        public static final int notification_content_margin_start=2131034481;
        
        public static final int notification_large_icon_height=2131034482;
        
        public static final int notification_large_icon_width=2131034483;
        
        public static final int notification_main_column_padding_top=2131034484;
        
        public static final int notification_media_narrow_margin=2131034485;
        
        public static final int notification_right_icon_size=2131034486;
        
        public static final int notification_right_side_padding_top=2131034487;
        
        public static final int notification_small_icon_background_padding=2131034488;
        
        public static final int notification_small_icon_size_as_large=2131034489;
        
        public static final int notification_subtext_size=2131034490;
        
        public static final int notification_top_pad=2131034491;
        
        public static final int notification_top_pad_large_text=2131034492;
    }
    
    public static final class attr {
       private attr(){}
        
        public static final int alpha=2130837545;
        
        public static final int font=2130837662;
        
        public static final int fontProviderAuthority=2130837664;
        
        public static final int fontProviderCerts=2130837665;
        
        public static final int fontProviderFetchStrategy=2130837666;
        
        public static final int fontProviderFetchTimeout=2130837667;
        
        public static final int fontProviderPackage=2130837668;
        
        public static final int fontProviderQuery=2130837669;
        
        public static final int fontStyle=2130837670;
        
        public static final int fontVariationSettings=2130837671;
        
        public static final int fontWeight=2130837672;
        
        public static final int ttcIndex=2130837922;
    }
    
    public static final class styleable {
       private styleable(){}
        
        public static final int[] ColorStateListItem=new int[]{16843173,16843551,2130837545};
        
        public static final int ColorStateListItem_alpha=2;
        
        public static final int ColorStateListItem_android_alpha=1;
        
        public static final int ColorStateListItem_android_color=0;
        
        public static final int[] FontFamily=new int[]{2130837664,2130837665,2130837666,2130837667,2130837668,2130837669};
        
        public static final int[] FontFamilyFont=new int[]{16844082,16844083,16844095,16844143,16844144,2130837662,2130837670,2130837671,2130837672,2130837922};
        
        public static final int FontFamilyFont_android_font=0;
        
        public static final int FontFamilyFont_android_fontStyle=2;
        
        public static final int FontFamilyFont_android_fontVariationSettings=4;
        
        public static final int FontFamilyFont_android_fontWeight=1;
        
        public static final int FontFamilyFont_android_ttcIndex=3;
        
        public static final int FontFamilyFont_font=5;
        
        public static final int FontFamilyFont_fontStyle=6;
        
        public static final int FontFamilyFont_fontVariationSettings=7;
        
        public static final int FontFamilyFont_fontWeight=8;
        
        public static final int FontFamilyFont_ttcIndex=9;
        
        public static final int FontFamily_fontProviderAuthority=0;
        
        public static final int FontFamily_fontProviderCerts=1;
        
        public static final int FontFamily_fontProviderFetchStrategy=2;
        
        public static final int FontFamily_fontProviderFetchTimeout=3;
        
        public static final int FontFamily_fontProviderPackage=4;
        
        public static final int FontFamily_fontProviderQuery=5;
        
        public static final int[] GradientColor=new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
        
        public static final int[] GradientColorItem=new int[]{16843173,16844052};
        
        public static final int GradientColorItem_android_color=0;
        
        public static final int GradientColorItem_android_offset=1;
        
        public static final int GradientColor_android_centerColor=7;
        
        public static final int GradientColor_android_centerX=3;
        
        public static final int GradientColor_android_centerY=4;
        
        public static final int GradientColor_android_endColor=1;
        
        public static final int GradientColor_android_endX=10;
        
        public static final int GradientColor_android_endY=11;
        
        public static final int GradientColor_android_gradientRadius=5;
        
        public static final int GradientColor_android_startColor=0;
        
        public static final int GradientColor_android_startX=8;
        
        public static final int GradientColor_android_startY=9;
        
        public static final int GradientColor_android_tileMode=6;
        
        public static final int GradientColor_android_type=2;
    }
}
