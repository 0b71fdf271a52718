package org.objectweb.jonas.wtp.ws.create;

import java.util.ArrayList;

/**
 * One service method, for the JAX-RPC mapping template: the Java method, its WSDL operation,
 * its parameters and its return value.
 */
public class MethodMapping {

    private String javaMethodName;

    private String wsdlOperation;

    private ArrayList<MethodParamMapping> methodParamMappingArray = new ArrayList<MethodParamMapping>();

    MethodReturnMapping methodReturnMapping;

    public String getJavaMethodName() {
        return javaMethodName;
    }

    public void setJavaMethodName(String javaMethodName) {
        this.javaMethodName = javaMethodName;
    }

    public String getWsdlOperation() {
        return wsdlOperation;
    }

    public void setWsdlOperation(String wsdlOperation) {
        this.wsdlOperation = wsdlOperation;
    }

    public ArrayList<MethodParamMapping> getMethodParamMappingArray() {
        return methodParamMappingArray;
    }

    public MethodReturnMapping getMethodReturnMapping() {
        return methodReturnMapping;
    }
}
