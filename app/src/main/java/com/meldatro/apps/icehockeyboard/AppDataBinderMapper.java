/*
 * Lets data binding turn an inflated layout into its binding object. getDataBinder compares the
 * layout id against sixteen layouts and builds the matching binding around the root view, and an
 * unknown id gives null. getLayoutId goes the other way, turning a root view's tag into a layout
 * id by looking up the R.layout field of the same name. The multi-root overload and
 * convertBrIdToString answer null for everything.
 */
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
        // The first matching R.layout constant builds its binding, which finds its views under the
        // given root. A layout left out of this chain gets null from this method.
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
        // Layouts whose root is a merge tag come through this overload with several root views;
        // none is mapped, so all get null.
        return null;
    }

    /** The layout id of a root tag "layout/<name>_0", or 0 for any other tag. */
    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/spinner_item_0" passes both checks, and substring(7, length - 2) strips
        // the 7-character prefix and the 2-character suffix, leaving "spinner_item".
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
        try {
            // The field is static, so getInt(null) reads it without an instance. A name with no
            // such field throws NoSuchFieldException, which the catch turns into 0.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
