package app.myroom;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

// Supplies a new empty list.
public final class ArrayListFactory implements Function0 {

    @Override
    public Object invoke() {
        // A new list on every call; callers never share one instance.
        return new ArrayList<>();
    }
}
