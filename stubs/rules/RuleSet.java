// Stand-in for a renamed SDK rule set: only the Rule interface the app implements.
package rules;

public class RuleSet {
    public interface Rule {
        boolean evaluate(int a, int b, int c, int d, int e);
    }
}
