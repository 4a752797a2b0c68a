// Stand-in for the game's registry: values by id, in the order they were registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    final Map<class_2960, T> entries = new LinkedHashMap<>();

    public Set<class_2960> method_10235() { return entries.keySet(); }
    public boolean method_10250(class_2960 id) { return entries.containsKey(id); }
    public T method_63535(class_2960 id) { return entries.get(id); }
}
