/*
 * Interface for objects that report a ratio as a double.
 */
package app.clicks2;

public interface RatioSource {
    double getRatio();
}
