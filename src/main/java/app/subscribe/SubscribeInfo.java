/*
 * Holds one mutable label string, which stays null until it is set.
 */
package app.subscribe;

public final class SubscribeInfo {
    public String label;
}
