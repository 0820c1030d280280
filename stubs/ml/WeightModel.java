// Stand-in for the Facebook SDK's on-device model weights (renamed package): keeps the renamed tensors; the model needs every mapped tensor.
package ml;

import java.util.HashMap;
import java.util.Map;

public class WeightModel {
    public static final Map<String, String> KEY_MAPPING = new HashMap<>();
    public final Map<String, Tensor> weights;
    public WeightModel(Map<String, Tensor> weights) {
        for (String key : KEY_MAPPING.values()) if (!weights.containsKey(key)) throw new IllegalArgumentException("missing tensor " + key);
        this.weights = weights;
    }
}
