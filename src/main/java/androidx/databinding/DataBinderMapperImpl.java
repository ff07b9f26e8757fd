package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name. It merges the app's
 * own mapper, ru.mivorix.DataBinderMapperImpl, whose collectDependencies adds the base adapters'
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.mivorix.DataBinderMapperImpl());
  }
}
