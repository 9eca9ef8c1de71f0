/*
 * Holds four dependencies that are set once in the constructor and then read by the value
 * providers. The Event and Flow dependencies are wrapped in dagger.Lazy, so their instances are
 * not produced until get() is called on the wrapper.
 */
package inject;

import stream.Flow;

import config.ConfigService;

import core.CoreService;

import event.Event;

import dagger.Lazy;

public final class ModuleDependencies {
    public final CoreService coreService;
    public final ConfigService configService;
    public final Lazy<Event> lazyEvents;
    public final Lazy<Flow> lazyFlows;

    public ModuleDependencies(CoreService coreService, ConfigService configService, Lazy<Event> lazyEvents, Lazy<Flow> lazyFlows) {
        this.coreService = coreService;
        this.configService = configService;
        this.lazyEvents = lazyEvents;
        this.lazyFlows = lazyFlows;
    }
}
