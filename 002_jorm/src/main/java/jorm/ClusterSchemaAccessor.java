package jorm;

/**
 * Accessor of the fields of the persistent class jorm.ClusterSchema, through which the class
 * mapping gets and sets them (ClusterSchemaSerializable is one).
 */
public interface ClusterSchemaAccessor
  extends org.objectweb.jorm.api.PAccessor
{

  public void paSetJONASAUTOPKFIELD(java.lang.Integer JONASAUTOPKFIELD)
                                         throws org.objectweb.jorm.api.PException;

  public java.lang.Integer paGetJONASAUTOPKFIELD()
                                         throws org.objectweb.jorm.api.PException;

  public void paSetJOnASName(String JOnASName)
                                         throws org.objectweb.jorm.api.PException;

  public String paGetJOnASName()
                                         throws org.objectweb.jorm.api.PException;

  public void paSetNumber(String number)
                                         throws org.objectweb.jorm.api.PException;

  public String paGetNumber()
                                         throws org.objectweb.jorm.api.PException;
}
