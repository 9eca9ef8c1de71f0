package base;

/**
 * A base that keeps the kind number its subclass passes on construction.
 */
public class TaggedObject {
    public final int tag;

    public TaggedObject(int tag) {
        this.tag = tag;
    }
}
