package eo;

/**
 * A configuration value handed to InvokeConfigChange.
 */
public final class Settings2 {

    public final int value;

    public Settings2(int value) {
        this.value = value;
    }
}
