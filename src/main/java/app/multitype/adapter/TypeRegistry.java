/*
 * Contract for a registry that stores TypeKeys, looks them up by an int index, and maps an item
 * class to its index.
 */
package app.multitype.adapter;

public interface TypeRegistry {

    public <T> void registerType(TypeKey<T> type);

    public boolean hasType(Class<?> clazz);

    public <T> TypeKey<T> getType(int type);

    public int getTypeIndex(Class<?> clazz);

}
