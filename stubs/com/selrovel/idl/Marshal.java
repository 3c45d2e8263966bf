// Stand-in for the IDL wire library: a model that takes its decoded fields one by one, by field number.
package com.selrovel.idl;

public interface Marshal {
    void decode(int fieldId, Object value);
}
