/*
 * Empty Serializable class that declares no fields or methods of its own.
 */
package app.image2;

import java.io.Serializable;

public final class SerialToken implements Serializable {
}
