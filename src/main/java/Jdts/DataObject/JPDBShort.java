package Jdts.DataObject;

// Holder through which a call hands a short back to its caller

public class JPDBShort {
    public short value;

    public JPDBShort() {
        value = 0;
    }

    public JPDBShort(short nValue) {
        value = nValue;
    }

    // the short written in the text
    public JPDBShort(String strValue) {
        this(Short.parseShort(strValue));
    }

    public void copy(JPDBShort other) {
        value = other.value;
    }
};
