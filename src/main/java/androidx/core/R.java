package androidx.core;

public final class R
{
  public static final class attr
  {
    public static final int alpha = 2130968617;
    public static final int font = 2130968966;
    public static final int fontProviderAuthority = 2130968969;
    public static final int fontProviderCerts = 2130968970;
    public static final int fontProviderFetchStrategy = 2130968971;
    public static final int fontProviderFetchTimeout = 2130968972;
    public static final int fontProviderPackage = 2130968973;
    public static final int fontProviderQuery = 2130968974;
    public static final int fontStyle = 2130968975;
    public static final int fontVariationSettings = 2130968976;
    public static final int fontWeight = 2130968977;
    public static final int nestedScrollViewStyle = 2130772449;
    public static final int ttcIndex = 2130969381;
  }

  public static final class color
  {
    public static final int notification_action_color_filter = 2131624016;
  }

  public static final class dimen
  {
    public static final int compat_notification_large_icon_max_height = 2131493219;
    public static final int compat_notification_large_icon_max_width = 2131493220;
    public static final int notification_big_circle_margin = 2131493223;
    public static final int notification_large_icon_width = 2131493225;
    public static final int notification_right_icon_size = 2131493226;
    public static final int notification_small_icon_background_padding = 2131493227;
    public static final int notification_small_icon_size_as_large = 2131493228;
    public static final int notification_subtext_size = 2131493229;
    public static final int notification_top_pad = 2131493230;
    public static final int notification_top_pad_large_text = 2131493231;
  }

  public static final class drawable
  {
    public static final int notification_bg = 2130837695;
    public static final int notification_bg_low = 2130837696;
    public static final int notification_icon_background = 2130837701;
    public static final int notification_template_icon_bg = 2130837754;
    public static final int notification_template_icon_low_bg = 2130837755;
  }

  public static final class id
  {
    public static final int action_container = 2131296276;
    public static final int action_divider = 2131296280;
    public static final int action_image = 2131296284;
    public static final int action_text = 2131296310;
    public static final int actions = 2131296312;
    public static final int async = 2131296328;
    public static final int blocking = 2131296338;
    public static final int chronometer = 2131296431;
    public static final int forever = 2131296591;
    public static final int icon = 2131296696;
    public static final int icon_group = 2131296697;
    public static final int info = 2131296746;
    public static final int italic = 2131296750;
    public static final int line1 = 2131296810;
    public static final int line3 = 2131296811;
    public static final int normal = 2131296876;
    public static final int notification_background = 2131296879;
    public static final int notification_main_column = 2131296880;
    public static final int notification_main_column_container = 2131296881;
    public static final int right_icon = 2131296951;
    public static final int right_side = 2131296952;
    public static final int tag_transition_group = 2131297055;
    public static final int tag_unhandled_key_event_manager = 2131297056;
    public static final int tag_unhandled_key_listeners = 2131297057;
    public static final int text = 2131297064;
    public static final int text2 = 2131297066;
    public static final int time = 2131297155;
    public static final int title = 2131297161;
    public static final int accessibility_action_clickable_span = 2131296351;
    public static final int accessibility_custom_action_0 = 2131296352;
    public static final int accessibility_custom_action_1 = 2131296353;
    public static final int accessibility_custom_action_10 = 2131296354;
    public static final int accessibility_custom_action_11 = 2131296355;
    public static final int accessibility_custom_action_12 = 2131296356;
    public static final int accessibility_custom_action_13 = 2131296357;
    public static final int accessibility_custom_action_14 = 2131296358;
    public static final int accessibility_custom_action_15 = 2131296359;
    public static final int accessibility_custom_action_16 = 2131296360;
    public static final int accessibility_custom_action_17 = 2131296361;
    public static final int accessibility_custom_action_18 = 2131296362;
    public static final int accessibility_custom_action_19 = 2131296363;
    public static final int accessibility_custom_action_2 = 2131296364;
    public static final int accessibility_custom_action_20 = 2131296365;
    public static final int accessibility_custom_action_21 = 2131296366;
    public static final int accessibility_custom_action_22 = 2131296367;
    public static final int accessibility_custom_action_23 = 2131296368;
    public static final int accessibility_custom_action_24 = 2131296369;
    public static final int accessibility_custom_action_25 = 2131296370;
    public static final int accessibility_custom_action_26 = 2131296371;
    public static final int accessibility_custom_action_27 = 2131296372;
    public static final int accessibility_custom_action_28 = 2131296373;
    public static final int accessibility_custom_action_29 = 2131296374;
    public static final int accessibility_custom_action_3 = 2131296375;
    public static final int accessibility_custom_action_30 = 2131296376;
    public static final int accessibility_custom_action_31 = 2131296377;
    public static final int accessibility_custom_action_4 = 2131296378;
    public static final int accessibility_custom_action_5 = 2131296379;
    public static final int accessibility_custom_action_6 = 2131296380;
    public static final int accessibility_custom_action_7 = 2131296381;
    public static final int accessibility_custom_action_8 = 2131296382;
    public static final int accessibility_custom_action_9 = 2131296383;
    public static final int tag_accessibility_actions = 2131296384;
    public static final int tag_accessibility_clickable_spans = 2131296385;
    public static final int tag_accessibility_heading = 2131296386;
    public static final int tag_accessibility_pane_title = 2131296387;
    public static final int tag_on_apply_window_listener = 2131296388;
    public static final int tag_on_receive_content_listener = 2131296389;
    public static final int tag_on_receive_content_mime_types = 2131296390;
    public static final int tag_screen_reader_focusable = 2131296391;
    public static final int tag_state_description = 2131296392;
    public static final int tag_window_insets_animation_callback = 2131296393;
  }

