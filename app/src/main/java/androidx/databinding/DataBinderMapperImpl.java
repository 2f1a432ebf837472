/*
 * Registers the app's mapper as the only entry in the merged chain, so every layout id resolves to
 * the app's binding classes.
 */
package androidx.databinding;

/**
 * The data binding compiler normally generates this class; DataBindingUtil loads it by name.
 * Here it is written by hand and delegates to the app's own (hand-written) mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.meldatro.apps.icehockeyboard.AppDataBinderMapper());
    }
}
