/*
 * Holds one record's three persistent values plus its persistent name as an encoded string, and
 * copies the values between itself and an accessor. read pushes this object's values into a
 * ClusterSchemaAccessor, and write pulls values from one back into this object. Because the class
 * itself implements ClusterSchemaAccessor and getMemoryInstance returns this, a single instance
 * can act as both the memory object and an accessor. The name enters through setPName as a string
 * and becomes a PName again only when a binder decodes it in getPName.
 */
package jorm;

public  class ClusterSchemaSerializable
  implements org.objectweb.jorm.api.PSerializable, ClusterSchemaAccessor
{
  
  /*------------------------------ Attributes ----------------------------*/
  
  protected   String pName;
  /**
   * These fields stay null until a paSet call or write fills them, and toString prints a null
   * field as the word null.
   */
  protected   java.lang.Integer JONASAUTOPKFIELD;
  protected   String jOnASName;
  protected   String number;
  
  /*-------------------------- PExportable API -----------------------------*/
  
  public String setPName(org.objectweb.jorm.naming.api.PName pName) {
    // 1024: string encoding of the PName
    if(pName.codingSupported(1024))
      try {
        // encodeString may throw, and the failure is rethrown as an unchecked exception with the
        // cause attached.
        this.pName = pName.encodeString();
      } catch (Exception e) {
        throw new IllegalStateException("Cannot encode the PName: " + e.getMessage(), e);
      }
    else
      this.pName = "null";
    // When string coding is unsupported, the stored and returned value is the four-letter text
    // null, not a null reference, and getPName later hands that text to decodeString.
    return this.pName;
  }
  
  public org.objectweb.jorm.naming.api.PName getPName(
    org.objectweb.jorm.naming.api.PBinder pBinder)
    throws org.objectweb.jorm.naming.api.PExceptionNaming {
    try {
      // The field is passed exactly as stored: an encoding, the text null, or a null reference if
      // setPName never ran. Any exception becomes a PExceptionNaming that carries only the
      // original message.
      return pBinder.decodeString(pName);
    } catch (Exception e) {
      throw new org.objectweb.jorm.naming.api.PExceptionNaming("Cannot decode to a PName: " + 
                                                               e.getMessage());
    }
  }
  
  /*-------------------------- PSerializable API --------------------------*/
  
  /**
   * Get the class name of PSerializable implementations.
   */
  public String getClassName() {
    // A fixed name is returned whatever the runtime class is.
    return "jorm.ClusterSchema";
  }

  /**
   * Set the field JONASAUTOPKFIELD.
   */
  public void paSetJONASAUTOPKFIELD(java.lang.Integer JONASAUTOPKFIELD) {
    this.JONASAUTOPKFIELD = JONASAUTOPKFIELD;
  }
  
  /**
   * Returns the field JONASAUTOPKFIELD
   */
  public java.lang.Integer paGetJONASAUTOPKFIELD() {
    return this.JONASAUTOPKFIELD;
  }
  
  /**
   * Set the field JOnASName.
   */
  public void paSetJOnASName(String JOnASName) {
    this.jOnASName = JOnASName;
  }
  
  /**
   * Returns the field JOnASName
   */
  public String paGetJOnASName() {
    return this.jOnASName;
  }
  
  /**
   * Set the field number.
   */
  public void paSetNumber(String number) {
    this.number = number;
  }
  
  /**
   * Returns the field number
   */
  public String paGetNumber() {
    return this.number;
  }

  
  public Object getMemoryInstance() {
    // Returning this makes the same object the memory instance whose fields read and write move.
    return this;
  }
  
  /*---------------------------- Specific methods ---------------------------*/
  
  public String toString() {
    // For example, values 7, A and B with name n produce data(7,  A,  B,  n), with two spaces
    // after each comma.
    StringBuffer buffer = new StringBuffer();
    buffer.append("data(");
    buffer.append(JONASAUTOPKFIELD+",  ");
    buffer.append(jOnASName+",  ");
    buffer.append(number+",  ");
    buffer.append(pName+")");
    return buffer.toString();
  }
  
  /*--------------------------- Storable methods --------------------------*/

 /**
  * Reads data from this serializable to accessor.
  */
  public void read(org.objectweb.jorm.api.PClassMapping pClassMapping,
                   org.objectweb.jorm.api.PAccessor accessor)
                                         throws org.objectweb.jorm.api.PException {
    ClusterSchemaAccessor myAccessor = null;
    org.objectweb.jorm.api.PAccessorGen genAccessor = null;
    // A null accessor raises a plain PException here, whereas write uses PExceptionProtocol for
    // the same case.
    if(accessor == null) throw 
      new org.objectweb.jorm.api.PException("Accessor must not be null");
    // ClusterSchemaAccessor is tested first, so an accessor of both kinds, including another
    // instance of this class, takes the field-copy path. Anything that is neither type is refused.
    if(accessor instanceof ClusterSchemaAccessor)
      myAccessor = (ClusterSchemaAccessor) accessor;
    else if(accessor instanceof org.objectweb.jorm.api.PAccessorGen)
      genAccessor = (org.objectweb.jorm.api.PAccessorGen) accessor;
    else
      throw new org.objectweb.jorm.api.PException("Wrong type of accessor: " + accessor);
    try {
      // Copy the fields into the specific accessor; a generic accessor gets nothing
      if(myAccessor != null) {
        myAccessor.paSetJONASAUTOPKFIELD(paGetJONASAUTOPKFIELD());
        myAccessor.paSetJOnASName(paGetJOnASName());
        myAccessor.paSetNumber(paGetNumber());
      }
    } catch (org.objectweb.jorm.api.PException e) {
        // A PException passes through unchanged, while any other exception, such as a runtime
        // error from an accessor setter, is wrapped using its toString text.
        throw e;
    } catch (Exception e) {
      throw new org.objectweb.jorm.api.PException(e.toString());
    }
  }
  
 /**
  * Fills data of this serializable from accessor.
  */
  public void write(org.objectweb.jorm.api.PClassMapping pClassMapping,
                    org.objectweb.jorm.api.PAccessor accessor)
                                         throws org.objectweb.jorm.api.PException {
    ClusterSchemaAccessor myAccessor = null;
    org.objectweb.jorm.api.PAccessorGen genAccessor = null;
    if(accessor == null) throw 
      new org.objectweb.jorm.api.PExceptionProtocol("Accessor must not be null");
    // Uses the same type dispatch as read, and a generic accessor is accepted but leaves this
    // object's fields untouched.
    if(accessor instanceof ClusterSchemaAccessor)
      myAccessor = (ClusterSchemaAccessor) accessor;
    else if(accessor instanceof org.objectweb.jorm.api.PAccessorGen)
      genAccessor = (org.objectweb.jorm.api.PAccessorGen) accessor;
    else
      throw new org.objectweb.jorm.api.PExceptionProtocol
                                         ("Wrong type of accessor: " + accessor);
    try {
      if(myAccessor != null) {
        // Values flow from the accessor into this object through its own setters, the reverse of
        // read.
        this.paSetJONASAUTOPKFIELD(myAccessor.paGetJONASAUTOPKFIELD());
        this.paSetJOnASName(myAccessor.paGetJOnASName());
        this.paSetNumber(myAccessor.paGetNumber());
      }
    } catch (org.objectweb.jorm.api.PException e) {
      throw e;
    } catch (Exception e) {
      throw new org.objectweb.jorm.api.PException(e.toString());
    }
  }

}