  public static final class integer
  {
    public static final int status_bar_notification_info_maxnum = 2131558427;
  }

  public static final class layout
  {
    public static final int notification_action = 2130968686;
    public static final int notification_action_tombstone = 2130968687;
    public static final int notification_template_custom_big = 2130968694;
  }

  public static final class string
  {
    public static final int status_bar_notification_info_overflow = 2131427499;
  }

  public static final class styleable
  {
    public static final int ColorStateListItem_alpha = 2;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int[] ColorStateListItem = { 16843173, 16843551, 2130968617 };
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int FontFamily_fontProviderSystemFontFamily = 6;
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;
    public static final int GradientColor_android_centerColor = 7;
    public static final int GradientColor_android_centerX = 3;
    public static final int GradientColor_android_centerY = 4;
    public static final int GradientColor_android_endColor = 1;
    public static final int GradientColor_android_endX = 10;
    public static final int GradientColor_android_endY = 11;
    public static final int GradientColor_android_gradientRadius = 5;
    public static final int GradientColor_android_startColor = 0;
    public static final int GradientColor_android_startX = 8;
    public static final int GradientColor_android_startY = 9;
    public static final int GradientColor_android_tileMode = 6;
    public static final int GradientColor_android_type = 2;
    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] GradientColorItem = { 16843173, 16844052 };

    static
    {
      int[] fontFamilyAttrs = new int[7];
      fontFamilyAttrs[0] = 2130968969;
      fontFamilyAttrs[1] = 2130968970;
      fontFamilyAttrs[2] = 2130968971;
      fontFamilyAttrs[3] = 2130968972;
      fontFamilyAttrs[4] = 2130968973;
      fontFamilyAttrs[5] = 2130968974;
      fontFamilyAttrs[6] = co.norrilin.culture.pegadaian.R.attr.fontProviderSystemFontFamily;
      FontFamily = fontFamilyAttrs;
      int[] fontFamilyFontAttrs = new int[10];
      fontFamilyFontAttrs[0] = 16844082;
      fontFamilyFontAttrs[1] = 16844083;
      fontFamilyFontAttrs[2] = 16844095;
      fontFamilyFontAttrs[3] = 16844143;
      fontFamilyFontAttrs[4] = 16844144;
      fontFamilyFontAttrs[5] = 2130968966;
      fontFamilyFontAttrs[6] = 2130968975;
      fontFamilyFontAttrs[7] = 2130968976;
      fontFamilyFontAttrs[8] = 2130968977;
      fontFamilyFontAttrs[9] = 2130969381;
      FontFamilyFont = fontFamilyFontAttrs;
    }
  }
}
