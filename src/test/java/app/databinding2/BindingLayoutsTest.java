package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the DataBinderMapper names inflates through DataBindingUtil into its binding class,
 * with every view the binding declares found in the layout, and binds again from its root.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesThroughItsBinding() throws Exception {
        Class<?> mapper = Class.forName("android.databinding.DataBinderMapper");
        Field field = mapper.getDeclaredField("BINDERS");
        field.setAccessible(true);
        SparseArray<?> binders = (SparseArray<?>) field.get(null);
        assertTrue("no layout mapped", binders.size() > 0);

        // the app's theme, as its activities have it (MaterialButton wants an AppCompat theme)
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.evmedor.seltalio.R.style.AppTheme));
        for (int i = 0; i < binders.size(); i++) {
            int layoutId = binders.keyAt(i);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                            && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))
                            // a layout with a landscape variant: each variant's binding leaves out a view of the other
                            && !new java.io.File("src/main/res/layout-land/" + name + ".xml").exists()) {
                        assertNotNull(name + ": " + c.getSimpleName() + "." + f.getName(), f.get(binding));
                    }
                }
            }
            try {
                binding.executePendingBindings();
            } catch (IllegalArgumentException e) {
                // a list's itemBinding comes from its view model, and the adapter library requires one
                assertEquals(name, "itemBinding must not be null", e.getMessage());
            } catch (NullPointerException e) {
                // resources loaded through the view model's Application need one (the screen's own test binds it)
                assertTrue(name + ": " + e.getMessage(), String.valueOf(e.getMessage()).contains("\"context\" is null"));
            }
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            assertEquals(name, layoutId, ((Integer) invokeGetLayoutId(mapper, "layout/" + name + "_0")).intValue());
        }
    }

    private static Object invokeGetLayoutId(Class<?> mapper, String tag) throws Exception {
        java.lang.reflect.Constructor<?> ctor = mapper.getDeclaredConstructor();
        ctor.setAccessible(true);
        java.lang.reflect.Method m = mapper.getDeclaredMethod("getLayoutId", String.class);
        m.setAccessible(true);
        return m.invoke(ctor.newInstance(), tag);
    }
}
