package Jdts.DataObject;

// To store a data field index id and its value

public class JPDBIdValues {
    // index id of the field
    public int Id;

    // value of the field
    public String Value;

    public JPDBIdValues() {
        Id = 0;
        Value = null;
    }

    public JPDBIdValues(int nId, String strValue) {
        Id = nId;
        Value = strValue;
    }
};
