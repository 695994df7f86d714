/*
 * Mutable holder pairing a document's source volume, site and block with a destination volume and
 * site, plus its index, size, image index, status character and scheduled time. Callers work on
 * the public fields directly, fill them through the full constructor, or overwrite them all from
 * another instance with copy.
 */
package Jdts.DataObject;

public class JPDBMoveDoc {
    public int id;

    public short sourceVolumeId;

    public short sourceSiteId;

    public int sourceVolBlockId;

    public int imageIndex;

    public int docIndex;

    public int docSize;

    public short destinationVolumeId;

    public short destinationSiteId;

    public char migrationStatus;

    public String scheduledTime;

    public JPDBMoveDoc() {
        // Defaults: every number and the status char are zero, and scheduledTime is empty rather
        // than null.
        this(0, (short) 0, (short) 0, 0, 0, 0, 0, (short) 0, (short) 0, (char) 0, "");
    }

    /**
     * The parameter order differs from the field order: docIndex and docSize come before
     * imageIndex, so positional callers must follow this signature and not the declarations above.
     */
    public JPDBMoveDoc(int id, short sourceVolumeId, short sourceSiteId, int sourceVolBlockId,
            int docIndex, int docSize, int imageIndex, short destinationVolumeId,
            short destinationSiteId, char migrationStatus, String scheduledTime) {
        this.id = id;
        this.sourceVolumeId = sourceVolumeId;
        this.sourceSiteId = sourceSiteId;
        this.sourceVolBlockId = sourceVolBlockId;
        this.imageIndex = imageIndex;
        this.docIndex = docIndex;
        this.docSize = docSize;
        this.destinationVolumeId = destinationVolumeId;
        this.destinationSiteId = destinationSiteId;
        this.migrationStatus = migrationStatus;
        this.scheduledTime = scheduledTime;
    }
    
    /**
     * Copies all eleven fields, id included, so afterwards the two objects are equal field by
     * field. A null argument throws NullPointerException.
     */
    public void copy(JPDBMoveDoc moveDoc) {
        this.id = moveDoc.id;
        this.sourceVolumeId = moveDoc.sourceVolumeId;
        this.sourceSiteId = moveDoc.sourceSiteId;
        this.sourceVolBlockId = moveDoc.sourceVolBlockId;
        this.imageIndex = moveDoc.imageIndex;
        this.docIndex = moveDoc.docIndex;
        this.docSize = moveDoc.docSize;
        this.destinationVolumeId = moveDoc.destinationVolumeId;
        this.destinationSiteId = moveDoc.destinationSiteId;
        this.migrationStatus = moveDoc.migrationStatus;
        this.scheduledTime = moveDoc.scheduledTime;
    }
};
