// Stand-in for a suspend lambda type (scope, continuation) -> result.
package lambdas;
import kotlin.jvm.functions.Function2;

public interface SuspendBlock extends Function2<Object, Object, Object> {}
