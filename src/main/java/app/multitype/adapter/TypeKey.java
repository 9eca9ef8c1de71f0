/*
 * Identifies one registered item type by three parts: the item class, the binder that draws it,
 * and the linker. Two keys are equal only when all three parts are equal, and hashCode mixes the
 * same three parts, so keys behave consistently in hash-based collections.
 */
package app.multitype.adapter;

import linker.TypeLinker;

public final class TypeKey<T> {

    public final Class<? extends T> clazz;
    public final ItemViewBinder delegate;
    public final TypeLinker linker;

    /**
     * The raw Class parameter is stored into a Class<? extends T> field without any check, so the
     * caller must pass a class that matches T.
     */
    public TypeKey(Class clazz, ItemViewBinder delegate, TypeLinker linker) {
        this.clazz = clazz;
        this.delegate = delegate;
        this.linker = linker;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeKey)) return false;

        TypeKey type = (TypeKey) other;

        // All three fields must be non-null, because equals and hashCode call methods on them
        // directly and would throw a NullPointerException.
        if (!this.clazz.equals(type.clazz)) return false;
        if (!this.delegate.equals(type.delegate)) return false;
        return this.linker.equals(type.linker);
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier hash, computed as ((clazz * 31) + delegate) * 31 +
        // linker, which matches the three fields that equals compares.
        int result = this.clazz.hashCode();
        result = 31 * result + this.delegate.hashCode();
        result = 31 * result + this.linker.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Type(clazz=" + this.clazz + ", delegate=" + this.delegate + ", linker=" + this.linker + ")";
    }

}
