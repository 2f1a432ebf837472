package com.meldatro.apps.icehockeyboard;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BoardItemBindingImpl;
import binding.FragmentBoardListBindingImpl;
import binding.FragmentMainBindingImpl;
import binding.LanguageSettingsBindingImpl;
import binding.MainActivityBindingImpl;
import binding.MultiItemBindingImpl;
import binding.PlaceholderBindingImpl;
import binding.RemoveAdsBindingImpl;
import binding.ScrollArrowBindingImpl;
import binding.SettingActivityBindingImpl;
import binding.SpinnerBindingImpl;
import binding.TextInputFieldBindingImpl;
import binding.ThemeColorItemBindingImpl;
import binding.ThemeColorSettingBindingImpl;
import binding.WebViewBindingImpl;
import palette.PaletteBindingImpl;

/**
 * Maps each layout id to its hand-written binding (the data binding compiler is not used), and
 * each root tag "layout/<name>_0" back to its layout id.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_language_settings) return new LanguageSettingsBindingImpl(component, view);
        if (layoutId == R.layout.activity_main) return new MainActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_remove_ads) return new RemoveAdsBindingImpl(component, view);
        if (layoutId == R.layout.activity_theme_color_setting) return new ThemeColorSettingBindingImpl(component, view);
        if (layoutId == R.layout.board_item) return new BoardItemBindingImpl(component, view);
        if (layoutId == R.layout.color_palette_view) return new PaletteBindingImpl(component, view);
        if (layoutId == R.layout.fragment_board_list) return new FragmentBoardListBindingImpl(component, view);
        if (layoutId == R.layout.fragment_main) return new FragmentMainBindingImpl(component, view);
        if (layoutId == R.layout.multi_item) return new MultiItemBindingImpl(component, view);
        if (layoutId == R.layout.placeholder_item) return new PlaceholderBindingImpl(component, view);
        if (layoutId == R.layout.scroll_arrow) return new ScrollArrowBindingImpl(component, view);
        if (layoutId == R.layout.setting_activity) return new SettingActivityBindingImpl(component, view);
        if (layoutId == R.layout.spinner_item) return new SpinnerBindingImpl(component, view);
        if (layoutId == R.layout.text_input_field) return new TextInputFieldBindingImpl(component, view);
        if (layoutId == R.layout.theme_color_item) return new ThemeColorItemBindingImpl(component, view);
        if (layoutId == R.layout.web_view) return new WebViewBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        switch (tag) {
            case "layout/activity_language_settings_0": return R.layout.activity_language_settings;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_remove_ads_0": return R.layout.activity_remove_ads;
            case "layout/activity_theme_color_setting_0": return R.layout.activity_theme_color_setting;
            case "layout/board_item_0": return R.layout.board_item;
            case "layout/color_palette_view_0": return R.layout.color_palette_view;
            case "layout/fragment_board_list_0": return R.layout.fragment_board_list;
            case "layout/fragment_main_0": return R.layout.fragment_main;
            case "layout/multi_item_0": return R.layout.multi_item;
            case "layout/placeholder_item_0": return R.layout.placeholder_item;
            case "layout/scroll_arrow_0": return R.layout.scroll_arrow;
            case "layout/setting_activity_0": return R.layout.setting_activity;
            case "layout/spinner_item_0": return R.layout.spinner_item;
            case "layout/text_input_field_0": return R.layout.text_input_field;
            case "layout/theme_color_item_0": return R.layout.theme_color_item;
            case "layout/web_view_0": return R.layout.web_view;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
