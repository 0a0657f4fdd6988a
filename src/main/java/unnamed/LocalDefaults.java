/*
 * Supplier whose a() returns a value chosen by the variant byte fixed at construction, with 28
 * numbered cases and a default. Some variants build a fresh object on every call, such as a wo1 or
 * a j01 whose fields come from uo1.q. Others return shared constants. Variants 6 and 9 throw
 * IllegalStateException naming a CompositionLocal that is not present. A Throwable raised inside,
 * including the checked exceptions from the reflection in variant 16, reaches the caller unwrapped
 * through sneakyThrow.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.IBinder;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;

public final class LocalDefaults implements t60 {
    public final byte variant;

    public LocalDefaults(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object a() {
        try {
            l02 unit = l02.a;
            // Variants 0, 5, 7, 14, 15, 20 and 26 return null. So does the default, which covers
            // negative bytes and any value above 27.
            switch (this.variant) {
                case 0:
                    return null;
                case 1:
                    return new sj0(3);
                case 2:
                    return new im0(0, 0);
                case 3:
                    // Returns another supplier rather than a value: the new LocalDefaults has
                    // variant 4, so its own a() yields 1.0F.
                    return new LocalDefaults((byte) 4);
                case 4:
                    return 1.0F;
                case 5:
                    return null;
                case 6:
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                case 7:
                    return null;
                case 8: {
                    sq1 current = eq0.a;
                    return g3.H;
                }
                case 9:
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
                case 10:
                    return 4;
                case 11:
                    return unit;
                case 12:
                    return new wo1();
                case 13:
                    return new wo1();
                case 14:
                case 15:
                    return null;
                case 16: {
                    // resolves INotificationManager through the hidden ServiceManager API
                    Object[] objArr = new Object[1];
                    Class<?> klass = Class.forName("android.os.ServiceManager");
                    Method method = klass.getDeclaredMethod("getService", String.class);
                    Object invoke = method.invoke(null, "notification");
                    // getClass on the reflective result makes a null service lookup fail with
                    // NullPointerException before the IBinder cast.
                    invoke.getClass();
                    IBinder binder = (IBinder) invoke;
                    objArr[0] = binder;
                    Class<?> klass2 = Class.forName("android.app.INotificationManager$Stub");
                    Method method2 = klass2.getDeclaredMethod("asInterface", IBinder.class);
                    // asInterface is static, so invoke gets null as its target and the binder held
                    // in objArr as its single argument.
                    Object invoke2 = method2.invoke(null, objArr);
                    invoke2.getClass();
                    return invoke2;
                }
                case 17:
                    return dx0.IconAndText;
                case 18:
                case 19:
                    return unit;
                case 20:
                    return null;
                case 21: {
                    cq orCreate = fq.a(v10.d);
                    fq.j(orCreate, null);
                    return orCreate;
                }
                case 22: {
                    j01 state = new j01();
                    // Every field of the new j01 is created through uo1.q. The first starts at
                    // "INACTIVE", the next five at the empty string, g at null and h at
                    // Boolean.FALSE.
                    state.a = uo1.q("INACTIVE");
                    state.b = uo1.q("");
                    state.c = uo1.q("");
                    state.d = uo1.q("");
                    state.e = uo1.q("");
                    state.f = uo1.q("");
                    state.g = uo1.q(null);
                    state.h = uo1.q(Boolean.FALSE);
                    // The store-store fence keeps the field stores from being reordered after any
                    // later store that publishes the returned object.
                    VarHandle.storeStoreFence();
                    return state;
                }
                case 23: {
                    // The color comes from u4.h applied to a fixed constant, and the padding is
                    // zero on all four sides.
                    long color = u4.h(4284900966L);
                    n41 padding = new n41(0.0F, 0.0F, 0.0F, 0.0F);
                    o31 style = new o31();
                    style.a = color;
                    style.b = padding;
                    VarHandle.storeStoreFence();
                    return style;
                }
                case 24: {
                    n31 holder = new n31();
                    holder.a = uo1.q(Boolean.FALSE);
                    VarHandle.storeStoreFence();
                    return holder;
                }
                case 25: {
                    PathMeasure measure = new PathMeasure();
                    x6 wrapper = new x6();
                    wrapper.a = measure;
                    VarHandle.storeStoreFence();
                    return wrapper;
                }
                case 26:
                    return null;
                case 27: {
                    jt current = kw.a;
                    return bt.f;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as the same object, so a() needs no
            // throws clause for the reflective calls.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
     * declared RuntimeException is never actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
