package app.math.galois;

import java.util.ArrayList;

/**
 * Holds generator polynomials over a field, starting with the constant polynomial 1.
 */
public final class GeneratorCache {
    public final GaloisField field;
    public final ArrayList generators;

    public GeneratorCache(GaloisField field) {
        this.field = field;
        this.generators = new ArrayList();
        // The list is never empty; the constant polynomial 1 is always its first entry.
        GenericPoly initial = new GenericPoly(field, new int[]{1});
        generators.add(initial);
    }
}
