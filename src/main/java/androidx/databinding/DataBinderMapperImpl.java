package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the mapper of each module that has data-binding
 * layouts (the data-binding compiler would generate this class). The app's own mapper is added
 * here once its bindings are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorreto.rooletoolkitui.DataBinderMapperImpl());
    }
}
