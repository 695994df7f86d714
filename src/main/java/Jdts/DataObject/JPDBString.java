package Jdts.DataObject;

// Holder through which a call hands a String back to its caller

public class JPDBString {
    public String value;

    public JPDBString() {
        value = "";
    }

    public JPDBString(String strValue) {
        value = strValue;
    }

    public void copy(JPDBString other) {
        value = other.value;
    }
};
