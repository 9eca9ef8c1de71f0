/*
 * Snapshots a BundleState into a Bundle. It first writes the current value of every state holder,
 * and the saved bundle of every nested provider, into the state's values map under their keys. It
 * then turns that map into key-value pairs and builds the Bundle from them. Nested providers save
 * themselves through their own saveState, so the result can nest bundles inside bundles.
 */
package state.bundle;

import android.os.Bundle;

import bundles.BundleFactory;

import collections.MapUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import savedstate.RoomApi2;

import stateflow.StateValue;

import kotlin.Pair;

public final class BundleStateSaver implements RoomApi2.BundleProvider {
    public final BundleState source;

    public BundleStateSaver(BundleState bundleState) {
        this.source = bundleState;
    }

    @Override
    public final Bundle saveState() {
        BundleState bundleState = this.source;
        for (Iterator iterator = MapUtils.copyMap(bundleState.stateFlows).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundleState.put((String) entry.getKey(), ((StateValue) entry.getValue()).getValue());
        }
        // Providers are written after state holders, so both kinds of entry reach values before
        // the pairs are built.
        for (Iterator iterator2 = MapUtils.copyMap(bundleState.providers).entrySet().iterator(); iterator2.hasNext();) {
            Map.Entry entry2 = (Map.Entry) iterator2.next();
            bundleState.put((String) entry2.getKey(), ((RoomApi2.BundleProvider) entry2.getValue()).saveState());
        }
        LinkedHashMap linkedHashMap = bundleState.values;
        // One pair is built for each map entry, in the map's insertion order; an empty map gives a
        // zero-length array.
        Pair[] pairs = linkedHashMap.isEmpty() ? new Pair[0] : new Pair[linkedHashMap.size()];
        int index = 0;
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry it2 = (Map.Entry) it.next();
            pairs[index] = new Pair(it2.getKey(), it2.getValue());
            index++;
        }
        return BundleFactory.of((Pair[]) Arrays.copyOf(pairs, pairs.length));
    }
}
