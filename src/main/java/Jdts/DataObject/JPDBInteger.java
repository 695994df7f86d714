package Jdts.DataObject;

// Holder through which a call hands an int back to its caller

public class JPDBInteger {
    public int value;

    // the server's Error text that came with a Status value
    public String message;

    public JPDBInteger() {
        value = 0;
        message = "";
    }

    public JPDBInteger(int nValue) {
        value = nValue;
        message = "";
    }

    // the int written in the text
    public JPDBInteger(String strValue) {
        this(Integer.parseInt(strValue));
    }

    public JPDBInteger(int nValue, String strMessage) {
        value = nValue;
        message = strMessage;
    }

    // the value as text, so that String.valueOf(holder) writes the number into a request
    public String toString() {
        return String.valueOf(value);
    }

    public void copy(JPDBInteger other) {
        value = other.value;
        message = other.message;
    }
};
