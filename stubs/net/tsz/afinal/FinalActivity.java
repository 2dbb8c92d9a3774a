/*
 * Stand-in for the afinal library's FinalActivity (net.tsz.afinal, not served by any registry).
 * Only the static view-injection helpers this project calls are here: they bind the fields marked
 * with @ViewInject to the views found by id, and wire the named click / item-click methods, by
 * reflection. Written from the callers.
 */
package net.tsz.afinal;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FinalActivity {

    private static final String TAG = "FinalActivity";

    /** Binds the activity's @ViewInject fields to views of its content. */
    public static void initInjectedView(Activity activity) {
        initInjectedView(activity, activity.getWindow().getDecorView());
    }

    /** Binds the @ViewInject fields of injectedSource to views found under sourceView. */
    public static void initInjectedView(Object injectedSource, View sourceView) {
        Field[] fields = injectedSource.getClass().getDeclaredFields();
        for (Field field : fields) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject == null) {
                continue;
            }
            View view = sourceView.findViewById(inject.id());
            try {
                field.setAccessible(true);
                field.set(injectedSource, view);
            } catch (Exception e) {
                // e.g. the view found is not of the field's class: the field stays unset
                Log.e(TAG, "cannot inject " + field.getName(), e);
                continue;
            }
            if (view == null) {
                Log.w(TAG, "no view found for " + field.getName());
                continue;
            }
            if (inject.click().length() > 0) {
                view.setOnClickListener(new InjectedClickListener(injectedSource, inject.click()));
            }
            if (inject.itemClick().length() > 0 && view instanceof AdapterView) {
                ((AdapterView<?>) view).setOnItemClickListener(
                        new InjectedItemClickListener(injectedSource, inject.itemClick()));
            }
        }
    }

    /** Same as initInjectedView(Object, View), for fragments and their inflated root view. */
    public static void initInjectedViewFragment(Object injectedSource, View sourceView) {
        initInjectedView(injectedSource, sourceView);
    }

    /** Finds a method by name and parameter types on the class or its superclasses. */
    static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    /** Calls the method; an exception thrown by it is passed on unchanged. */
    static void invoke(Object target, String name, Class<?>[] parameterTypes, Object... args) {
        Method method;
        try {
            method = findMethod(target.getClass(), name, parameterTypes);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "no method " + name + " on " + target.getClass().getName(), e);
            return;
        }
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static class InjectedClickListener implements View.OnClickListener {
        private final Object target;
        private final String methodName;

        InjectedClickListener(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
        }

        @Override
        public void onClick(View v) {
            invoke(target, methodName, new Class<?>[] {View.class}, v);
        }
    }

    static class InjectedItemClickListener implements AdapterView.OnItemClickListener {
        private final Object target;
        private final String methodName;

        InjectedItemClickListener(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            invoke(target, methodName,
                    new Class<?>[] {AdapterView.class, View.class, int.class, long.class},
                    parent, view, position, id);
        }
    }
}
