/*
 * Registers the app's generated binding mapper as this merged mapper's only delegate.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.animeavatarmaker.DataBinderMapperImpl());
  }
}
