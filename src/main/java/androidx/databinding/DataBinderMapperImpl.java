package androidx.databinding;

/**
 * The app's top-level mapper, which DataBindingUtil creates by this name: it merges the app's own
 * mapper, which in turn brings in the base adapters mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvanor.uptoddapp.DataBinderMapperImpl());
  }
}
