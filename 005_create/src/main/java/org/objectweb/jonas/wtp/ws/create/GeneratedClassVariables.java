package org.objectweb.jonas.wtp.ws.create;

/**
 * One variable of a generated parameter class, for the ImplClass template.
 */
public class GeneratedClassVariables {

    private String variableName;

    private String variableType;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getVariableType() {
        return variableType;
    }

    public void setVariableType(String variableType) {
        this.variableType = variableType;
    }
}
