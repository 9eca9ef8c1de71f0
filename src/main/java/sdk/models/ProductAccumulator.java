/*
 * Allocates a float buffer whose length is the product of the given dimensions, and keeps the
 * dimensions and that length with it.
 */
package sdk.models;

public final class ProductAccumulator {
    public int[] values;

    public int accumulatedSize;

    public float[] accumulatedBuffer;

    public ProductAccumulator(int[] values) {
        this.values = values;
        this.accumulatedBuffer = new float[this.accumulatedSize = ProductReducer.product(values)];
    }

    public static final class ProductReducer {
        public static final int product(int[] values) {
            // An empty array throws here instead of yielding 1.
            if (values.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            int product = values[0];
            int last = values.length - 1;
            for (int i = 1; i <= last; i++) {
                // Example: {2, 3, 4} gives 24. Int multiplication wraps on overflow, and any zero
                // dimension yields an empty buffer.
                product *= values[i];
            }
            return product;
        }
    }
}
