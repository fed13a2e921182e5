/*
 * Merged mapper that sends layout-to-binding lookups to the app module's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.norrilin.android.DataBinderMapperImpl());
  }
}
