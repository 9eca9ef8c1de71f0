/*
 * Polynomial over a GaloisField stored as coefficients from highest degree down, normalized so the
 * first entry is nonzero except for the zero polynomial, written {0}. addOrSubtract relies on that
 * normalization to spot zero operands, and toString renders each coefficient as a power of the
 * field's primitive element through logTable.
 */
package app.math.galois;

/**
 * Represents a polynomial over a Galois Field.
 */
public final class GenericPoly {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * Constructs a polynomial with the given coefficients (highest degree first).
     * Leading zeros are stripped.
     */
    public GenericPoly(GaloisField field, int[] coefficients) {
        // An empty array has no representation; zero is written as {0}.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coeffLength = coefficients.length;
        // Example: {0,0,5,3} stops the scan at index 2 and becomes {5,3}; {0,0} has no nonzero
        // entry and becomes {0}.
        if (coeffLength > 1 && coefficients[0] == 0) {
            // Strip leading zeros
            int firstNonZero = 1;
            while (firstNonZero < coeffLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coeffLength) {
                this.coefficients = new int[]{0};
            } else {
                int[] result = new int[coeffLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, result, 0, result.length);
                this.coefficients = result;
            }
        } else {
            // With no leading zero the caller's array is kept as the coefficients, not copied.
            this.coefficients = coefficients;
        }
    }

    /**
     * Adds or subtracts two polynomials in the field.
     * (Addition and subtraction are the same in a field of characteristic 2.)
     */
    public final GenericPoly addOrSubtract(GenericPoly other) {
        GaloisField otherField = other.field;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // After normalization a zero first entry means the zero polynomial, so the other operand
        // is returned unchanged.
        if (coefficients[0] == 0) {
            return other;
        }
        if (other.coefficients[0] == 0) {
            return this;
        }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // The top lengthDiff terms exist only in the longer polynomial and are copied; the rest
        // are XORed aligned at the low end, e.g. {1,2,3} plus {4,5} gives {1,6,6}.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // The constructor strips terms that cancel, e.g. {1,2} plus {1,3} is {0,1} and normalizes
        // to {1}.
        return new GenericPoly(field, sumDiff);
    }

    /**
     * Returns the degree of this polynomial (highest power of x).
     */
    public final int getDegree() {
        return coefficients.length - 1;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is omitted except on the constant term, giving x^2 rather
                // than 1x^2.
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // The field's log table gives the alpha power, so with expTable[1] equal to 2
                    // the coefficient 2 prints as a.
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        // The zero polynomial has no nonzero coefficient and yields an empty string.
        return result.toString();
    }

}
