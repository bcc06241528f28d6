/*
 * Supplies the mapper DataBindingUtil loads, and merges the app's own mapper into it when
 * constructed.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.albetec.voicetranslator.DataBinderMapperImpl());
  }
}
