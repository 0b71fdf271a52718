package org.objectweb.jonas.wtp.ws.create;

/**
 * One parameter of a service method, for the JAX-RPC mapping template: its Java type and the
 * WSDL message and part that carry it.
 */
public class MethodParamMapping {

    private String paramType;

    private String wsdlMessage;

    private String wsdlMessagePartName;

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getWsdlMessage() {
        return wsdlMessage;
    }

    public void setWsdlMessage(String wsdlMessage) {
        this.wsdlMessage = wsdlMessage;
    }

    public String getWsdlMessagePartName() {
        return wsdlMessagePartName;
    }

    public void setWsdlMessagePartName(String wsdlMessagePartName) {
        this.wsdlMessagePartName = wsdlMessagePartName;
    }
}
