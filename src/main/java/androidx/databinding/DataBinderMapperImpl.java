package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by this exact name. It merges the app module's
 * mapper; MergedDataBinderMapper.addMapper also adds that mapper's collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.albevex.cilicat.DataBinderMapperImpl());
  }
}
