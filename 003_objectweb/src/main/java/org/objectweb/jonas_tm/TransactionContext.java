package org.objectweb.jonas_tm;

import java.io.Serializable;

/**
 * What TransactionFactory.recreate needs to give a Control for a transaction: its name and its
 * timeout in seconds.
 */
public class TransactionContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final int timeout;

    public TransactionContext(String name, int timeout) {
        this.name = name;
        this.timeout = timeout;
    }

    public String getName() {
        return name;
    }

    public int getTimeout() {
        return timeout;
    }
}
