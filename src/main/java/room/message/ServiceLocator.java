/*
 * Holds one shared service handle in a static field, null until something assigns it.
 */
package room.message;

import network.ServiceHandle;

public final class ServiceLocator {
    public static ServiceHandle service;
}
