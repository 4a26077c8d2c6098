// Stands in for Kotlin's Reflection and ReflectionFactory (renamed): how lambdas and references print without kotlin-reflect.
package unnamed;

public final class ReflectionFactory {
    public static final ReflectionFactory factory = new ReflectionFactory();

    public static String renderLambdaToString(Object lambda) {
        if (lambda instanceof CallableReference) {
            return "function " + ((CallableReference) lambda).memberName + " (Kotlin reflection is not available)";
        }
        int arity = lambda instanceof FunctionBase ? ((FunctionBase) lambda).getArity() : 0;
        StringBuilder text = new StringBuilder("(");
        for (int i = 0; i < arity; i++) text.append(i == 0 ? "Any?" : ", Any?");
        return text.append(") -> Any?").toString();
    }
}
