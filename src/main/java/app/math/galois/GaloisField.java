package app.math.galois;

/**
 * Galois field GF(size) built from a primitive polynomial, with exponent and logarithm tables.
 */
public final class GaloisField {
    /**
     * Built from 0x11D with size 256 and generator base 0; every other variant in the static block
     * is discarded.
     */
    public static final GaloisField QR_CODE_FIELD_256;

    /** Powers of the primitive element (alpha) in the field. */
    public final int[] expTable;
    /** Discrete logarithm table for the field. */
    public final int[] logTable;
    /** Total number of elements in the field. */
    public final int size;
    /** The primitive polynomial used to construct the field. */
    public final int primitive;
    public final int generatorBase;
    /** Zero polynomial over this field. */
    public final GenericPoly zero;

    static {
        // The other field variants are constructed but not kept
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        QR_CODE_FIELD_256 = new GaloisField(0x11D, 256, 0);
        new GaloisField(0x12D, 256, 1);
    }

    /**
     * Constructs a Galois Field with the given primitive polynomial and size.
     */
    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];

        // alpha^i is built by doubling; once it reaches size, XOR with the primitive and mask with
        // size - 1 (size must be a power of two). For example, with 0x11D, 0x100 ^ 0x11D = 0x1D
        // gives alpha^8.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The powers cycle with period size - 1, so stopping here keeps logTable[1] at 0.
        // logTable[0] stays unset.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new GenericPoly(this, new int[]{0});
    }

    /**
     * Multiplies two elements in the field.
     */
    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before the table lookup.
        if (a == 0 || b == 0) return 0;
        int logA = logTable[a];
        int logB = logTable[b];
        // alpha^(size-1) = 1, so exponents wrap. For example, 200 + 100 = 300 becomes 45 in
        // GF(256).
        int logSum = (logA + logB) % (size - 1);
        return expTable[logSum];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
