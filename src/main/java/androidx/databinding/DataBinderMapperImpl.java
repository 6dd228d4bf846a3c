package androidx.databinding;

/**
 * Normally generated in the app; DataBindingUtil instantiates it to find the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * addMapper also takes in the mappers listed by the app mapper's collectDependencies.
     */
    DataBinderMapperImpl() {
        addMapper(new com.dorreto.rooleconnect.DataBinderMapperImpl());
    }
}
