package androidx.databinding;

/**
 * Found by DataBindingUtil by name; it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This is the only mapper added here, and the app's mapper lists no dependencies of its own.
    addMapper(new com.fentavan.smartswitch.backup.restore.DataBinderMapperImpl());
  }
}
