// Stand-in for DataFixerUpper's JsonOps: the marker for Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public enum JsonOps implements DynamicOps<JsonElement> {
    INSTANCE
}
