/*
 * Collects the root and ten id'd views of the palette layout into an array through mapBindings,
 * then hands them to PaletteBinding's fields. With no variables and no observed fields, the
 * binding cycle only sets and clears a single dirty flag.
 */
package palette;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.icehockeyboard.R;

/**
 * Binds no values and handles no clicks; the main screen sets the swatch listeners itself.
 */
public class PaletteBindingImpl extends PaletteBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys map to slots 1 to 10. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.color_slot_0, 1);
        sViewsWithIds.put(R.id.color_slot_1, 2);
        sViewsWithIds.put(R.id.color_slot_2, 3);
        sViewsWithIds.put(R.id.color_slot_3, 4);
        sViewsWithIds.put(R.id.color_slot_4, 5);
        sViewsWithIds.put(R.id.color_slot_5, 6);
        sViewsWithIds.put(R.id.color_slot_6, 7);
        sViewsWithIds.put(R.id.color_slot_7, 8);
        sViewsWithIds.put(R.id.custom_color_view, 9);
        sViewsWithIds.put(R.id.custom_color_button, 10);
    }

    public PaletteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at index 0 and the ten ids at 1 to 10, as sViewsWithIds
        // assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PaletteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The root, bindings[0],
        // is passed last as paletteLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout tag that data binding reads on the root while mapping views.
        this.paletteLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, when all bits are set, until executeBindings clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
