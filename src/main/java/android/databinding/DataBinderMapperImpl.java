/*
 * Registers the app package's layout mapper with the merged mapper in the constructor, so binding
 * lookups reach the app's layouts.
 */
package android.databinding;

/**
 * The mapper DataBindingUtil loads: it holds the app's own layout mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.qualerio.gym.workout.fitness.bodybuilding.DataBinderMapperImpl());
    }
}
