/*
 * Wraps a Java Class and reports Kotlin-style qualified and simple names for it. The static block
 * builds kotlinClasses, which maps each of the 23 listed function interface classes to its
 * position in the list (Producer 0, ModifierFactory 1, ContentFunction 2, Arity3Function 3, and so
 * on up to Arity22Function 22). Names of plain and primitive-array types go through PrimitiveNames
 * first, and arrays get Kotlin array names. equals and hashCode both use Reflection.keyOf, so the
 * two stay consistent.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassReference implements KClassifier {
    public static final Map kotlinClasses;
    /**
     * Must be set before any name method is called; the getClass() calls there throw
     * NullPointerException on null.
     */
    public Class jClass;

    static {
        Iterable asIterable = CollectionsUtil.asIterable(new Class[]{Producer.class, ModifierFactory.class, ContentFunction.class, Arity3Function.class, Arity4Function.class, Arity5Function.class, Arity6Function.class, Arity7Function.class, Arity8Function.class, Arity9Function.class, Arity10Function.class, Arity11Function.class, Arity12Function.class, Arity13Function.class, Arity14Function.class, Arity15Function.class, Arity16Function.class, Arity17Function.class, Arity18Function.class, Arity19Function.class, Arity20Function.class, Arity21Function.class, Arity22Function.class});
        ArrayList arrayList = new ArrayList(IterableUtil.collectionSizeOrDefault(asIterable));
        int i = 0;
        for (Object obj : asIterable) {
            // Guards against the counter overflowing into negative values; with 23 classes it
            // can't be reached.
            if (i < 0) {
                CollectionsUtil.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new ClassIndex((Class) obj, i));
            i++;
        }
        int size = arrayList.size();
        Map map;
        // The map type depends on size: EmptyMap for none, singletonMap for one, and an
        // insertion-ordered LinkedHashMap otherwise. With 23 entries the LinkedHashMap branch
        // runs.
        if (size != 0) {
            if (size != 1) {
                map = new LinkedHashMap(MapUtil.mapCapacity(arrayList.size()));
                for (ClassIndex classIndex : (ArrayList<ClassIndex>) arrayList) {
                    map.put(classIndex.klass, classIndex.index);
                }
            } else {
                ClassIndex classIndex2 = (ClassIndex) arrayList.get(0);
                classIndex2.getClass();
                map = Collections.singletonMap(classIndex2.klass, classIndex2.index);
                map.getClass();
            }
        } else {
            map = EmptyMap.INSTANCE;
        }
        kotlinClasses = map;
    }

    public final String getQualifiedName() {
        String canonicalName = null;
        Class cls = this.jClass;
        cls.getClass();
        // Anonymous and local classes have no qualified name, so null is returned.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (!cls.isArray()) {
            // A name that PrimitiveNames maps takes precedence; otherwise the Java canonical name
            // is returned.
            canonicalName = PrimitiveNames.qualifiedNameOf(cls.getName());
            if (canonicalName == null) {
                return cls.getCanonicalName();
            }
        } else {
            Class componentType = cls.getComponentType();
            // A primitive component whose name is mapped yields the mapped name plus "Array";
            // object arrays and unmapped primitives fall back to "kotlin.Array".
            if (componentType.isPrimitive()) {
                String primitiveName = PrimitiveNames.qualifiedNameOf(componentType.getName());
                canonicalName = primitiveName != null ? primitiveName.concat("Array") : null;
            }
            if (canonicalName == null) {
                return "kotlin.Array";
            }
        }
        return canonicalName;
    }

    public final String getSimpleName() {
        String primitiveName;
        String removePrefix;
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass()) {
            return null;
        }
        // For a local class, the "enclosingMethodName$" or "enclosingConstructorName$" prefix is
        // removed; with neither, everything up to the first '$' is dropped. For example,
        // "run$Helper" declared in method run gives "Helper".
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                removePrefix = StringUtils.removePrefix(simpleName, enclosingMethod.getName() + '$');
            } else {
                Constructor enclosingConstructor = cls.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    removePrefix = StringUtils.removePrefix(simpleName, enclosingConstructor.getName() + '$');
                } else {
                    int dollarIndex = StringUtils.indexOf(simpleName, '$', 0, 6);
                    // With no enclosing member and no '$', the Java simple name is returned
                    // unchanged.
                    if (dollarIndex == -1) {
                        return simpleName;
                    }
                    removePrefix = simpleName.substring(dollarIndex + 1, simpleName.length());
                }
            }
            return removePrefix;
        } else if (!cls.isArray()) {
            String primitiveName2 = PrimitiveNames.simpleNameOf(cls.getName());
            return primitiveName2 == null ? cls.getSimpleName() : primitiveName2;
        } else {
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                primitiveName = PrimitiveNames.simpleNameOf(componentType.getName());
                if (primitiveName != null) {
                    primitiveName = primitiveName.concat("Array");
                }
            } else {
                primitiveName = null;
            }
            // Object arrays, and primitive arrays with no mapped name, are called "Array".
            return primitiveName != null ? primitiveName : "Array";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Reflection.keyOf(this).equals(Reflection.keyOf((ClassReference) obj));
    }

    @Override
    public final int hashCode() {
        return Reflection.keyOf(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
