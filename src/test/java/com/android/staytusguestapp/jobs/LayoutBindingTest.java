package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.android.staytusguestapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every screen, row and dialog of the app is built through its binding: each layout must hold the
 * views its binding looks up (a missing id or another view class fails when it is inflated).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private static final String PACKAGE = "com.android.staytusguestapp.databinding";

    @Test
    public void everyBindingFindsAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(getClass().getClassLoader().getResource(PACKAGE.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(PACKAGE + "." + file.replace(".class", ""));
            try {
                Object bound;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    bound = inflate.invoke(null, inflater, null, false);
                } catch (NoSuchMethodException merge) {
                    // A <merge> layout is inflated into the parent it is handed.
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                // A data-binding layout comes back through DataBindingUtil as its generated Impl,
                // which leaves the view of a missing id null instead of failing.
                if (Modifier.isAbstract(binding.getModifiers())) {
                    if (!bound.getClass().getName().equals(binding.getName() + "Impl")) {
                        failures.add(binding.getSimpleName() + ": inflated as " + bound.getClass().getName());
                    }
                    for (Field view : binding.getFields()) {
                        if (View.class.isAssignableFrom(view.getType()) && view.get(bound) == null) {
                            failures.add(binding.getSimpleName() + ": no view for " + view.getName());
                        }
                    }
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + e.getCause() + (cause != e.getCause() ? " <- " + cause : ""));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("bindings found: " + inflated, inflated > 100);
    }
}
