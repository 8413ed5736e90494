// Stand-in for DataFixerUpper's DynamicOps: a marker naming a serialized form.
package com.mojang.serialization;

public interface DynamicOps<T> {}
