package org.objectweb.jonas.wtp.ws.create;

/**
 * The return value of a service method, for the JAX-RPC mapping template.
 */
public class MethodReturnMapping {

    /** Java type returned, "void" when there is none */
    private String methodReturnValue;

    public String getMethodReturnValue() {
        return methodReturnValue;
    }

    public void setMethodReturnValue(String methodReturnValue) {
        this.methodReturnValue = methodReturnValue;
    }
}
