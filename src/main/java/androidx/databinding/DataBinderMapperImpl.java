package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}.
 * The data binding compiler normally generates this class (merging one mapper per module); this
 * Maven build has no such compiler, so it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.waitlessmunch.DataBinderMapperImpl());
    }
}
