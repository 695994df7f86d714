package Jdts.DataObject;

// Holder through which a call hands a char back to its caller

public class JPDBChar {
    public char value;

    public JPDBChar(char cValue) {
        value = cValue;
    }

    public void copy(JPDBChar other) {
        value = other.value;
    }
};
