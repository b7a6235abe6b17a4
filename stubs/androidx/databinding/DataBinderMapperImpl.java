// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates
// for an app: it merges the app's mapper (com.britetix.moments.DataBinderMapperImpl, loaded by name so
// that the runtime builds without it) with the mappers it depends on, and any added with addMapper.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static final String APP_MAPPER = "com.britetix.moments.DataBinderMapperImpl";

    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final List<Class<?>> seen = new ArrayList<>();

    DataBinderMapperImpl() {
        try {
            // When the app mapper class is missing, the list starts empty and every lookup gives
            // null or 0 until addMapper is called; the library's generated class names the app
            // mapper directly, so it never starts without it.
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            // the app's mapper is not in this build
        }
    }

    public synchronized void addMapper(DataBinderMapper mapper) {
        if (seen.contains(mapper.getClass())) {
            return;
        }
        seen.add(mapper.getClass());
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public synchronized ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public synchronized ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public synchronized int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int id = mapper.getLayoutId(tag);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    @Override
    public synchronized String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
