// Stand-in for the Facebook SDK's on-device model registry (renamed package): only the task record the app reads.
package ml;

public class ModelRegistry {
    public static class ModelTask {
        public String useCase;
        public int version;
        public String ruleUrl;
    }
}
