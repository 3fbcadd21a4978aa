/*
 * Holds analytics constants in one singleton object: string screen names first, then integer event
 * codes grouped by a screen prefix, then integer label codes.
 */
package com.example.common.analytics

object GoogleAnalyticsValues {



//screens
    val none = 0;
    val homeScreen = "home";
    val editorScreen = "editor";
    val avatarScreen = "avatar";
    val avatarsListScreen = "avatars";
    val itemGalleryScreen = "itemCatalogue";
    val shopScreen = "shop";
    val randomScreen = "random"
    val colorPickerScreen = "colorPicker"
    val settingsScreen = "settings"

    //events
    val home_gallery = 5;
    /**
     * Event codes skip numbers, e.g. home_gallery is 5 then home_play is 7, so no code follows
     * from its position.
     */
    val home_play = 7;
    val home_premium = 17;
    val home_settings = 18;

    val editor_back = 8;
    val editor_random = 13;
    val editor_more = 19;
    val editor_done = 20;
    val editor_color_picker = 38;

    val shop_close = 14;
    val shop_video = 15;
    val shop_buy = 16;

    val settings_close: Int = 21;
    val settings_rate = 22;
    val settings_send_feedback = 23;
    val settings_share = 24;
    val setttings_more_apps = 25;
    val settings_restore = 26;
    val settings_privacy = 27;

    val avatar_share = 28;
    val avatar_download = 29;
    val avatar_save = 30;
    val avatar_edit = 31;

    val avatars_close = 32;
    val avatars_new = 33;
    val avatars_avatar = 34;
    /**
     * avatars_delete takes 43 although its group starts at 32, so codes do not follow declaration
     * order.
     */
    val avatars_delete = 43;

    val gallery_item = 35
    val gallery_pro_item = 36;
    val gallery_close = 37;
    val random_close = 39;
    val random_video = 40;
    val random_buy = 41;
    val random_time = 42;

    val color_picker_close = 44

    //labels

    val clothers = 1;
    /**
     * Label codes run 1 to 12 and reuse event numbers, e.g. tie and home_gallery are both 5, so a
     * code is unique only within its group.
     */
    val skin = 2;
    val hair = 3;
    val hats = 4;
    val tie = 5;
    val ears = 6;
    val eyes = 7;
    val mouth = 8;
    val eyebrows = 9;
    val glasses = 10;
    val blash = 11;
    val background = 12;
}
