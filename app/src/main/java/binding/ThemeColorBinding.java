/*
 * Declares the views of one theme colour item and the three values bound to it: its colour pair,
 * its ThemeColorViewHolder and the SettingViewModel. A subclass finds the eight views and passes
 * them up through the constructor, which keeps them as final fields. Each team side has its own
 * layout, TextView and AppCompatButton, under teamA and teamB names, and the card and themeButton
 * wrap both.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.icehockeyboard.data.ThemeColorData;

import app.viewholder.ThemeColorViewHolder;
import viewmodel.SettingViewModel;

/**
 * Holds the views of one theme colour item (layout theme_color_item) and its three variables.
 */
public abstract class ThemeColorBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout themeButton;
    @NonNull
    public final RelativeLayout teamALayout;
    @NonNull
    public final TextView teamAFirstText;
    @NonNull
    public final AppCompatButton teamASecondText;
    @NonNull
    public final RelativeLayout teamBLayout;
    @NonNull
    public final TextView teamBFirstText;
    @NonNull
    public final AppCompatButton teamBSecondText;
    @Nullable
    public ThemeColorData themeColorData;
    @Nullable
    public ThemeColorViewHolder viewModel;
    @Nullable
    public SettingViewModel settingsViewModel;

    public ThemeColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, LinearLayout themeButton, RelativeLayout teamALayout
        , TextView teamAFirstText, AppCompatButton teamASecondText, RelativeLayout teamBLayout
        , TextView teamBFirstText, AppCompatButton teamBSecondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.themeButton = themeButton;
        this.teamALayout = teamALayout;
        this.teamAFirstText = teamAFirstText;
        this.teamASecondText = teamASecondText;
        this.teamBLayout = teamBLayout;
        this.teamBFirstText = teamBFirstText;
        this.teamBSecondText = teamBSecondText;
    }
}
