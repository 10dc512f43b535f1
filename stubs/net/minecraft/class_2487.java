// Stand-in for the game's NBT compound: keeps what is put in it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * Reads only values put as ints; the game reads any stored number, booleans included.
     */
    public Optional<Integer> method_10550(String key) {
        return values.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Boolean> method_10577(String key) {
        return values.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
